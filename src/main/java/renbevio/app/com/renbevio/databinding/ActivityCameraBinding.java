/*
 * Holds typed references to the views of the activity_camera layout so callers can reach them
 * without their own lookups. A caller either calls inflate, which builds the layout from
 * R.layout.activity_camera and hands the new tree to bind, or calls bind directly on a tree that
 * is already inflated. bind looks up each required child by id in a fixed order. Only when all of
 * them are found does it pass them to the private constructor, which stores them in final fields.
 * A missing view stops binding with a NullPointerException that names that view's resource id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.ui.widgets.BorderImageView;
import renbevio.app.com.renbevio.main.ui.widgets.OpenCVFrameView;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance is returned.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object that bind also stores in
   * the public root field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPanelContainer;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final TextView captureInfo;

  @NonNull
  public final ImageView capturePicture;

  @NonNull
  public final FrameLayout capturePictureDown;

  @NonNull
  public final FrameLayout capturePictureRight;

  @NonNull
  public final LinearLayout changeFilter;

  @NonNull
  public final NestedScrollView controls;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final OpenCVFrameView frameOpenCv;

  @NonNull
  public final ImageView icBuild24dp;

  @NonNull
  public final BorderImageView imageExample;

  /**
   * This is the root CoordinatorLayout itself, not a child, so it equals rootView; bind fills it
   * by casting the tree root rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TextView seriesPhotoInfo;

  @NonNull
  public final ImageView seriesPhotoMode;

  @NonNull
  public final LinearLayout size;

  @NonNull
  public final LinearLayout toggleCamera;

  @NonNull
  public final ConstraintLayout topPanelContainer;

  /**
   * Only bind calls this, after every lookup has succeeded, and each argument is stored unchanged
   * in the field of the same name.
   */
  private ActivityCameraBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomPanelContainer, @NonNull CameraView camera,
      @NonNull ConstraintLayout cameraContainer, @NonNull TextView captureInfo,
      @NonNull ImageView capturePicture, @NonNull FrameLayout capturePictureDown,
      @NonNull FrameLayout capturePictureRight, @NonNull LinearLayout changeFilter,
      @NonNull NestedScrollView controls, @NonNull LinearLayout edit,
      @NonNull OpenCVFrameView frameOpenCv, @NonNull ImageView icBuild24dp,
      @NonNull BorderImageView imageExample, @NonNull CoordinatorLayout root,
      @NonNull TextView seriesPhotoInfo, @NonNull ImageView seriesPhotoMode,
      @NonNull LinearLayout size, @NonNull LinearLayout toggleCamera,
      @NonNull ConstraintLayout topPanelContainer) {
    this.rootView = rootView;
    this.bottomPanelContainer = bottomPanelContainer;
    this.camera = camera;
    this.cameraContainer = cameraContainer;
    this.captureInfo = captureInfo;
    this.capturePicture = capturePicture;
    this.capturePictureDown = capturePictureDown;
    this.capturePictureRight = capturePictureRight;
    this.changeFilter = changeFilter;
    this.controls = controls;
    this.edit = edit;
    this.frameOpenCv = frameOpenCv;
    this.icBuild24dp = icBuild24dp;
    this.imageExample = imageExample;
    this.root = root;
    this.seriesPhotoInfo = seriesPhotoInfo;
    this.seriesPhotoMode = seriesPhotoMode;
    this.size = size;
    this.toggleCamera = toggleCamera;
    this.topPanelContainer = topPanelContainer;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to CoordinatorLayout, the type the
   * root is cast to in bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * For a standalone tree: with no parent, the layout root gets no layout params from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so that inflate returns the layout root itself, which bind
   * needs; parent only supplies layout params. When attachToParent is true the root is added by
   * hand, so parent must then be non-null.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView and returns null when no
   * view has the id. Its result is cast to the declared type, so a view of another class throws
   * ClassCastException instead of being reported as missing. Lookups run in field order, so if
   * bottomPanelContainer and camera are both absent, the error names bottomPanelContainer.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomPanelContainer;
      ConstraintLayout bottomPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanelContainer == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.camera_container;
      ConstraintLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.captureInfo;
      TextView captureInfo = ViewBindings.findChildViewById(rootView, id);
      if (captureInfo == null) {
        break missingId;
      }

      id = R.id.capturePicture;
      ImageView capturePicture = ViewBindings.findChildViewById(rootView, id);
      if (capturePicture == null) {
        break missingId;
      }

      id = R.id.capturePictureDown;
      FrameLayout capturePictureDown = ViewBindings.findChildViewById(rootView, id);
      if (capturePictureDown == null) {
        break missingId;
      }

      id = R.id.capturePictureRight;
      FrameLayout capturePictureRight = ViewBindings.findChildViewById(rootView, id);
      if (capturePictureRight == null) {
        break missingId;
      }

      id = R.id.changeFilter;
      LinearLayout changeFilter = ViewBindings.findChildViewById(rootView, id);
      if (changeFilter == null) {
        break missingId;
      }

      id = R.id.controls;
      NestedScrollView controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.frame_open_cv;
      OpenCVFrameView frameOpenCv = ViewBindings.findChildViewById(rootView, id);
      if (frameOpenCv == null) {
        break missingId;
      }

      id = R.id.ic_build_24dp;
      ImageView icBuild24dp = ViewBindings.findChildViewById(rootView, id);
      if (icBuild24dp == null) {
        break missingId;
      }

      id = R.id.image_example;
      BorderImageView imageExample = ViewBindings.findChildViewById(rootView, id);
      if (imageExample == null) {
        break missingId;
      }

      // Because the cast happens here, a root that is not a CoordinatorLayout throws
      // ClassCastException once the first thirteen lookups pass, before the later views are
      // checked.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.seriesPhotoInfo;
      TextView seriesPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (seriesPhotoInfo == null) {
        break missingId;
      }

      id = R.id.seriesPhotoMode;
      ImageView seriesPhotoMode = ViewBindings.findChildViewById(rootView, id);
      if (seriesPhotoMode == null) {
        break missingId;
      }

      id = R.id.size;
      LinearLayout size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.toggleCamera;
      LinearLayout toggleCamera = ViewBindings.findChildViewById(rootView, id);
      if (toggleCamera == null) {
        break missingId;
      }

      id = R.id.topPanelContainer;
      ConstraintLayout topPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (topPanelContainer == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView is passed both as the private
      // root and as the public root field.
      return new ActivityCameraBinding((CoordinatorLayout) rootView, bottomPanelContainer, camera,
          cameraContainer, captureInfo, capturePicture, capturePictureDown, capturePictureRight,
          changeFilter, controls, edit, frameOpenCv, icBuild24dp, imageExample, root,
          seriesPhotoInfo, seriesPhotoMode, size, toggleCamera, topPanelContainer);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
