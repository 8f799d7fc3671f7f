/*
 * Binds a layout whose root is itself a CheckedTextView. No child lookup happens: bind checks for
 * null, casts the root, and stores that one object as both the root and text1. inflate creates the
 * layout and calls bind.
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

public final class SimpleSpinnerDropdownItemGravLeftBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Not a child view: it is the root cast to CheckedTextView, so changes through text1 change
   * getRoot.
   */
  @NonNull
  public final CheckedTextView text1;

  private SimpleSpinnerDropdownItemGravLeftBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerDropdownItemGravLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerDropdownItemGravLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the CheckedTextView itself, which bind
    // requires. addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_spinner_dropdown_item_grav_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerDropdownItemGravLeftBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null from a caller is caught here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SimpleSpinnerDropdownItemGravLeftBinding((CheckedTextView) rootView, text1);
  }
}
