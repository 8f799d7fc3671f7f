/*
 * Binds the item_tt_info_client_contract layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up seven LinearLayout containers and fifteen TextViews by
 * id, then hands them to the private constructor. Callers read the public final fields to fill the
 * views in. The lookups run in a fixed order and stop at the first absent id, so any instance that
 * exists holds every view.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Only holds references to views. It never sets text or visibility, so all view state comes from
 * the caller after binding.
 */
public final class ItemTtInfoClientContractBinding implements ViewBinding {
  /**
   * The root of the tree given to bind, exposed through getRoot. bind casts it to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container fields are found among the root's descendants. Hiding one with setVisibility
   * also hides every view inside it, while the TextView fields stay bound.
   */
  @NonNull
  public final LinearLayout lloBeginDate;

  @NonNull
  public final LinearLayout lloCode;

  @NonNull
  public final LinearLayout lloCreditLimit;

  @NonNull
  public final LinearLayout lloEndDate;

  @NonNull
  public final LinearLayout lloForm;

  @NonNull
  public final LinearLayout lloName;

  @NonNull
  public final LinearLayout lloPaymentDelay;

  @NonNull
  public final TextView tvBeginDateLabel;

  @NonNull
  public final TextView tvBeginDateValue;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvCodeValue;

  @NonNull
  public final TextView tvContragentContractTitle;

  @NonNull
  public final TextView tvCreditLimitLabel;

  @NonNull
  public final TextView tvCreditLimitValue;

  @NonNull
  public final TextView tvEndDateLabel;

  @NonNull
  public final TextView tvEndDateValue;

  @NonNull
  public final TextView tvFormLabel;

  @NonNull
  public final TextView tvFormValue;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvPaymentDelayLabel;

  @NonNull
  public final TextView tvPaymentDelayValue;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemTtInfoClientContractBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lloBeginDate, @NonNull LinearLayout lloCode,
      @NonNull LinearLayout lloCreditLimit, @NonNull LinearLayout lloEndDate,
      @NonNull LinearLayout lloForm, @NonNull LinearLayout lloName,
      @NonNull LinearLayout lloPaymentDelay, @NonNull TextView tvBeginDateLabel,
      @NonNull TextView tvBeginDateValue, @NonNull TextView tvCodeLabel,
      @NonNull TextView tvCodeValue, @NonNull TextView tvContragentContractTitle,
      @NonNull TextView tvCreditLimitLabel, @NonNull TextView tvCreditLimitValue,
      @NonNull TextView tvEndDateLabel, @NonNull TextView tvEndDateValue,
      @NonNull TextView tvFormLabel, @NonNull TextView tvFormValue, @NonNull TextView tvNameLabel,
      @NonNull TextView tvNameValue, @NonNull TextView tvPaymentDelayLabel,
      @NonNull TextView tvPaymentDelayValue) {
    this.rootView = rootView;
    this.lloBeginDate = lloBeginDate;
    this.lloCode = lloCode;
    this.lloCreditLimit = lloCreditLimit;
    this.lloEndDate = lloEndDate;
    this.lloForm = lloForm;
    this.lloName = lloName;
    this.lloPaymentDelay = lloPaymentDelay;
    this.tvBeginDateLabel = tvBeginDateLabel;
    this.tvBeginDateValue = tvBeginDateValue;
    this.tvCodeLabel = tvCodeLabel;
    this.tvCodeValue = tvCodeValue;
    this.tvContragentContractTitle = tvContragentContractTitle;
    this.tvCreditLimitLabel = tvCreditLimitLabel;
    this.tvCreditLimitValue = tvCreditLimitValue;
    this.tvEndDateLabel = tvEndDateLabel;
    this.tvEndDateValue = tvEndDateValue;
    this.tvFormLabel = tvFormLabel;
    this.tvFormValue = tvFormValue;
    this.tvNameLabel = tvNameLabel;
    this.tvNameValue = tvNameValue;
    this.tvPaymentDelayLabel = tvPaymentDelayLabel;
    this.tvPaymentDelayValue = tvPaymentDelayValue;
  }

  /**
   * Returns the same view that bind received, cast to LinearLayout. The instance never replaces
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater therefore ignores the root's layout_* attributes. Use
   * the three-argument form when the target container is known.
   */
  @NonNull
  public static ItemTtInfoClientContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTtInfoClientContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params are built for it, but attach is always false. As
    // a result inflate returns the layout's own root rather than the parent, and bind gets the
    // right view.
    View root = inflater.inflate(R.layout.item_tt_info_client_contract, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException. A parent
    // is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. A missing id still throws, even though the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all twenty-two required ids and whose root is a
   * LinearLayout. Otherwise it throws instead of returning a partial binding.
   */
  @NonNull
  public static ItemTtInfoClientContractBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Every failed lookup breaks out of this block to the throw below it. Reaching the return
    // inside the block means all lookups succeeded.
    missingId: {
      // The order only affects which view gets reported. If lloCode and tvNameValue were both
      // absent, id would still hold R.id.lloCode when the block exits, so only lloCode would be
      // named.
      id = R.id.lloBeginDate;
      LinearLayout lloBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (lloBeginDate == null) {
        break missingId;
      }

      id = R.id.lloCode;
      LinearLayout lloCode = ViewBindings.findChildViewById(rootView, id);
      if (lloCode == null) {
        break missingId;
      }

      id = R.id.lloCreditLimit;
      LinearLayout lloCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (lloCreditLimit == null) {
        break missingId;
      }

      id = R.id.lloEndDate;
      LinearLayout lloEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lloEndDate == null) {
        break missingId;
      }

      id = R.id.lloForm;
      LinearLayout lloForm = ViewBindings.findChildViewById(rootView, id);
      if (lloForm == null) {
        break missingId;
      }

      id = R.id.lloName;
      LinearLayout lloName = ViewBindings.findChildViewById(rootView, id);
      if (lloName == null) {
        break missingId;
      }

      id = R.id.lloPaymentDelay;
      LinearLayout lloPaymentDelay = ViewBindings.findChildViewById(rootView, id);
      if (lloPaymentDelay == null) {
        break missingId;
      }

      id = R.id.tvBeginDateLabel;
      TextView tvBeginDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDateLabel == null) {
        break missingId;
      }

      id = R.id.tvBeginDateValue;
      TextView tvBeginDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDateValue == null) {
        break missingId;
      }

      id = R.id.tvCodeLabel;
      TextView tvCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvCodeValue;
      TextView tvCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeValue == null) {
        break missingId;
      }

      id = R.id.tvContragentContractTitle;
      TextView tvContragentContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContragentContractTitle == null) {
        break missingId;
      }

      id = R.id.tvCreditLimitLabel;
      TextView tvCreditLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLimitLabel == null) {
        break missingId;
      }

      id = R.id.tvCreditLimitValue;
      TextView tvCreditLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLimitValue == null) {
        break missingId;
      }

      id = R.id.tvEndDateLabel;
      TextView tvEndDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateLabel == null) {
        break missingId;
      }

      id = R.id.tvEndDateValue;
      TextView tvEndDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateValue == null) {
        break missingId;
      }

      id = R.id.tvFormLabel;
      TextView tvFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFormLabel == null) {
        break missingId;
      }

      id = R.id.tvFormValue;
      TextView tvFormValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFormValue == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tvPaymentDelayLabel;
      TextView tvPaymentDelayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDelayLabel == null) {
        break missingId;
      }

      id = R.id.tvPaymentDelayValue;
      TextView tvPaymentDelayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDelayValue == null) {
        break missingId;
      }

      // The cast is not checked against the layout. A root of another type fails here with
      // ClassCastException, after all the child lookups have passed.
      return new ItemTtInfoClientContractBinding((LinearLayout) rootView, lloBeginDate, lloCode,
          lloCreditLimit, lloEndDate, lloForm, lloName, lloPaymentDelay, tvBeginDateLabel,
          tvBeginDateValue, tvCodeLabel, tvCodeValue, tvContragentContractTitle, tvCreditLimitLabel,
          tvCreditLimitValue, tvEndDateLabel, tvEndDateValue, tvFormLabel, tvFormValue,
          tvNameLabel, tvNameValue, tvPaymentDelayLabel, tvPaymentDelayValue);
    }
    // getResourceName turns the int id into its full name, of the form package:id/entry, for
    // example ending in id/lloCode. The message therefore names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers can rely on the @NonNull result and on every
    // field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
