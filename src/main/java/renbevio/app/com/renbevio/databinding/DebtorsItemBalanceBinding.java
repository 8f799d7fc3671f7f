/*
 * Binds the views of the debtors_item_balance_ layout, whose root is a ConstraintLayout, to typed
 * fields. The two inflate overloads inflate the layout, optionally add the root to a parent, and
 * hand it to bind; callers holding an already inflated root call bind directly. bind looks up each
 * of the nineteen child ids under the root and only constructs the binding when all are present,
 * throwing on the first one that is absent. The resulting object is immutable, and getRoot exposes
 * the root for the host.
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

/**
 * Fields mirror the ids bind checks, in the same order; adding a view means adding a field, a
 * constructor parameter and a lookup step together.
 */
public final class DebtorsItemBalanceBinding implements ViewBinding {
  /**
   * The layout root, which bind obtains by casting the passed view rather than by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoNext;

  @NonNull
  public final ImageView ivReceiveMoney;

  @NonNull
  public final TextView tvBalanceDate;

  @NonNull
  public final TextView tvBalanceDateValue;

  @NonNull
  public final TextView tvContractDate;

  @NonNull
  public final TextView tvContractDateValue;

  @NonNull
  public final TextView tvContractName;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvFormValue;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvOverdueValue;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPaymentValue;

  @NonNull
  public final TextView tvPosName;

  @NonNull
  public final TextView tvPosNameValue;

  @NonNull
  public final TextView tvShippingPossibility;

  @NonNull
  public final TextView tvShippingPossibilityValue;

  @NonNull
  public final TextView tvTotalDebt;

  @NonNull
  public final TextView tvTotalDebtValue;

  /**
   * Private, so every instance passes through bind's checks first; the argument order must match
   * the call at the end of bind.
   */
  private DebtorsItemBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoNext,
      @NonNull ImageView ivReceiveMoney, @NonNull TextView tvBalanceDate,
      @NonNull TextView tvBalanceDateValue, @NonNull TextView tvContractDate,
      @NonNull TextView tvContractDateValue, @NonNull TextView tvContractName,
      @NonNull TextView tvForm, @NonNull TextView tvFormValue, @NonNull TextView tvOverdue,
      @NonNull TextView tvOverdueValue, @NonNull TextView tvPayment,
      @NonNull TextView tvPaymentValue, @NonNull TextView tvPosName,
      @NonNull TextView tvPosNameValue, @NonNull TextView tvShippingPossibility,
      @NonNull TextView tvShippingPossibilityValue, @NonNull TextView tvTotalDebt,
      @NonNull TextView tvTotalDebtValue) {
    this.rootView = rootView;
    this.ivGoNext = ivGoNext;
    this.ivReceiveMoney = ivReceiveMoney;
    this.tvBalanceDate = tvBalanceDate;
    this.tvBalanceDateValue = tvBalanceDateValue;
    this.tvContractDate = tvContractDate;
    this.tvContractDateValue = tvContractDateValue;
    this.tvContractName = tvContractName;
    this.tvForm = tvForm;
    this.tvFormValue = tvFormValue;
    this.tvOverdue = tvOverdue;
    this.tvOverdueValue = tvOverdueValue;
    this.tvPayment = tvPayment;
    this.tvPaymentValue = tvPaymentValue;
    this.tvPosName = tvPosName;
    this.tvPosNameValue = tvPosNameValue;
    this.tvShippingPossibility = tvShippingPossibility;
    this.tvShippingPossibilityValue = tvShippingPossibilityValue;
    this.tvTotalDebt = tvTotalDebt;
    this.tvTotalDebtValue = tvTotalDebtValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers that will place the root themselves, for example a list row
   * holder; with no parent the root's layout_ attributes get no params.
   */
  @NonNull
  public static DebtorsItemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater while still giving it parent lets the root get params suited to
   * that parent without being attached twice. When attachToParent is true, parent must be non-null
   * since addView is called on it.
   */
  @NonNull
  public static DebtorsItemBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debtors_item_balance_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id throws from bind after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout or the final cast throws ClassCastException; that cast
   * only happens after all lookups succeed, so a missing id is reported first.
   */
  @NonNull
  public static DebtorsItemBalanceBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves the id of the first view not found.
    int id;
    // id is overwritten before each lookup, so on break it holds the id of the view that was not
    // found; for example, a missing tvOverdue leaves R.id.tvOverdue, and the nine views checked
    // before it are discarded.
    missingId: {
      id = R.id.ivGoNext;
      ImageView ivGoNext = ViewBindings.findChildViewById(rootView, id);
      if (ivGoNext == null) {
        break missingId;
      }

      id = R.id.ivReceiveMoney;
      ImageView ivReceiveMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveMoney == null) {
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

      id = R.id.tvContractName;
      TextView tvContractName = ViewBindings.findChildViewById(rootView, id);
      if (tvContractName == null) {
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

      id = R.id.tvPayment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tvPaymentValue;
      TextView tvPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentValue == null) {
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

      id = R.id.tvShippingPossibility;
      TextView tvShippingPossibility = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingPossibility == null) {
        break missingId;
      }

      id = R.id.tvShippingPossibilityValue;
      TextView tvShippingPossibilityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingPossibilityValue == null) {
        break missingId;
      }

      id = R.id.tvTotalDebt;
      TextView tvTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebt == null) {
        break missingId;
      }

      id = R.id.tvTotalDebtValue;
      TextView tvTotalDebtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebtValue == null) {
        break missingId;
      }

      // Only reachable when all nineteen lookups returned non-null, which is what lets every field
      // be @NonNull.
      return new DebtorsItemBalanceBinding((ConstraintLayout) rootView, ivGoNext, ivReceiveMoney,
          tvBalanceDate, tvBalanceDateValue, tvContractDate, tvContractDateValue, tvContractName,
          tvForm, tvFormValue, tvOverdue, tvOverdueValue, tvPayment, tvPaymentValue, tvPosName,
          tvPosNameValue, tvShippingPossibility, tvShippingPossibilityValue, tvTotalDebt,
          tvTotalDebtValue);
    }
    // The numeric id is resolved to its full resource name so the thrown message names the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
