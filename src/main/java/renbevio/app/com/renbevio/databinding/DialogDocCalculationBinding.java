/*
 * Holds typed references to the views of the dialog_doc_calculation layout: a ConstraintLayout
 * root, a ProgressBar and a TextView. Both inflate overloads lead into bind, which looks up each
 * child by id and either builds the holder or throws an exception naming the first id it could not
 * find.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogDocCalculationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbProgress2;

  @NonNull
  public final TextView tvCalculation;

  /**
   * Private, so every instance comes from bind after both views have been found.
   */
  private DialogDocCalculationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbProgress2, @NonNull TextView tvCalculation) {
    this.rootView = rootView;
    this.pbProgress2 = pbProgress2;
    this.tvCalculation = tvCalculation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params. Attaching is then done here by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_doc_calculation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocCalculationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.pbProgress2;
      ProgressBar pbProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress2 == null) {
        break missingId;
      }

      id = R.id.tvCalculation;
      TextView tvCalculation = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculation == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogDocCalculationBinding((ConstraintLayout) rootView, pbProgress2,
          tvCalculation);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, with
    // pbProgress2 found and tvCalculation absent, the message names tvCalculation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
