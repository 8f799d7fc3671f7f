/*
 * Binds the item_result_of_work layout to final typed fields: a LinearLayout root with two nested
 * LinearLayouts and five TextViews. Both inflate methods create the view hierarchy and hand its
 * root to bind, which also serves callers that inflated the layout elsewhere. bind checks the
 * seven children in a fixed order and either returns a fully populated instance or throws on the
 * first one that is missing.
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

public final class ItemResultOfWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lloContent;

  @NonNull
  public final LinearLayout lloOrderSum;

  @NonNull
  public final TextView orderCount;

  @NonNull
  public final TextView orderCountLabel;

  @NonNull
  public final TextView orderSum;

  @NonNull
  public final TextView orderSumLabel;

  @NonNull
  public final TextView tvBlockTitle;

  private ItemResultOfWorkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lloContent, @NonNull LinearLayout lloOrderSum,
      @NonNull TextView orderCount, @NonNull TextView orderCountLabel,
      @NonNull TextView orderSum, @NonNull TextView orderSumLabel,
      @NonNull TextView tvBlockTitle) {
    this.rootView = rootView;
    this.lloContent = lloContent;
    this.lloOrderSum = lloOrderSum;
    this.orderCount = orderCount;
    this.orderCountLabel = orderCountLabel;
    this.orderSum = orderSum;
    this.orderSumLabel = orderSumLabel;
    this.tvBlockTitle = tvBlockTitle;
  }

  /**
   * Returns the LinearLayout root under a narrower type than the View the interface declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ItemResultOfWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultOfWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not the parent; attaching
    // happens next, and only when asked.
    View root = inflater.inflate(R.layout.item_result_of_work, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id the exception reports when several views are absent.
   * With both orderSum and tvBlockTitle absent, the first break happens at orderSum.
   */
  @NonNull
  public static ItemResultOfWorkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lloContent;
      LinearLayout lloContent = ViewBindings.findChildViewById(rootView, id);
      if (lloContent == null) {
        break missingId;
      }

      id = R.id.lloOrderSum;
      LinearLayout lloOrderSum = ViewBindings.findChildViewById(rootView, id);
      if (lloOrderSum == null) {
        break missingId;
      }

      id = R.id.orderCount;
      TextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.orderCountLabel;
      TextView orderCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderCountLabel == null) {
        break missingId;
      }

      id = R.id.orderSum;
      TextView orderSum = ViewBindings.findChildViewById(rootView, id);
      if (orderSum == null) {
        break missingId;
      }

      id = R.id.orderSumLabel;
      TextView orderSumLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderSumLabel == null) {
        break missingId;
      }

      id = R.id.tvBlockTitle;
      TextView tvBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException here.
      return new ItemResultOfWorkBinding((LinearLayout) rootView, lloContent, lloOrderSum,
          orderCount, orderCountLabel, orderSum, orderSumLabel, tvBlockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
