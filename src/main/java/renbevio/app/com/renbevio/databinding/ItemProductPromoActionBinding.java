/*
 * Declares the data-binding type for the item_product_promo_action layout: a card with a
 * ConstraintLayout, a CardView, four ImageViews, a ProgressBar and six TextViews. Unlike the plain
 * view bindings, it extends ViewDataBinding and hands inflation and binding to that library, which
 * picks the concrete implementation by layout id. Each static factory has a form taking an
 * explicit binding component, marked deprecated, and a form that supplies
 * DataBindingUtil.getDefaultComponent() and forwards to it.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

/**
 * Abstract, so every instance is a subclass that fills these fields through the protected
 * constructor.
 */
public abstract class ItemProductPromoActionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clControll;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivFromOrderRight;

  @NonNull
  public final ImageView ivInOrderLeft;

  @NonNull
  public final ImageView ivMultiplyDown;

  @NonNull
  public final ImageView ivMultiplyUp;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvMultiply;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductsInOrder;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUnitCount;

  /**
   * Passes the binding component, root and local field count straight to ViewDataBinding, then
   * stores the view references. Unlike the plain view bindings, no null check is made here.
   */
  protected ItemProductPromoActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clControll, CardView cvItem, ImageView ivFromOrderRight,
      ImageView ivInOrderLeft, ImageView ivMultiplyDown, ImageView ivMultiplyUp,
      ProgressBar pbProgress, TextView tvMultiply, TextView tvName, TextView tvPrice,
      TextView tvProductsInOrder, TextView tvProgress, TextView tvUnitCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clControll = clControll;
    this.cvItem = cvItem;
    this.ivFromOrderRight = ivFromOrderRight;
    this.ivInOrderLeft = ivInOrderLeft;
    this.ivMultiplyDown = ivMultiplyDown;
    this.ivMultiplyUp = ivMultiplyUp;
    this.pbProgress = pbProgress;
    this.tvMultiply = tvMultiply;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvProductsInOrder = tvProductsInOrder;
    this.tvProgress = tvProgress;
    this.tvUnitCount = tvUnitCount;
  }

  @NonNull
  public static ItemProductPromoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the deprecated overload, which does the real
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductPromoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_product_promo_action and returns the binding the
    // library maps to that layout, attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemProductPromoActionBinding>inflateInternal(inflater, R.layout.item_product_promo_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductPromoActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shorthand that adds the default component and forwards to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductPromoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attach, so the returned view has no parent yet.
    return ViewDataBinding.<ItemProductPromoActionBinding>inflateInternal(inflater, R.layout.item_product_promo_action, null, false, component);
  }

  @NonNull
  public static ItemProductPromoActionBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductPromoActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id so the library returns the
    // implementation registered for item_product_promo_action. The cast narrows its
    // ViewDataBinding result to this type.
    return (ItemProductPromoActionBinding)bind(component, view, R.layout.item_product_promo_action);
  }
}
