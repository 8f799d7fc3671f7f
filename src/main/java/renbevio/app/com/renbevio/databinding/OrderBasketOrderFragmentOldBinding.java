/*
 * Gives typed access to the views of the order_basket_order_fragment_old layout without any data
 * binding. inflate creates the view tree, bind looks up fifteen child views by id, and the private
 * constructor stores them as final fields. The root must be a RelativeLayout, because bind casts
 * it to one. The lookups run in a fixed order, and the first one that finds nothing aborts binding
 * with an exception naming that resource. A layout that drops one of these ids therefore fails at
 * bind time rather than on first use.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Instances come only from bind, so every field is non-null once an object exists.
 */
public final class OrderBasketOrderFragmentOldBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, which getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first of two LinearLayout containers, found by the ids basket_order1_lay and
   * basket_order2_lay.
   */
  @NonNull
  public final LinearLayout basketOrder1Lay;

  @NonNull
  public final LinearLayout basketOrder2Lay;

  /**
   * A SwitchCompat found by id buttonBasketActiveInputField. This class attaches no listener to
   * it.
   */
  @NonNull
  public final SwitchCompat buttonBasketActiveInputField;

  /**
   * The first of two separate lists, one per id order_list_basket_form1 and
   * order_list_basket_form2. This class sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView orderListBasketForm1;

  @NonNull
  public final RecyclerView orderListBasketForm2;

  /**
   * A header text view found by id price_header.
   */
  @NonNull
  public final TextView priceHeader;

  /**
   * The first of six text views, one for each pair of info row 1 or 2 and column form1, form2 or
   * sum. They follow the ids textViewBaskLine2Info_1_* and textViewBaskLine2Info_2_*.
   */
  @NonNull
  public final TextView textViewBaskLine2Info1Form1;

  @NonNull
  public final TextView textViewBaskLine2Info1Form2;

  @NonNull
  public final TextView textViewBaskLine2Info1Sum;

  @NonNull
  public final TextView textViewBaskLine2Info2Form1;

  @NonNull
  public final TextView textViewBaskLine2Info2Form2;

  @NonNull
  public final TextView textViewBaskLine2Info2Sum;

  /**
   * The first of three discount text views: two numbered ones and a total.
   */
  @NonNull
  public final TextView textViewDiscount1;

  @NonNull
  public final TextView textViewDiscount2;

  @NonNull
  public final TextView textViewDiscountTotal;

  /**
   * Private, so only bind can build an instance, and only after every view has been resolved.
   */
  private OrderBasketOrderFragmentOldBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout basketOrder1Lay, @NonNull LinearLayout basketOrder2Lay,
      @NonNull SwitchCompat buttonBasketActiveInputField,
      @NonNull RecyclerView orderListBasketForm1, @NonNull RecyclerView orderListBasketForm2,
      @NonNull TextView priceHeader, @NonNull TextView textViewBaskLine2Info1Form1,
      @NonNull TextView textViewBaskLine2Info1Form2, @NonNull TextView textViewBaskLine2Info1Sum,
      @NonNull TextView textViewBaskLine2Info2Form1, @NonNull TextView textViewBaskLine2Info2Form2,
      @NonNull TextView textViewBaskLine2Info2Sum, @NonNull TextView textViewDiscount1,
      @NonNull TextView textViewDiscount2, @NonNull TextView textViewDiscountTotal) {
    this.rootView = rootView;
    this.basketOrder1Lay = basketOrder1Lay;
    this.basketOrder2Lay = basketOrder2Lay;
    this.buttonBasketActiveInputField = buttonBasketActiveInputField;
    this.orderListBasketForm1 = orderListBasketForm1;
    this.orderListBasketForm2 = orderListBasketForm2;
    this.priceHeader = priceHeader;
    this.textViewBaskLine2Info1Form1 = textViewBaskLine2Info1Form1;
    this.textViewBaskLine2Info1Form2 = textViewBaskLine2Info1Form2;
    this.textViewBaskLine2Info1Sum = textViewBaskLine2Info1Sum;
    this.textViewBaskLine2Info2Form1 = textViewBaskLine2Info2Form1;
    this.textViewBaskLine2Info2Form2 = textViewBaskLine2Info2Form2;
    this.textViewBaskLine2Info2Sum = textViewBaskLine2Info2Sum;
    this.textViewDiscount1 = textViewDiscount1;
    this.textViewDiscount2 = textViewDiscount2;
    this.textViewDiscountTotal = textViewDiscountTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBasketOrderFragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBasketOrderFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so the returned
    // binding's root is the inflated view rather than the parent. When attachToParent is true,
    // parent has to be non-null.
    View root = inflater.inflate(R.layout.order_basket_order_fragment_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the new tree to bind, so a layout missing any of the fifteen ids throws here.
    return bind(root);
  }

  @NonNull
  public static OrderBasketOrderFragmentOldBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A labeled block. Each step stores its id before searching, so a break leaves id naming the
    // view that was not found, and the code after the block handles only that failure.
    missingId: {
      id = R.id.basket_order1_lay;
      // findChildViewById searches the descendants of rootView, and a null result exits the block.
      LinearLayout basketOrder1Lay = ViewBindings.findChildViewById(rootView, id);
      if (basketOrder1Lay == null) {
        break missingId;
      }

      id = R.id.basket_order2_lay;
      LinearLayout basketOrder2Lay = ViewBindings.findChildViewById(rootView, id);
      if (basketOrder2Lay == null) {
        break missingId;
      }

      id = R.id.buttonBasketActiveInputField;
      SwitchCompat buttonBasketActiveInputField = ViewBindings.findChildViewById(rootView, id);
      if (buttonBasketActiveInputField == null) {
        break missingId;
      }

      id = R.id.order_list_basket_form1;
      RecyclerView orderListBasketForm1 = ViewBindings.findChildViewById(rootView, id);
      if (orderListBasketForm1 == null) {
        break missingId;
      }

      id = R.id.order_list_basket_form2;
      RecyclerView orderListBasketForm2 = ViewBindings.findChildViewById(rootView, id);
      if (orderListBasketForm2 == null) {
        break missingId;
      }

      id = R.id.price_header;
      TextView priceHeader = ViewBindings.findChildViewById(rootView, id);
      if (priceHeader == null) {
        break missingId;
      }

      id = R.id.textViewBaskLine2Info_1_form1;
      TextView textViewBaskLine2Info1Form1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBaskLine2Info1Form1 == null) {
        break missingId;
      }

      id = R.id.textViewBaskLine2Info_1_form2;
      TextView textViewBaskLine2Info1Form2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBaskLine2Info1Form2 == null) {
        break missingId;
      }

      id = R.id.textViewBaskLine2Info_1_sum;
      TextView textViewBaskLine2Info1Sum = ViewBindings.findChildViewById(rootView, id);
      if (textViewBaskLine2Info1Sum == null) {
        break missingId;
      }

      id = R.id.textViewBaskLine2Info_2_form1;
      TextView textViewBaskLine2Info2Form1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBaskLine2Info2Form1 == null) {
        break missingId;
      }

      id = R.id.textViewBaskLine2Info_2_form2;
      TextView textViewBaskLine2Info2Form2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBaskLine2Info2Form2 == null) {
        break missingId;
      }

      id = R.id.textViewBaskLine2Info_2_sum;
      TextView textViewBaskLine2Info2Sum = ViewBindings.findChildViewById(rootView, id);
      if (textViewBaskLine2Info2Sum == null) {
        break missingId;
      }

      id = R.id.textViewDiscount1;
      TextView textViewDiscount1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount1 == null) {
        break missingId;
      }

      id = R.id.textViewDiscount2;
      TextView textViewDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount2 == null) {
        break missingId;
      }

      id = R.id.textViewDiscountTotal;
      TextView textViewDiscountTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountTotal == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast needs the root to be a
      // RelativeLayout, otherwise a ClassCastException is thrown.
      return new OrderBasketOrderFragmentOldBinding((RelativeLayout) rootView, basketOrder1Lay,
          basketOrder2Lay, buttonBasketActiveInputField, orderListBasketForm1, orderListBasketForm2,
          priceHeader, textViewBaskLine2Info1Form1, textViewBaskLine2Info1Form2,
          textViewBaskLine2Info1Sum, textViewBaskLine2Info2Form1, textViewBaskLine2Info2Form2,
          textViewBaskLine2Info2Sum, textViewDiscount1, textViewDiscount2, textViewDiscountTotal);
    }
    // For example, if textViewDiscount2 is absent, the thirteen lookups before it pass. id then
    // holds R.id.textViewDiscount2, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise on the return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
