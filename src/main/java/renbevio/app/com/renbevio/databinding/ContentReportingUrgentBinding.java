/*
 * Wraps an inflated content_reporting_urgent view tree so callers reach its twelve named children
 * through final fields instead of repeated lookups. Either inflate overload builds the tree and
 * hands it to bind. bind looks up every child by id in a fixed order and calls the private
 * constructor only when all twelve are present. A missing child stops the search at that id and
 * raises a NullPointerException naming it, so a binding object never exists with a null field.
 * getRoot returns the same LinearLayout that bind received, typed more narrowly than the
 * ViewBinding interface requires.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.controlls.InstantAutoComplete;

public final class ContentReportingUrgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonCopy;

  @NonNull
  public final ImageView buttonLineDown;

  @NonNull
  public final ImageView buttonLineUp;

  @NonNull
  public final LinearLayout infoPanelKeyboard;

  @NonNull
  public final InstantAutoComplete inputComments;

  @NonNull
  public final LinearLayout layButtons;

  /**
   * Typed as plain View, so whatever widget carries q_ind in the layout passes this lookup without
   * a cast failure.
   */
  @NonNull
  public final View qInd;

  @NonNull
  public final TextView questIndicator;

  @NonNull
  public final RecyclerView questRecyclerView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView titleFilter;

  @NonNull
  public final TextView tvGuideModeIndicator;

  /**
   * Private, so bind is the only way to get an instance, and it passes a non-null value for every
   * argument.
   */
  private ContentReportingUrgentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonCopy, @NonNull ImageView buttonLineDown,
      @NonNull ImageView buttonLineUp, @NonNull LinearLayout infoPanelKeyboard,
      @NonNull InstantAutoComplete inputComments, @NonNull LinearLayout layButtons,
      @NonNull View qInd, @NonNull TextView questIndicator,
      @NonNull RecyclerView questRecyclerView, @NonNull TextView summary,
      @NonNull TextView titleFilter, @NonNull TextView tvGuideModeIndicator) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.buttonLineDown = buttonLineDown;
    this.buttonLineUp = buttonLineUp;
    this.infoPanelKeyboard = infoPanelKeyboard;
    this.inputComments = inputComments;
    this.layButtons = layButtons;
    this.qInd = qInd;
    this.questIndicator = questIndicator;
    this.questRecyclerView = questRecyclerView;
    this.summary = summary;
    this.titleFilter = titleFilter;
    this.tvGuideModeIndicator = tvGuideModeIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReportingUrgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportingUrgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent. It still returns the root itself rather than the parent, which is what bind
    // needs to cast.
    View root = inflater.inflate(R.layout.content_reporting_urgent, parent, false);
    // A true flag needs a non-null parent. The view is added only after inflation, so root is
    // still the layout's own LinearLayout, now keeping the params built above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportingUrgentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so on a break id still holds the child that
    // failed. For example, if buttonCopy is found but buttonLineDown is not, the block exits with
    // id equal to R.id.buttonLineDown and the remaining ten lookups never run.
    missingId: {
      id = R.id.buttonCopy;
      ImageView buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.buttonLineDown;
      ImageView buttonLineDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonLineDown == null) {
        break missingId;
      }

      id = R.id.buttonLineUp;
      ImageView buttonLineUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonLineUp == null) {
        break missingId;
      }

      id = R.id.infoPanelKeyboard;
      LinearLayout infoPanelKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelKeyboard == null) {
        break missingId;
      }

      id = R.id.input_comments;
      // The lookup result is cast to InstantAutoComplete on assignment, so a view with this id of
      // another type fails with ClassCastException rather than breaking out.
      InstantAutoComplete inputComments = ViewBindings.findChildViewById(rootView, id);
      if (inputComments == null) {
        break missingId;
      }

      id = R.id.lay_buttons;
      LinearLayout layButtons = ViewBindings.findChildViewById(rootView, id);
      if (layButtons == null) {
        break missingId;
      }

      id = R.id.q_ind;
      View qInd = ViewBindings.findChildViewById(rootView, id);
      if (qInd == null) {
        break missingId;
      }

      id = R.id.quest_indicator;
      TextView questIndicator = ViewBindings.findChildViewById(rootView, id);
      if (questIndicator == null) {
        break missingId;
      }

      id = R.id.quest_recycler_view;
      RecyclerView questRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questRecyclerView == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title_filter;
      TextView titleFilter = ViewBindings.findChildViewById(rootView, id);
      if (titleFilter == null) {
        break missingId;
      }

      id = R.id.tvGuideModeIndicator;
      TextView tvGuideModeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideModeIndicator == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, and this cast is checked only after all twelve
      // children are found.
      return new ContentReportingUrgentBinding((LinearLayout) rootView, buttonCopy, buttonLineDown,
          buttonLineUp, infoPanelKeyboard, inputComments, layButtons, qInd, questIndicator,
          questRecyclerView, summary, titleFilter, tvGuideModeIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
