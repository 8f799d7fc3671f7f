/*
 * Holds typed references to the views of the dialog_executed_documents_filter layout: four
 * CheckBoxes, two RadioButtons and three TextViews under a LinearLayout root. An instance comes
 * from either inflate overload, or from bind when the caller passes a view it has already
 * inflated. bind resolves all nine ids in a fixed order and stops at the first one that is absent,
 * throwing an exception that names it. The fields are final, so each one keeps pointing at the
 * view found during bind for as long as the holder exists.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogExecutedDocumentsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDocTypeClaim;

  @NonNull
  public final CheckBox cbDocTypePayment;

  @NonNull
  public final CheckBox cbDocTypeRemnants;

  @NonNull
  public final CheckBox cbDocTypeReturns;

  @NonNull
  public final RadioButton rbPeriodAll;

  @NonNull
  public final RadioButton rbPeriodToday;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView tvButtonApply;

  @NonNull
  public final TextView tvButtonCancel;

  /**
   * Private, so instances come only from bind, once all nine views have been found.
   */
  private DialogExecutedDocumentsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDocTypeClaim, @NonNull CheckBox cbDocTypePayment,
      @NonNull CheckBox cbDocTypeRemnants, @NonNull CheckBox cbDocTypeReturns,
      @NonNull RadioButton rbPeriodAll, @NonNull RadioButton rbPeriodToday,
      @NonNull TextView textDialogTitle, @NonNull TextView tvButtonApply,
      @NonNull TextView tvButtonCancel) {
    this.rootView = rootView;
    this.cbDocTypeClaim = cbDocTypeClaim;
    this.cbDocTypePayment = cbDocTypePayment;
    this.cbDocTypeRemnants = cbDocTypeRemnants;
    this.cbDocTypeReturns = cbDocTypeReturns;
    this.rbPeriodAll = rbPeriodAll;
    this.rbPeriodToday = rbPeriodToday;
    this.textDialogTitle = textDialogTitle;
    this.tvButtonApply = tvButtonApply;
    this.tvButtonCancel = tvButtonCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExecutedDocumentsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent layout params and the root stays
    // detached. The caller must add it to a dialog or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExecutedDocumentsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root instead of the parent, though a non-null
    // parent still shapes its layout params. The manual addView that follows needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_executed_documents_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExecutedDocumentsFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run top to bottom and the block is left at the first miss. When several views
    // are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.cbDocTypeClaim;
      CheckBox cbDocTypeClaim = ViewBindings.findChildViewById(rootView, id);
      if (cbDocTypeClaim == null) {
        break missingId;
      }

      id = R.id.cbDocTypePayment;
      CheckBox cbDocTypePayment = ViewBindings.findChildViewById(rootView, id);
      if (cbDocTypePayment == null) {
        break missingId;
      }

      id = R.id.cbDocTypeRemnants;
      CheckBox cbDocTypeRemnants = ViewBindings.findChildViewById(rootView, id);
      if (cbDocTypeRemnants == null) {
        break missingId;
      }

      id = R.id.cbDocTypeReturns;
      CheckBox cbDocTypeReturns = ViewBindings.findChildViewById(rootView, id);
      if (cbDocTypeReturns == null) {
        break missingId;
      }

      id = R.id.rbPeriodAll;
      RadioButton rbPeriodAll = ViewBindings.findChildViewById(rootView, id);
      if (rbPeriodAll == null) {
        break missingId;
      }

      id = R.id.rbPeriodToday;
      RadioButton rbPeriodToday = ViewBindings.findChildViewById(rootView, id);
      if (rbPeriodToday == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvButtonApply;
      TextView tvButtonApply = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonApply == null) {
        break missingId;
      }

      id = R.id.tvButtonCancel;
      TextView tvButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonCancel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new DialogExecutedDocumentsFilterBinding((LinearLayout) rootView, cbDocTypeClaim,
          cbDocTypePayment, cbDocTypeRemnants, cbDocTypeReturns, rbPeriodAll, rbPeriodToday,
          textDialogTitle, tvButtonApply, tvButtonCancel);
    }
    // id still holds the failed lookup. For example, if all four CheckBoxes are found but
    // rbPeriodAll is not, the message names rbPeriodAll and the remaining ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
