/*
 * Exposes each view of the picture-preview layout as a typed field. These are buttons, text views,
 * nested ConstraintLayouts, a Guideline, a ProgressBar, a LinearLayout, a LottieAnimationView, an
 * EditablePhotoView, a MessageView, an AppBarLayout and a Toolbar. inflate creates the hierarchy
 * and hands its root to bind, which looks up each id in a fixed order and builds the binding only
 * if every one is found. The first absent id ends the lookup and is reported by resource name in a
 * NullPointerException. The root view is exposed twice, as rootView and as container.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.camera.EditablePhotoView;
import renbevio.app.com.renbevio.main.camera.MessageView;

public final class ActivityPicturePreviewBinding implements ViewBinding {
  /**
   * This is the same object as container, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnCancelRecog;

  @NonNull
  public final Button btnRepeatRecog;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonClearCorners;

  @NonNull
  public final Button buttonDeleteSeries;

  @NonNull
  public final Button buttonFinishSeries;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final Button buttonSaveCorners;

  /**
   * Not looked up: bind stores the root view itself here, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerPicture;

  @NonNull
  public final ConstraintLayout containerRecognition;

  @NonNull
  public final TextView countPictureCorners;

  @NonNull
  public final TextView errorMessage;

  /**
   * A Guideline only positions other views in its ConstraintLayout and draws nothing, yet bind
   * still requires it by id.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  /**
   * Typed as EditablePhotoView. bind's generic lookup casts on assignment, so a different view
   * class under this id raises ClassCastException.
   */
  @NonNull
  public final EditablePhotoView image;

  @NonNull
  public final LottieAnimationView imageRecogResult;

  @NonNull
  public final LinearLayout loadContainer;

  /**
   * Typed as MessageView, under the same cast rule as the photo view.
   */
  @NonNull
  public final MessageView nativeCaptureResolution;

  @NonNull
  public final ConstraintLayout panelContainer;

  @NonNull
  public final ProgressBar progressBarRecog;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textInfoFull;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textViewInfoWork;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPicturePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnCancelRecog, @NonNull Button btnRepeatRecog,
      @NonNull Button buttonCancel, @NonNull Button buttonClearCorners,
      @NonNull Button buttonDeleteSeries, @NonNull Button buttonFinishSeries,
      @NonNull Button buttonSave, @NonNull Button buttonSaveCorners,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout containerPicture,
      @NonNull ConstraintLayout containerRecognition, @NonNull TextView countPictureCorners,
      @NonNull TextView errorMessage, @NonNull Guideline guidelineHorizontal,
      @NonNull EditablePhotoView image, @NonNull LottieAnimationView imageRecogResult,
      @NonNull LinearLayout loadContainer, @NonNull MessageView nativeCaptureResolution,
      @NonNull ConstraintLayout panelContainer, @NonNull ProgressBar progressBarRecog,
      @NonNull TextView textInfo, @NonNull TextView textInfoFull, @NonNull TextView textTimer,
      @NonNull TextView textViewInfoWork, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCancelRecog = btnCancelRecog;
    this.btnRepeatRecog = btnRepeatRecog;
    this.buttonCancel = buttonCancel;
    this.buttonClearCorners = buttonClearCorners;
    this.buttonDeleteSeries = buttonDeleteSeries;
    this.buttonFinishSeries = buttonFinishSeries;
    this.buttonSave = buttonSave;
    this.buttonSaveCorners = buttonSaveCorners;
    this.container = container;
    this.containerPicture = containerPicture;
    this.containerRecognition = containerRecognition;
    this.countPictureCorners = countPictureCorners;
    this.errorMessage = errorMessage;
    this.guidelineHorizontal = guidelineHorizontal;
    this.image = image;
    this.imageRecogResult = imageRecogResult;
    this.loadContainer = loadContainer;
    this.nativeCaptureResolution = nativeCaptureResolution;
    this.panelContainer = panelContainer;
    this.progressBarRecog = progressBarRecog;
    this.textInfo = textInfo;
    this.textInfoFull = textInfoFull;
    this.textTimer = textTimer;
    this.textViewInfoWork = textViewInfoWork;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind always gets the layout's own root, while a given parent still
    // supplies layout params. addView attaches it afterwards, and a true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. Every failed lookup breaks out with id left at the
    // missing view, and only a complete set of views reaches the return.
    missingId: {
      // Lookups follow the order of the fields, so when several views are gone only the first in
      // this sequence is named in the error.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_cancel_recog;
      Button btnCancelRecog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRecog == null) {
        break missingId;
      }

      id = R.id.btn_repeat_recog;
      Button btnRepeatRecog = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeatRecog == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonClearCorners;
      Button buttonClearCorners = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearCorners == null) {
        break missingId;
      }

      id = R.id.buttonDeleteSeries;
      Button buttonDeleteSeries = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteSeries == null) {
        break missingId;
      }

      id = R.id.buttonFinishSeries;
      Button buttonFinishSeries = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinishSeries == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonSaveCorners;
      Button buttonSaveCorners = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveCorners == null) {
        break missingId;
      }

      // The root is the container, so no lookup or null check is done. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // findChildViewById searches below the root, so these nested layouts must be descendants of
      // it and cannot be the root itself.
      id = R.id.container_picture;
      ConstraintLayout containerPicture = ViewBindings.findChildViewById(rootView, id);
      if (containerPicture == null) {
        break missingId;
      }

      id = R.id.container_recognition;
      ConstraintLayout containerRecognition = ViewBindings.findChildViewById(rootView, id);
      if (containerRecognition == null) {
        break missingId;
      }

      id = R.id.countPictureCorners;
      TextView countPictureCorners = ViewBindings.findChildViewById(rootView, id);
      if (countPictureCorners == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // The guideline is matched by id like any other view, so removing it from the layout makes
      // bind throw.
      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      // The result is cast to EditablePhotoView at the assignment. A plain view of another class
      // under this id throws ClassCastException rather than breaking to missingId.
      id = R.id.image;
      EditablePhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The Lottie view is only required to exist; bind does not check whether an animation is
      // set.
      id = R.id.image_recog_result;
      LottieAnimationView imageRecogResult = ViewBindings.findChildViewById(rootView, id);
      if (imageRecogResult == null) {
        break missingId;
      }

      id = R.id.load_container;
      LinearLayout loadContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadContainer == null) {
        break missingId;
      }

      // The same cast-on-assignment rule applies to the MessageView.
      id = R.id.nativeCaptureResolution;
      MessageView nativeCaptureResolution = ViewBindings.findChildViewById(rootView, id);
      if (nativeCaptureResolution == null) {
        break missingId;
      }

      id = R.id.panelContainer;
      ConstraintLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_recog;
      ProgressBar progressBarRecog = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRecog == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_info_full;
      TextView textInfoFull = ViewBindings.findChildViewById(rootView, id);
      if (textInfoFull == null) {
        break missingId;
      }

      id = R.id.text_timer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.textViewInfoWork;
      TextView textViewInfoWork = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoWork == null) {
        break missingId;
      }

      // The toolbar is the last lookup, so reaching the return means all ids were found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside container, so both fields refer to the
      // same layout.
      return new ActivityPicturePreviewBinding((ConstraintLayout) rootView, appBar, btnCancelRecog,
          btnRepeatRecog, buttonCancel, buttonClearCorners, buttonDeleteSeries, buttonFinishSeries,
          buttonSave, buttonSaveCorners, container, containerPicture, containerRecognition,
          countPictureCorners, errorMessage, guidelineHorizontal, image, imageRecogResult,
          loadContainer, nativeCaptureResolution, panelContainer, progressBarRecog, textInfo,
          textInfoFull, textTimer, textViewInfoWork, toolbar);
    }
    // Reached only through a break. id names the first view not found, and getResourceName renders
    // it as a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces here as an unchecked NullPointerException rather than a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
