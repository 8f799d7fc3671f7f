/*
 * Wraps the content_main layout, whose root RelativeLayout is also its only bound view. Unlike the
 * other bindings, bind does no id lookup and so cannot report a missing view.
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

import java.util.Objects;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, since bind passes the root for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout containerOOS;

  private ContentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerOOS) {
    this.rootView = rootView;
    this.containerOOS = containerOOS;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before any
    // cast runs.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout containerOOS = (RelativeLayout) rootView;

    return new ContentMainBinding((RelativeLayout) rootView, containerOOS);
  }
}
