/*
 * Holds typed references to the views of the debtors_item_document layout, so callers can reach
 * them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind looks up twenty-six child views by id under the root. Only when all of them are found does
 * it build the binding through the private constructor, so every field of a built instance is
 * non-null. The references are set once in the constructor and never reassigned.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DebtorsItemDocumentBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to ConstraintLayout; it is private and exposed only through
   * getRoot, which fulfils the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image view found under R.id.ivReceiveMoney; like every public field below, it is filled once
   * from bind's lookups.
   */
  @NonNull
  public final ImageView ivReceiveMoney;

  /**
   * Most text fields come in pairs, a name and the same name with a Value suffix, each looked up
   * under its own id; tvDocumentNumber has no such partner.
   */
  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgentNameValue;

  @NonNull
  public final TextView tvBalanceDate;

  @NonNull
  public final TextView tvBalanceDateValue;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvCommentsValue;

  @NonNull
  public final TextView tvContractDate;

  @NonNull
  public final TextView tvContractDateValue;

  @NonNull
  public final TextView tvCountDay;

  @NonNull
  public final TextView tvCountDayValue;

  @NonNull
  public final TextView tvDebt;

  @NonNull
  public final TextView tvDebtValue;

  @NonNull
  public final TextView tvDocumentNumber;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvFormValue;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvOverdueValue;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPaidValue;

  @NonNull
  public final TextView tvPaymentForm;

  @NonNull
  public final TextView tvPaymentFormValue;

  @NonNull
  public final TextView tvPosName;

  @NonNull
  public final TextView tvPosNameValue;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSumValue;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view. Adding a view
   * means adding a field, a parameter here, an assignment, a lookup in bind and an argument in the
   * matching position of bind's constructor call.
   */
  private DebtorsItemDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReceiveMoney, @NonNull TextView tvAgentName,
      @NonNull TextView tvAgentNameValue, @NonNull TextView tvBalanceDate,
      @NonNull TextView tvBalanceDateValue, @NonNull TextView tvComments,
      @NonNull TextView tvCommentsValue, @NonNull TextView tvContractDate,
      @NonNull TextView tvContractDateValue, @NonNull TextView tvCountDay,
      @NonNull TextView tvCountDayValue, @NonNull TextView tvDebt,
      @NonNull TextView tvDebtValue, @NonNull TextView tvDocumentNumber, @NonNull TextView tvForm,
      @NonNull TextView tvFormValue, @NonNull TextView tvOverdue,
      @NonNull TextView tvOverdueValue, @NonNull TextView tvPaid,
      @NonNull TextView tvPaidValue, @NonNull TextView tvPaymentForm,
      @NonNull TextView tvPaymentFormValue, @NonNull TextView tvPosName,
      @NonNull TextView tvPosNameValue, @NonNull TextView tvSum,
      @NonNull TextView tvSumValue) {
    this.rootView = rootView;
    this.ivReceiveMoney = ivReceiveMoney;
    this.tvAgentName = tvAgentName;
    this.tvAgentNameValue = tvAgentNameValue;
    this.tvBalanceDate = tvBalanceDate;
    this.tvBalanceDateValue = tvBalanceDateValue;
    this.tvComments = tvComments;
    this.tvCommentsValue = tvCommentsValue;
    this.tvContractDate = tvContractDate;
    this.tvContractDateValue = tvContractDateValue;
    this.tvCountDay = tvCountDay;
    this.tvCountDayValue = tvCountDayValue;
    this.tvDebt = tvDebt;
    this.tvDebtValue = tvDebtValue;
    this.tvDocumentNumber = tvDocumentNumber;
    this.tvForm = tvForm;
    this.tvFormValue = tvFormValue;
    this.tvOverdue = tvOverdue;
    this.tvOverdueValue = tvOverdueValue;
    this.tvPaid = tvPaid;
    this.tvPaidValue = tvPaidValue;
    this.tvPaymentForm = tvPaymentForm;
    this.tvPaymentFormValue = tvPaymentFormValue;
    this.tvPosName = tvPosName;
    this.tvPosNameValue = tvPosNameValue;
    this.tvSum = tvSum;
    this.tvSumValue = tvSumValue;
  }

  /**
   * Returns the same ConstraintLayout that was handed to bind, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the layout params declared on the root; use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static DebtorsItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebtorsItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is kept false so that it returns the layout root rather than
    // the parent; a non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.debtors_item_document, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly; the root is
    // added before bind runs, so if bind throws, the view has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and stops at the first one with no matching view, so
   * the error names only that first gap even if later views are also absent. For example, if
   * tvBalanceDate is missing, the first four lookups succeed and id still holds R.id.tvBalanceDate
   * when the block is left, so the message names that resource.
   */
  @NonNull
  public static DebtorsItemDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivReceiveMoney;
      // findChildViewById searches the views below rootView and returns null when nothing matches.
      // The result is assigned to the declared type without a check, so a view of another class
      // under this id fails with ClassCastException.
      ImageView ivReceiveMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveMoney == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvAgentNameValue;
      TextView tvAgentNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentNameValue == null) {
        break missingId;
      }

      id = R.id.tvBalanceDate;
      TextView tvBalanceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceDate == null) {
        break missingId;
      }

      id = R.id.tvBalanceDateValue;
      TextView tvBalanceDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceDateValue == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvCommentsValue;
      TextView tvCommentsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsValue == null) {
        break missingId;
      }

      id = R.id.tvContractDate;
      TextView tvContractDate = ViewBindings.findChildViewById(rootView, id);
      if (tvContractDate == null) {
        break missingId;
      }

      id = R.id.tvContractDateValue;
      TextView tvContractDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContractDateValue == null) {
        break missingId;
      }

      id = R.id.tvCountDay;
      TextView tvCountDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDay == null) {
        break missingId;
      }

      id = R.id.tvCountDayValue;
      TextView tvCountDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDayValue == null) {
        break missingId;
      }

      id = R.id.tvDebt;
      TextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tvDebtValue;
      TextView tvDebtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtValue == null) {
        break missingId;
      }

      id = R.id.tvDocumentNumber;
      TextView tvDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentNumber == null) {
        break missingId;
      }

      id = R.id.tvForm;
      TextView tvForm = ViewBindings.findChildViewById(rootView, id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tvFormValue;
      TextView tvFormValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFormValue == null) {
        break missingId;
      }

      id = R.id.tvOverdue;
      TextView tvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tvOverdueValue;
      TextView tvOverdueValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueValue == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvPaidValue;
      TextView tvPaidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidValue == null) {
        break missingId;
      }

      id = R.id.tvPaymentForm;
      TextView tvPaymentForm = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentForm == null) {
        break missingId;
      }

      id = R.id.tvPaymentFormValue;
      TextView tvPaymentFormValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFormValue == null) {
        break missingId;
      }

      id = R.id.tvPosName;
      TextView tvPosName = ViewBindings.findChildViewById(rootView, id);
      if (tvPosName == null) {
        break missingId;
      }

      id = R.id.tvPosNameValue;
      TextView tvPosNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPosNameValue == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tvSumValue;
      TextView tvSumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSumValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new DebtorsItemDocumentBinding((ConstraintLayout) rootView, ivReceiveMoney, tvAgentName,
          tvAgentNameValue, tvBalanceDate, tvBalanceDateValue, tvComments, tvCommentsValue,
          tvContractDate, tvContractDateValue, tvCountDay, tvCountDayValue, tvDebt, tvDebtValue,
          tvDocumentNumber, tvForm, tvFormValue, tvOverdue, tvOverdueValue, tvPaid, tvPaidValue,
          tvPaymentForm, tvPaymentFormValue, tvPosName, tvPosNameValue, tvSum, tvSumValue);
    }
    // Reached only through a break, so id is the first absent view's id; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers learn that the layout and this binding disagree through this exception rather than a
    // null return; both inflate methods pass it on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
