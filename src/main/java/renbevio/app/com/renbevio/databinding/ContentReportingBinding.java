/*
 * Binds the content_reporting layout, whose root view is itself the container. containerReporting
 * and the private root refer to the same RelativeLayout, and no child lookup is performed.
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

public final class ContentReportingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerReporting;

  private ContentReportingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerReporting) {
    this.rootView = rootView;
    this.containerReporting = containerReporting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReportingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportingBinding bind(@NonNull View rootView) {
    // No child ids are resolved here, so the root itself is the only thing checked. A null root
    // fails with the message rootView before reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as the container, so the view passed in must be a RelativeLayout or this
    // cast throws ClassCastException.
    RelativeLayout containerReporting = (RelativeLayout) rootView;

    return new ContentReportingBinding((RelativeLayout) rootView, containerReporting);
  }
}
