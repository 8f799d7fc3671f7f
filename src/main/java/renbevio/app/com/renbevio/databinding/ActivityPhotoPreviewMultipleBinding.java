/*
 * Wraps the multi-photo preview layout and exposes its delete button, toolbar and CustomViewPager
 * under a CoordinatorLayout root. inflate builds the hierarchy and passes the root to bind. bind
 * looks up the three ids in order and builds the binding only when all are present; otherwise it
 * throws NullPointerException naming the first one missing.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.controlls.CustomViewPager;

public final class ActivityPhotoPreviewMultipleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button delete;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomViewPager viewpager;

  private ActivityPhotoPreviewMultipleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button delete, @NonNull Toolbar toolbar, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.delete = delete;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind works on the layout root; addView attaches it only on request. A
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_photo_preview_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewMultipleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block with id still set to the missing view.
    missingId: {
      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The lookup is generic, so a view of another class under this id fails with
      // ClassCastException at the assignment rather than breaking out.
      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityPhotoPreviewMultipleBinding((CoordinatorLayout) rootView, delete, toolbar,
          viewpager);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
