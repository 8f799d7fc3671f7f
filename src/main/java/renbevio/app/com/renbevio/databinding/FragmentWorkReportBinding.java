/*
 * Wraps the fragment_work_report layout: a ConstraintLayout root with seventeen named views,
 * including three Guidelines, a Lottie animation view, a RecyclerView and a ProgressBar. inflate
 * creates the tree and passes it to bind. bind finds each required child in a fixed order, takes
 * container from the root itself, and throws a NullPointerException that names the first id it
 * cannot resolve. Each view is exposed as a public final field, and the root is exposed through
 * getRoot. Once bind returns, the binding object holds only references and changes no view.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import renbevio.app.com.renbevio.R;

public final class FragmentWorkReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartWorkDay;

  /**
   * The same object as rootView, because bind assigns the root itself here. container and
   * getRoot() therefore always return one instance.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView dataSendText;

  /**
   * The Guideline fields are ConstraintLayout helper views; they are looked up and stored like any
   * other child.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineHorizontalCenter;

  @NonNull
  public final Guideline guidelineVerticalCap;

  /**
   * Typed as LottieAnimationView, so the view under image_load_result must be that class or a
   * subclass for the assignment to hold.
   */
  @NonNull
  public final LottieAnimationView imageLoadResult;

  @NonNull
  public final FrameLayout imageLoadResultContainer;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView lastDateSend;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView reportList;

  @NonNull
  public final ConstraintLayout reportListCap;

  @NonNull
  public final TextView showHistory;

  /**
   * Typed as plain View, so any widget under the top_diviner id satisfies the lookup.
   */
  @NonNull
  public final View topDiviner;

  @NonNull
  public final TextView weekPlaneText;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as container, with
   * every other argument already null-checked.
   */
  private FragmentWorkReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartWorkDay, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView dataSendText,
      @NonNull Guideline guidelineHorizontal, @NonNull Guideline guidelineHorizontalCenter,
      @NonNull Guideline guidelineVerticalCap, @NonNull LottieAnimationView imageLoadResult,
      @NonNull FrameLayout imageLoadResultContainer, @NonNull ImageView info,
      @NonNull TextView lastDateSend, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView reportList, @NonNull ConstraintLayout reportListCap,
      @NonNull TextView showHistory, @NonNull View topDiviner, @NonNull TextView weekPlaneText) {
    this.rootView = rootView;
    this.btnStartWorkDay = btnStartWorkDay;
    this.container = container;
    this.contentContainer = contentContainer;
    this.dataSendText = dataSendText;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineHorizontalCenter = guidelineHorizontalCenter;
    this.guidelineVerticalCap = guidelineVerticalCap;
    this.imageLoadResult = imageLoadResult;
    this.imageLoadResultContainer = imageLoadResultContainer;
    this.info = info;
    this.lastDateSend = lastDateSend;
    this.progressBar = progressBar;
    this.reportList = reportList;
    this.reportListCap = reportListCap;
    this.showHistory = showHistory;
    this.topDiviner = topDiviner;
    this.weekPlaneText = weekPlaneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout params, and the explicit
    // addView below attaches when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_work_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order fixes which id is reported. With both data_send_text and report_list absent,
    // the message names data_send_text because it is checked first.
    missingId: {
      id = R.id.btn_start_work_day;
      Button btnStartWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWorkDay == null) {
        break missingId;
      }

      // container is the root itself rather than a looked-up child. ViewBindings.findChildViewById
      // searches only below the root, so no lookup is done here. This step has no null check and
      // can never be the reported missing id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.data_send_text;
      TextView dataSendText = ViewBindings.findChildViewById(rootView, id);
      if (dataSendText == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_center;
      Guideline guidelineHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_cap;
      Guideline guidelineVerticalCap = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalCap == null) {
        break missingId;
      }

      // findChildViewById returns the view cast to the declared type, so a view of an unexpected
      // class under this id surfaces as ClassCastException rather than as a missing id.
      id = R.id.image_load_result;
      LottieAnimationView imageLoadResult = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadResult == null) {
        break missingId;
      }

      id = R.id.image_load_result_container;
      FrameLayout imageLoadResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadResultContainer == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.last_date_send;
      TextView lastDateSend = ViewBindings.findChildViewById(rootView, id);
      if (lastDateSend == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.report_list;
      RecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
      if (reportList == null) {
        break missingId;
      }

      id = R.id.report_list_cap;
      ConstraintLayout reportListCap = ViewBindings.findChildViewById(rootView, id);
      if (reportListCap == null) {
        break missingId;
      }

      id = R.id.show_history;
      TextView showHistory = ViewBindings.findChildViewById(rootView, id);
      if (showHistory == null) {
        break missingId;
      }

      // The plain View type here accepts any view class under this id, so only its absence can
      // stop binding.
      id = R.id.top_diviner;
      View topDiviner = ViewBindings.findChildViewById(rootView, id);
      if (topDiviner == null) {
        break missingId;
      }

      id = R.id.week_plane_text;
      TextView weekPlaneText = ViewBindings.findChildViewById(rootView, id);
      if (weekPlaneText == null) {
        break missingId;
      }

      // rootView is cast once more for the root field. If the root is not a ConstraintLayout, this
      // call fails, though the earlier cast for container would already have thrown.
      return new FragmentWorkReportBinding((ConstraintLayout) rootView, btnStartWorkDay, container,
          contentContainer, dataSendText, guidelineHorizontal, guidelineHorizontalCenter,
          guidelineVerticalCap, imageLoadResult, imageLoadResultContainer, info, lastDateSend,
          progressBar, reportList, reportListCap, showHistory, topDiviner, weekPlaneText);
    }
    // Builds the message from the package:id/entry name of the first id that failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
