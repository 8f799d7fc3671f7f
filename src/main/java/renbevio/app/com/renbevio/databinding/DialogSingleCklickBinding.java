/*
 * Binds the dialog_single_cklick layout, whose root is itself a CheckedTextView. The binding has
 * no child fields, and getRoot returns that single view.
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

import java.util.Objects;

public final class DialogSingleCklickBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private DialogSingleCklickBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleCklickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleCklickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_single_cklick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleCklickBinding bind(@NonNull View rootView) {
    // No child lookups are made; a null rootView throws NullPointerException with the message
    // "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException unless the inflated root is a CheckedTextView.
    return new DialogSingleCklickBinding((CheckedTextView) rootView);
  }
}
