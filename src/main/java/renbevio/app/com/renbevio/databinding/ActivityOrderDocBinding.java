/*
 * View binding for activity_order_doc. bind looks up the included content layout first and wraps
 * it in a ContentOrderDocBinding, then finds the toolbar. It throws a NullPointerException naming
 * the first id it cannot find.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Binding for R.layout.activity_order_doc.
 */
public final class ActivityOrderDocBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding built from the view with id order_doc_include.
   */
  @NonNull
  public final ContentOrderDocBinding orderDocInclude;

  @NonNull
  public final Toolbar toolbar;

  private ActivityOrderDocBinding(@NonNull CoordinatorLayout rootView, @NonNull ContentOrderDocBinding orderDocInclude, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.orderDocInclude = orderDocInclude;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDocBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_doc_include;
      View orderDocInclude = ViewBindings.findChildViewById(rootView, id);
      if (orderDocInclude == null) {
        break missingId;
      }
      // Built before the toolbar is checked; if the toolbar then turns out missing, this nested
      // binding is dropped and only the error remains.
      ContentOrderDocBinding binding_orderDocInclude = ContentOrderDocBinding.bind(orderDocInclude);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or the cast throws ClassCastException.
      return new ActivityOrderDocBinding((CoordinatorLayout) rootView, binding_orderDocInclude, toolbar);
    }
    // Example: a layout without a toolbar leaves id at R.id.toolbar, so the message names toolbar,
    // not the include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
