/*
 * Binds the fragment_result_of_work layout, whose FrameLayout root is exposed twice, as getRoot
 * and as flContentWrapper, next to three required children: a ProgressBar, a RelativeLayout and a
 * RecyclerView. inflate creates the tree and passes it to bind, which returns a complete binding
 * or throws.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentResultOfWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final FrameLayout flContentWrapper;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout rlContentWrapper;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentResultOfWorkBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContentWrapper, @NonNull ProgressBar pbProgress,
      @NonNull RelativeLayout rlContentWrapper, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.flContentWrapper = flContentWrapper;
    this.pbProgress = pbProgress;
    this.rlContentWrapper = rlContentWrapper;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultOfWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultOfWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which throws
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_result_of_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultOfWorkBinding bind(@NonNull View rootView) {
    // The root itself is the content wrapper; the other views are required children,
    // and the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The root is cast here, before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException at once, even if children are also missing; this step never breaks to
      // the missing-ID exit.
      FrameLayout flContentWrapper = (FrameLayout) rootView;

      // id is set before each lookup so a break leaves the failing ID; e.g. if pbProgress exists
      // but rlContentWrapper does not, the message names rlContentWrapper.
      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rlContentWrapper;
      RelativeLayout rlContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlContentWrapper == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new FragmentResultOfWorkBinding((FrameLayout) rootView, flContentWrapper, pbProgress,
          rlContentWrapper, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
