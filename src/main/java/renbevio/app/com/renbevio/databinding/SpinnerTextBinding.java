/*
 * Wraps the spinner_text layout, whose root is a lone TextView, so getRoot is the binding's only
 * view accessor. The short inflate delegates to the full one, which inflates the layout and hands
 * the result to bind for a null check and a cast.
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

public final class SpinnerTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params; with attach false,
    // inflate returns the layout's root rather than parent, which is what bind needs. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.spinner_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerTextBinding((TextView) rootView);
  }
}
