/*
 * Binds item_comments, whose root is a single CheckedTextView with no children to look up, so bind
 * needs no missing-id block.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

public final class ItemCommentsBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Same object as rootView; this field and getRoot both give the layout's only view.
   */
  @NonNull
  public final CheckedTextView textComment;

  private ItemCommentsBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView textComment) {
    this.rootView = rootView;
    this.textComment = textComment;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentsBinding bind(@NonNull View rootView) {
    // A null root would pass both casts and yield a holder with null fields despite their @NonNull
    // marks; this check throws instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a CheckedTextView.
    CheckedTextView textComment = (CheckedTextView) rootView;

    return new ItemCommentsBinding((CheckedTextView) rootView, textComment);
  }
}
