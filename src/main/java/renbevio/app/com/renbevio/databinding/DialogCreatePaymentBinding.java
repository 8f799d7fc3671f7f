/*
 * Exposes the fifteen views of the dialog_create_payment layout as typed fields on a
 * ConstraintLayout root: four EditText inputs, a LinearLayout, an AppCompatSpinner and nine
 * TextViews. Construction always passes through bind, either directly with an already inflated
 * root or through inflate. bind checks the ids one at a time in declaration order and throws on
 * the first absent view. The private constructor therefore receives only non-null references, and
 * the fields never change afterwards. Callers read user input and attach listeners through these
 * fields; the binding itself holds no other state.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogCreatePaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four EditText fields come first in both the field list and the lookup order, so a missing
   * input field is reported before any missing label or button.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etClients;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etEditContract;

  @NonNull
  public final LinearLayout llFields;

  /**
   * Looked up as an AppCompatSpinner; a plain Spinner or another view under R.id.sPaymentType
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner sPaymentType;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView tvButtonCancel;

  @NonNull
  public final TextView tvButtonDelete;

  @NonNull
  public final TextView tvButtonOk;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvEditAmount;

  /**
   * The field name is spelled as in the layout id R.id.tvEditConactLabel; renaming one without the
   * other breaks the lookup.
   */
  @NonNull
  public final TextView tvEditConactLabel;

  @NonNull
  public final TextView tvEditContractLabel;

  @NonNull
  public final TextView tvMoneySource;

  /**
   * Parameter order must match the argument order in bind's constructor call; all parameters share
   * few types, so swapped arguments of the same type would still compile.
   */
  private DialogCreatePaymentBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAmount,
      @NonNull EditText etClients, @NonNull EditText etComment, @NonNull EditText etEditContract,
      @NonNull LinearLayout llFields, @NonNull AppCompatSpinner sPaymentType,
      @NonNull TextView textDialogTitle, @NonNull TextView tvButtonCancel,
      @NonNull TextView tvButtonDelete, @NonNull TextView tvButtonOk, @NonNull TextView tvContacts,
      @NonNull TextView tvEditAmount, @NonNull TextView tvEditConactLabel,
      @NonNull TextView tvEditContractLabel, @NonNull TextView tvMoneySource) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etClients = etClients;
    this.etComment = etComment;
    this.etEditContract = etEditContract;
    this.llFields = llFields;
    this.sPaymentType = sPaymentType;
    this.textDialogTitle = textDialogTitle;
    this.tvButtonCancel = tvButtonCancel;
    this.tvButtonDelete = tvButtonDelete;
    this.tvButtonOk = tvButtonOk;
    this.tvContacts = tvContacts;
    this.tvEditAmount = tvEditAmount;
    this.tvEditConactLabel = tvEditConactLabel;
    this.tvEditContractLabel = tvEditContractLabel;
    this.tvMoneySource = tvMoneySource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreatePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreatePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the ConstraintLayout itself rather than parent;
    // attaching then happens through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_create_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs fifteen lookups in sequence; the labeled block is left by the first failed one, with id
   * holding that lookup's id.
   */
  @NonNull
  public static DialogCreatePaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etClients;
      EditText etClients = ViewBindings.findChildViewById(rootView, id);
      if (etClients == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.etEditContract;
      EditText etEditContract = ViewBindings.findChildViewById(rootView, id);
      if (etEditContract == null) {
        break missingId;
      }

      id = R.id.llFields;
      LinearLayout llFields = ViewBindings.findChildViewById(rootView, id);
      if (llFields == null) {
        break missingId;
      }

      id = R.id.sPaymentType;
      // Like every lookup here, this searches only below rootView, so a view with this id outside
      // the dialog's hierarchy is not found.
      AppCompatSpinner sPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (sPaymentType == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvButtonCancel;
      TextView tvButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonCancel == null) {
        break missingId;
      }

      id = R.id.tvButtonDelete;
      TextView tvButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonDelete == null) {
        break missingId;
      }

      id = R.id.tvButtonOk;
      TextView tvButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonOk == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvEditAmount;
      TextView tvEditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAmount == null) {
        break missingId;
      }

      id = R.id.tvEditConactLabel;
      TextView tvEditConactLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditConactLabel == null) {
        break missingId;
      }

      id = R.id.tvEditContractLabel;
      TextView tvEditContractLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditContractLabel == null) {
        break missingId;
      }

      id = R.id.tvMoneySource;
      TextView tvMoneySource = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySource == null) {
        break missingId;
      }

      // All fifteen views were found by this point; the remaining precondition is that rootView is
      // a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogCreatePaymentBinding((ConstraintLayout) rootView, etAmount, etClients,
          etComment, etEditContract, llFields, sPaymentType, textDialogTitle, tvButtonCancel,
          tvButtonDelete, tvButtonOk, tvContacts, tvEditAmount, tvEditConactLabel,
          tvEditContractLabel, tvMoneySource);
    }
    // Example: with tvButtonOk missing but all earlier views present, nine lookups succeed, the
    // tenth returns null, and the message names R.id.tvButtonOk even if tvContacts or later views
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
