/*
 * Wraps a layout whose root is a RelativeLayout and exposes that same root a second time as
 * containerTreeProducts. bind makes no child lookups, so it can never fail because a view is
 * absent.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

public final class ActivityTreeProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerTreeProducts;

  private ActivityTreeProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerTreeProducts) {
    this.rootView = rootView;
    this.containerTreeProducts = containerTreeProducts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreeProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tree_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreeProductsBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException naming rootView even though the parameter is marked
    // non-null, because the annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields point at one object, so a change made through either field shows through the
    // other. A root that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout containerTreeProducts = (RelativeLayout) rootView;

    return new ActivityTreeProductsBinding((RelativeLayout) rootView, containerTreeProducts);
  }
}
