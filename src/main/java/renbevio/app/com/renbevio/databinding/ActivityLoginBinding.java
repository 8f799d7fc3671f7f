/*
 * View binding for activity_login, whose only required child is an included layout. The included
 * root is bound as its own ActLoginBinding and kept in include.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Binding for R.layout.activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The nested binding built from the view with id include, not that view itself.
   */
  @NonNull
  public final ActLoginBinding include;

  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull ActLoginBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the include view was found, handing that view to ActLoginBinding.bind to
      // build the nested binding.
      ActLoginBinding binding_include = ActLoginBinding.bind(include);

      // Casts the root to CoordinatorLayout, so binding a root of any other type throws
      // ClassCastException.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, binding_include);
    }
    // Reached only through the break, with id still R.id.include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
