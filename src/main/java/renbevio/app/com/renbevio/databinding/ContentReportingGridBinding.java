/*
 * Binds the content_reporting_grid layout, holding references to eighteen views under its
 * LinearLayout root: header and indicator texts, copy and line up/down image buttons, a keyboard
 * panel, an InstantAutoComplete comment input, the quest RecyclerView and several plain View
 * markers. inflate creates the tree and passes it to bind. bind resolves the ids one after another
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * absent view. Nothing here sets listeners or content; callers wire the public fields themselves.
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

public final class ContentReportingGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * aimLast, lastAnswerL and qInd are typed only as View. bind therefore accepts any widget class
   * under those ids, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View aimLast;

  @NonNull
  public final View aimLineSpacerHeader;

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
  public final View lastAnswerL;

  @NonNull
  public final LinearLayout layButtons;

  @NonNull
  public final TextView qAimHeader;

  @NonNull
  public final TextView qAimHeaderLast;

  @NonNull
  public final View qInd;

  @NonNull
  public final TextView qLastAns;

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
   * Private; bind supplies the arguments in field order, and all nineteen are already non-null
   * when this runs.
   */
  private ContentReportingGridBinding(@NonNull LinearLayout rootView, @NonNull View aimLast,
      @NonNull View aimLineSpacerHeader, @NonNull ImageView buttonCopy,
      @NonNull ImageView buttonLineDown, @NonNull ImageView buttonLineUp,
      @NonNull LinearLayout infoPanelKeyboard, @NonNull InstantAutoComplete inputComments,
      @NonNull View lastAnswerL, @NonNull LinearLayout layButtons, @NonNull TextView qAimHeader,
      @NonNull TextView qAimHeaderLast, @NonNull View qInd, @NonNull TextView qLastAns,
      @NonNull TextView questIndicator, @NonNull RecyclerView questRecyclerView,
      @NonNull TextView summary, @NonNull TextView titleFilter,
      @NonNull TextView tvGuideModeIndicator) {
    this.rootView = rootView;
    this.aimLast = aimLast;
    this.aimLineSpacerHeader = aimLineSpacerHeader;
    this.buttonCopy = buttonCopy;
    this.buttonLineDown = buttonLineDown;
    this.buttonLineUp = buttonLineUp;
    this.infoPanelKeyboard = infoPanelKeyboard;
    this.inputComments = inputComments;
    this.lastAnswerL = lastAnswerL;
    this.layButtons = layButtons;
    this.qAimHeader = qAimHeader;
    this.qAimHeaderLast = qAimHeaderLast;
    this.qInd = qInd;
    this.qLastAns = qLastAns;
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
  public static ContentReportingGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters during inflation even when the root is not attached;
    // attachToParent decides whether addView is called afterwards.
    View root = inflater.inflate(R.layout.content_reporting_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportingGridBinding bind(@NonNull View rootView) {
    int id;
    // Eighteen lookups run in a fixed order inside this block. The first null result breaks out
    // with id still set to that view's id, so later views are not searched at all.
    missingId: {
      id = R.id.aim_last;
      View aimLast = ViewBindings.findChildViewById(rootView, id);
      if (aimLast == null) {
        break missingId;
      }

      id = R.id.aim_line_spacer_header;
      View aimLineSpacerHeader = ViewBindings.findChildViewById(rootView, id);
      if (aimLineSpacerHeader == null) {
        break missingId;
      }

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
      // Assigning the result to InstantAutoComplete means a view with this id of another class
      // fails with ClassCastException here, not with the missing-view message.
      InstantAutoComplete inputComments = ViewBindings.findChildViewById(rootView, id);
      if (inputComments == null) {
        break missingId;
      }

      id = R.id.last_answer_l;
      View lastAnswerL = ViewBindings.findChildViewById(rootView, id);
      if (lastAnswerL == null) {
        break missingId;
      }

      id = R.id.lay_buttons;
      LinearLayout layButtons = ViewBindings.findChildViewById(rootView, id);
      if (layButtons == null) {
        break missingId;
      }

      id = R.id.q_aim_header;
      TextView qAimHeader = ViewBindings.findChildViewById(rootView, id);
      if (qAimHeader == null) {
        break missingId;
      }

      id = R.id.q_aim_header_last;
      TextView qAimHeaderLast = ViewBindings.findChildViewById(rootView, id);
      if (qAimHeaderLast == null) {
        break missingId;
      }

      id = R.id.q_ind;
      View qInd = ViewBindings.findChildViewById(rootView, id);
      if (qInd == null) {
        break missingId;
      }

      id = R.id.q_last_ans;
      TextView qLastAns = ViewBindings.findChildViewById(rootView, id);
      if (qLastAns == null) {
        break missingId;
      }

      id = R.id.quest_indicator;
      TextView questIndicator = ViewBindings.findChildViewById(rootView, id);
      if (questIndicator == null) {
        break missingId;
      }

      id = R.id.quest_recycler_view;
      // Every view is required. A layout that keeps quest_recycler_view but lacks summary still
      // fails as a whole, and no binding is returned with some fields left null.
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
      // This is the last lookup; reaching the constructor below means all eighteen views were
      // found.
      TextView tvGuideModeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideModeIndicator == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be that type; otherwise
      // ClassCastException is thrown after all lookups have passed.
      return new ContentReportingGridBinding((LinearLayout) rootView, aimLast, aimLineSpacerHeader,
          buttonCopy, buttonLineDown, buttonLineUp, infoPanelKeyboard, inputComments, lastAnswerL,
          layButtons, qAimHeader, qAimHeaderLast, qInd, qLastAns, questIndicator, questRecyclerView,
          summary, titleFilter, tvGuideModeIndicator);
    }
    // Example: if q_last_ans is missing, the break at its check leaves id at R.id.q_last_ans. The
    // message then reads "Missing required view with ID: " followed by a name of the form
    // package:id/q_last_ans.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
