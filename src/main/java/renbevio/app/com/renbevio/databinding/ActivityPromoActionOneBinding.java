/*
 * Declares the data-binding holder for the activity_promo_action_one layout: twelve view fields
 * plus a bindable view model of type PromoActionOneActivityVM. It extends ViewDataBinding, so
 * inflate and bind delegate to that base class and to DataBindingUtil. Those create the
 * implementation for the layout and fill the fields through the protected constructor. The
 * non-deprecated overloads use DataBindingUtil's default binding component, while the deprecated
 * ones take an explicit component.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.PromoActionOneActivityVM;

public abstract class ActivityPromoActionOneBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView imageViewShadow;

  @NonNull
  public final LinearLayout lloAlreadyDone;

  @NonNull
  public final RecyclerView rvProductsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlreadyDone;

  @NonNull
  public final TextView tvAlreadyDoneUnits;

  @NonNull
  public final TextView tvInOrder;

  @NonNull
  public final TextView tvInPromo;

  @NonNull
  public final TextView tvPromoDesc;

  @NonNull
  public final TextView tvPromoTitle;

  @Bindable
  protected PromoActionOneActivityVM mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding, which uses it to size its tracking of observed
   * fields. The view arguments are assigned as given.
   */
  protected ActivityPromoActionOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, FrameLayout flProgress,
      ImageView imageViewShadow, LinearLayout lloAlreadyDone, RecyclerView rvProductsList,
      Toolbar toolbar, TextView tvAlreadyDone, TextView tvAlreadyDoneUnits, TextView tvInOrder,
      TextView tvInPromo, TextView tvPromoDesc, TextView tvPromoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.flProgress = flProgress;
    this.imageViewShadow = imageViewShadow;
    this.lloAlreadyDone = lloAlreadyDone;
    this.rvProductsList = rvProductsList;
    this.toolbar = toolbar;
    this.tvAlreadyDone = tvAlreadyDone;
    this.tvAlreadyDoneUnits = tvAlreadyDoneUnits;
    this.tvInOrder = tvInOrder;
    this.tvInPromo = tvInPromo;
    this.tvPromoDesc = tvPromoDesc;
    this.tvPromoTitle = tvPromoTitle;
  }

  /**
   * Abstract here. getViewModel below just returns mViewModel, so it reflects whatever the
   * implementing class stored there.
   */
  public abstract void setViewModel(@Nullable PromoActionOneActivityVM viewModel);

  @Nullable
  public PromoActionOneActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPromoActionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set globally on DataBindingUtil, which may be null
    // when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromoActionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it with the given component, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityPromoActionOneBinding>inflateInternal(inflater, R.layout.activity_promo_action_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromoActionOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromoActionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPromoActionOneBinding>inflateInternal(inflater, R.layout.activity_promo_action_one, null, false, component);
  }

  public static ActivityPromoActionOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromoActionOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind maps the view to its layout id and returns the matching
    // binding, which is cast to this type.
    return (ActivityPromoActionOneBinding)bind(component, view, R.layout.activity_promo_action_one);
  }
}
