/*
 * Gives typed access to the progress bar, recycler view and toolbar of the result-of-work-brand
 * layout. inflate turns the layout into a view tree and hands its root to bind, which finds the
 * three children in that order. A binding is returned only if all three are present.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Binding for R.layout.activity_result_of_work_brand_activity.
 */
public final class ActivityResultOfWorkBrandActivityBinding implements ViewBinding {
  /**
   * Always a CoordinatorLayout, because bind casts rootView to it and throws ClassCastException
   * for any other root type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityResultOfWorkBrandActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull ProgressBar pbProgress, @NonNull RecyclerView rvContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultOfWorkBrandActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultOfWorkBrandActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_result_of_work_brand_activity, parent, false);
    // addView needs a non-null parent; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultOfWorkBrandActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is pbProgress, rvContent, toolbar, and id keeps the value of the one being
    // searched. So the exception names the first missing view even if later ones are absent too.
    missingId: {
      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after every lookup has succeeded, so no field is ever null.
      return new ActivityResultOfWorkBrandActivityBinding((CoordinatorLayout) rootView, pbProgress, rvContent, toolbar);
    }
    // Throwing here means no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
