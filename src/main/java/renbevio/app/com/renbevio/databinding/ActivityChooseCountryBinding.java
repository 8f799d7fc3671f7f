/*
 * Binds the activity_choose_country layout: a toolbar plus an included sub-layout whose own views
 * are reached through a nested ContentCountriesBinding. inflate builds the tree from the layout
 * resource and hands it to bind. bind finds the include root, binds it through
 * ContentCountriesBinding.bind, then finds the toolbar, and throws a NullPointerException naming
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

public final class ActivityChooseCountryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included layout, so its views are reached as fields of this object
   * rather than of this class.
   */
  @NonNull
  public final ContentCountriesBinding include;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChooseCountryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentCountriesBinding include, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.include = include;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root comes back for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // This runs before the toolbar check, so an exception thrown while binding the included
      // layout escapes here and a missing toolbar is then not reported.
      ContentCountriesBinding binding_include = ContentCountriesBinding.bind(include);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityChooseCountryBinding((CoordinatorLayout) rootView, binding_include,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
