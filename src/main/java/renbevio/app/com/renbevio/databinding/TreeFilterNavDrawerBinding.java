/*
 * Binds a layout that exposes only its root LinearLayout and looks up no child views. Both inflate
 * overloads inflate the layout and hand the result to bind, which checks for null and casts.
 * getRoot returns that same view.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

import java.util.Objects;

/**
 * A view binding class for the {@code tree_filter_nav_drawer.xml} layout.
 */
public final class TreeFilterNavDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TreeFilterNavDrawerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeFilterNavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeFilterNavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's own root. If attachToParent
    // is true, parent cannot be null here.
    View root = inflater.inflate(R.layout.tree_filter_nav_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeFilterNavDrawerBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new TreeFilterNavDrawerBinding((LinearLayout) rootView);
  }
}
