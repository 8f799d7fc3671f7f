/*
 * Binds the views of the debtors_item_client layout, whose root is a ConstraintLayout, to typed
 * fields. inflate creates the layout, optionally attaches it to a parent, and passes it to bind;
 * bind can also be called on a root inflated elsewhere. bind finds each of the eleven child ids in
 * turn and constructs the binding only when none is absent. Instances are immutable, and getRoot
 * hands the root to the host.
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
 * Several field names match those in DebtorsItemBalanceBinding, but the two classes share no code;
 * each binds its own layout.
 */
public final class DebtorsItemClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoNext;

  @NonNull
  public final ImageView ivReceiveMoney;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvOverdueValue;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPaidValue;

  @NonNull
  public final TextView tvShippingPossibility;

  @NonNull
  public final TextView tvShippingPossibilityValue;

  @NonNull
  public final TextView tvTotalDebt;

  @NonNull
  public final TextView tvTotalDebtValue;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private DebtorsItemClientBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoNext,
      @NonNull ImageView ivReceiveMoney, @NonNull TextView tvClientName, @NonNull TextView tvOverdue,
      @NonNull TextView tvOverdueValue, @NonNull TextView tvPaid, @NonNull TextView tvPaidValue,
      @NonNull TextView tvShippingPossibility, @NonNull TextView tvShippingPossibilityValue,
      @NonNull TextView tvTotalDebt, @NonNull TextView tvTotalDebtValue) {
    this.rootView = rootView;
    this.ivGoNext = ivGoNext;
    this.ivReceiveMoney = ivReceiveMoney;
    this.tvClientName = tvClientName;
    this.tvOverdue = tvOverdue;
    this.tvOverdueValue = tvOverdueValue;
    this.tvPaid = tvPaid;
    this.tvPaidValue = tvPaidValue;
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
   * No parent is given, so the root's layout_ attributes produce no params until the caller adds
   * it somewhere.
   */
  @NonNull
  public static DebtorsItemClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only shapes the root's layout params, and addView does the
   * attach. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DebtorsItemClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debtors_item_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent id; for example, if only tvPaidValue
   * is missing, six views are found, id ends as R.id.tvPaidValue and the exception names it.
   * rootView must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static DebtorsItemClientBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves the id of the first view not found.
    int id;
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

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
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

      return new DebtorsItemClientBinding((ConstraintLayout) rootView, ivGoNext, ivReceiveMoney,
          tvClientName, tvOverdue, tvOverdueValue, tvPaid, tvPaidValue, tvShippingPossibility,
          tvShippingPossibilityValue, tvTotalDebt, tvTotalDebtValue);
    }
    // The id left by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
