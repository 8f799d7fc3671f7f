/*
 * Gives typed access to the views of the urgent-reporting layout through final fields. The nested
 * include view is exposed as a ContentReportingUrgentBinding rather than a plain view. inflate
 * builds the tree and passes its root to bind, which checks six ids in a fixed order. bind either
 * returns a binding whose fields are all set or throws naming the first view it could not find.
 * Once built, the binding keeps pointing at the same views.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Binding for R.layout.activity_reporting_urgent.
 */
public final class ActivityReportingUrgentBinding implements ViewBinding {
  /**
   * bind casts rootView to CoordinatorLayout, so this layout's root must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton imageButtonScanner;

  @NonNull
  public final ContentReportingUrgentBinding include;

  @NonNull
  public final RelativeLayout noFindLay;

  @NonNull
  public final LinearLayout searchPanel;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only path in, and it calls this only after all six lookups succeed.
   */
  private ActivityReportingUrgentBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton imageButtonScanner, @NonNull ContentReportingUrgentBinding include, @NonNull RelativeLayout noFindLay, @NonNull LinearLayout searchPanel, @NonNull SearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageButtonScanner = imageButtonScanner;
    this.include = include;
    this.noFindLay = noFindLay;
    this.searchPanel = searchPanel;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportingUrgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root gets parent layout params only once the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportingUrgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that inflate returns root itself, which bind needs.
    // Attaching, when asked, happens on the next line.
    View root = inflater.inflate(R.layout.activity_reporting_urgent, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportingUrgentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each search, so the exception reports the first missing id in
    // the order imageButtonScanner, include, noFindLay, searchPanel, search_view, toolbar. This
    // holds even if later ids are missing too.
    missingId: {
      id = R.id.imageButtonScanner;
      ImageButton imageButtonScanner = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonScanner == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binding the include happens before noFindLay and the remaining views are searched for.
      ContentReportingUrgentBinding binding_include = ContentReportingUrgentBinding.bind(include);

      id = R.id.noFindLay;
      RelativeLayout noFindLay = ViewBindings.findChildViewById(rootView, id);
      if (noFindLay == null) {
        break missingId;
      }

      id = R.id.searchPanel;
      LinearLayout searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a CoordinatorLayout.
      return new ActivityReportingUrgentBinding((CoordinatorLayout) rootView, imageButtonScanner, binding_include, noFindLay, searchPanel, searchView, toolbar);
    }
    // Reached only through a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
