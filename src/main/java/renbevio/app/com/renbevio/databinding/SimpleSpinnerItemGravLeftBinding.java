/*
 * Binds a layout whose single view is its root, a TextView. bind rejects null, casts the root, and
 * uses that one object as both the root and text1. inflate builds the view and hands it to bind
 * without attaching unless asked.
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

public final class SimpleSpinnerItemGravLeftBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The root itself, so getRoot() == text1 holds for every instance.
   */
  @NonNull
  public final TextView text1;

  private SimpleSpinnerItemGravLeftBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemGravLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemGravLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the TextView rather than the parent, so the cast
    // in bind works. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_spinner_item_grav_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemGravLeftBinding bind(@NonNull View rootView) {
    // Guards at run time, since the annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView text1 = (TextView) rootView;

    return new SimpleSpinnerItemGravLeftBinding((TextView) rootView, text1);
  }
}
