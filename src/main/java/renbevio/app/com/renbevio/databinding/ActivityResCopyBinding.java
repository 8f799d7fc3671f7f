/*
 * Gives typed access to the res-copy layout's toolbar, a text view and a nested include wrapped in
 * ContentResCopyBinding. inflate builds the tree and passes its root to bind, which looks up the
 * three ids in order and throws on the first absent one.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Binding for R.layout.activity_res_copy.
 */
public final class ActivityResCopyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentResCopyBinding include;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGuideModeIndicator;

  /**
   * Reached only from bind, after all three lookups succeed.
   */
  private ActivityResCopyBinding(@NonNull CoordinatorLayout rootView, @NonNull ContentResCopyBinding include, @NonNull Toolbar toolbar, @NonNull TextView tvGuideModeIndicator) {
    this.rootView = rootView;
    this.include = include;
    this.toolbar = toolbar;
    this.tvGuideModeIndicator = tvGuideModeIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. When attachToParent is true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_res_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResCopyBinding bind(@NonNull View rootView) {
    int id;
    // id is set ahead of each lookup, so on a break it names the missing view. For example, it
    // holds R.id.toolbar if include was found but the toolbar was not.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built before toolbar and tvGuideModeIndicator are looked up.
      ContentResCopyBinding binding_include = ContentResCopyBinding.bind(include);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGuideModeIndicator;
      TextView tvGuideModeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideModeIndicator == null) {
        break missingId;
      }

      // Casting throws ClassCastException unless rootView is a CoordinatorLayout.
      return new ActivityResCopyBinding((CoordinatorLayout) rootView, binding_include, toolbar, tvGuideModeIndicator);
    }
    // The message holds the full resource name, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
