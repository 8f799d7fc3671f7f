/*
 * Wraps a layout whose root is a single TextView, so getRoot and the text1 field return the same
 * object. Both inflate overloads build the view and end in bind, which checks for null and casts.
 * A view that is already inflated can also be passed straight to bind.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

import java.util.Objects;

/**
 * A view binding class for the {@code text_view_for_norotalbheader.xml} layout.
 */
public final class TextViewForNorotalbheaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same instance as rootView. bind fills both fields from one cast, not from a lookup
   * by id.
   */
  @NonNull
  public final TextView text1;

  private TextViewForNorotalbheaderBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewForNorotalbheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewForNorotalbheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes inflate return the inflated view instead of parent,
    // while parent still supplies layout params. Attachment is then done by hand, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.text_view_for_norotalbheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewForNorotalbheaderBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The root view is itself the text view.
    TextView view = (TextView) rootView;

    // A root that is not a TextView throws ClassCastException at the cast above.
    return new TextViewForNorotalbheaderBinding((TextView) rootView, view);
  }
}
