/*
 * View binding for the activity_load layout: inflate creates the view tree, and bind looks up
 * every required child by id and stores each in a public final field. The lookups run in a fixed
 * order, and the first one that finds nothing stops binding with a NullPointerException naming
 * that id. A binding object therefore exists only when every looked-up view is present. The root
 * itself, cast to ConstraintLayout, fills both rootView and mainContainer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import renbevio.app.com.renbevio.R;

/**
 * Binding for R.layout.activity_load.
 */
public final class ActivityLoadBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in mainContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelLoad;

  @NonNull
  public final Button btnLoadDos;

  @NonNull
  public final Button btnStartDay;

  @NonNull
  public final Button btnWorkWithoutSync;

  @NonNull
  public final LinearLayout containerCountFiles;

  @NonNull
  public final LottieAnimationView imageLoadResult;

  /**
   * Not looked up by id: bind passes the root view here, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textCountFiles;

  @NonNull
  public final TextView textLoadAddInfo;

  @NonNull
  public final TextView textLoadInfo;

  @NonNull
  public final TextView textPercentage;

  @NonNull
  public final TextView textSyncInfo;

  @NonNull
  public final TextView textViewInfoWork;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the static inflate and bind methods are the only way to get an instance; the
   * arguments arrive in field order.
   */
  private ActivityLoadBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancelLoad, @NonNull Button btnLoadDos, @NonNull Button btnStartDay, @NonNull Button btnWorkWithoutSync, @NonNull LinearLayout containerCountFiles, @NonNull LottieAnimationView imageLoadResult, @NonNull ConstraintLayout mainContainer, @NonNull ProgressBar progressBar, @NonNull TextView textCountFiles, @NonNull TextView textLoadAddInfo, @NonNull TextView textLoadInfo, @NonNull TextView textPercentage, @NonNull TextView textSyncInfo, @NonNull TextView textViewInfoWork, @NonNull TextView textViewUserName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCancelLoad = btnCancelLoad;
    this.btnLoadDos = btnLoadDos;
    this.btnStartDay = btnStartDay;
    this.btnWorkWithoutSync = btnWorkWithoutSync;
    this.containerCountFiles = containerCountFiles;
    this.imageLoadResult = imageLoadResult;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.textCountFiles = textCountFiles;
    this.textLoadAddInfo = textLoadAddInfo;
    this.textLoadInfo = textLoadInfo;
    this.textPercentage = textPercentage;
    this.textSyncInfo = textSyncInfo;
    this.textViewInfoWork = textViewInfoWork;
    this.textViewUserName = textViewUserName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params are not resolved against any container and the
   * view is left unattached.
   */
  @NonNull
  public static ActivityLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below, so root is the layout's own
    // root view rather than the parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out of it to the error below, and only a full pass
    // reaches the return.
    missingId: {
      id = R.id.btn_cancel_load;
      // Searches below rootView for the id, returning null if none is found. The generic result is
      // cast to the declared type, so a view of another class under that id throws
      // ClassCastException.
      Button btnCancelLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelLoad == null) {
        break missingId;
      }

      id = R.id.btn_load_dos;
      Button btnLoadDos = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadDos == null) {
        break missingId;
      }

      id = R.id.btn_start_day;
      Button btnStartDay = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDay == null) {
        break missingId;
      }

      id = R.id.btn_work_without_sync;
      Button btnWorkWithoutSync = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkWithoutSync == null) {
        break missingId;
      }

      id = R.id.container_count_files;
      LinearLayout containerCountFiles = ViewBindings.findChildViewById(rootView, id);
      if (containerCountFiles == null) {
        break missingId;
      }

      id = R.id.image_load_result;
      LottieAnimationView imageLoadResult = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadResult == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textCountFiles;
      TextView textCountFiles = ViewBindings.findChildViewById(rootView, id);
      if (textCountFiles == null) {
        break missingId;
      }

      id = R.id.text_load_add_info;
      TextView textLoadAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (textLoadAddInfo == null) {
        break missingId;
      }

      id = R.id.text_load_info;
      TextView textLoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (textLoadInfo == null) {
        break missingId;
      }

      id = R.id.text_percentage;
      TextView textPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPercentage == null) {
        break missingId;
      }

      id = R.id.textSyncInfo;
      TextView textSyncInfo = ViewBindings.findChildViewById(rootView, id);
      if (textSyncInfo == null) {
        break missingId;
      }

      id = R.id.textViewInfoWork;
      TextView textViewInfoWork = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoWork == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or the cast throws; it is passed twice, for rootView
      // and for mainContainer.
      return new ActivityLoadBinding((ConstraintLayout) rootView, btnCancelLoad, btnLoadDos, btnStartDay, btnWorkWithoutSync, containerCountFiles, imageLoadResult, (ConstraintLayout) rootView, progressBar, textCountFiles, textLoadAddInfo, textLoadInfo, textPercentage, textSyncInfo, textViewInfoWork, textViewUserName, toolbar);
    }
    // Example: with btn_load_dos absent, id is still R.id.btn_load_dos, and the message ends with
    // its full resource name in package:id/btn_load_dos form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
