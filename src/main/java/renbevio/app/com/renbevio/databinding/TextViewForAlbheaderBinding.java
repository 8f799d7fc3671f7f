/*
 * Wraps the text_view_for_albheader layout, whose root is a VerticalTextView held both as the root
 * and as text1. bind checks for null and casts the view to VerticalTextView, so the layout root
 * has to be that class or a subclass of it. inflate creates the view, optionally adds it to
 * parent, and binds it.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.controlls.VerticalTextView;

public final class TextViewForAlbheaderBinding implements ViewBinding {
  @NonNull
  private final VerticalTextView rootView;

  @NonNull
  public final VerticalTextView text1;

  private TextViewForAlbheaderBinding(@NonNull VerticalTextView rootView,
      @NonNull VerticalTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public VerticalTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewForAlbheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewForAlbheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout's own root; parent only supplies layout
    // params until addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.text_view_for_albheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewForAlbheaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // text1 and the root are one object, so either reference reaches the same view.
    VerticalTextView text1 = (VerticalTextView) rootView;

    return new TextViewForAlbheaderBinding((VerticalTextView) rootView, text1);
  }
}
