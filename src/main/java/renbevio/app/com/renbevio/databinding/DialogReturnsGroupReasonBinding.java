/*
 * Binds the dialog_returns_group_reason layout, whose LinearLayout root holds a single Spinner.
 * Both inflate methods pass the inflated root to bind, which checks that the Spinner is present
 * before it builds the binding.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogReturnsGroupReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spnReason;

  private DialogReturnsGroupReasonBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner spnReason) {
    this.rootView = rootView;
    this.spnReason = spnReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnsGroupReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnsGroupReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, because the root is added to it by hand
    // after inflation.
    View root = inflater.inflate(R.layout.dialog_returns_group_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnsGroupReasonBinding bind(@NonNull View rootView) {
    // With only one view to find, no labelled block is needed: the constant id serves both for the
    // lookup and for the error message.
    Spinner spnReason = ViewBindings.findChildViewById(rootView, R.id.spnReason);
    if (spnReason == null) {
      String missingId = rootView.getResources().getResourceName(R.id.spnReason);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the layout root is not a LinearLayout.
    return new DialogReturnsGroupReasonBinding((LinearLayout) rootView, spnReason);
  }
}
