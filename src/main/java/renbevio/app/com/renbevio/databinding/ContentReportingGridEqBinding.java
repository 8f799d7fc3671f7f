/*
 * Binds the content_reporting_grid_eq layout, holding nineteen views under its LinearLayout root.
 * These include header and indicator texts, image buttons for copy and line moves, an
 * InstantAutoComplete comment input, the quest RecyclerView, plain View markers, and two
 * FloatingActionButtons from the com.github.clans.fab library. inflate builds the tree and hands
 * it to bind, which checks each id in a fixed order. bind returns a binding only when every view
 * exists and otherwise throws a NullPointerException naming the first missing one. The public
 * final fields are the only way callers reach these views; no state is shared beyond them.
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

import com.github.clans.fab.FloatingActionButton;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.controlls.InstantAutoComplete;

public final class ContentReportingGridEqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * aimLast, lastAnswerL and qInd are declared as plain View, so any widget class may carry those
   * ids and callers cast if they need more than View methods.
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

  /**
   * Both action buttons are typed as the library's FloatingActionButton, so their lookups succeed
   * only when the views under these ids are instances of that class.
   */
  @NonNull
  public final FloatingActionButton floatingActionButtonAddQ;

  @NonNull
  public final FloatingActionButton floatingActionButtonDeleteQ;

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

  /**
   * Private; bind passes the twenty arguments in field order after confirming each is non-null, so
   * instances never hold a null view.
   */
  private ContentReportingGridEqBinding(@NonNull LinearLayout rootView, @NonNull View aimLast,
      @NonNull View aimLineSpacerHeader, @NonNull ImageView buttonCopy,
      @NonNull ImageView buttonLineDown, @NonNull ImageView buttonLineUp,
      @NonNull FloatingActionButton floatingActionButtonAddQ,
      @NonNull FloatingActionButton floatingActionButtonDeleteQ,
      @NonNull LinearLayout infoPanelKeyboard, @NonNull InstantAutoComplete inputComments,
      @NonNull View lastAnswerL, @NonNull LinearLayout layButtons, @NonNull TextView qAimHeader,
      @NonNull TextView qAimHeaderLast, @NonNull View qInd, @NonNull TextView qLastAns,
      @NonNull TextView questIndicator, @NonNull RecyclerView questRecyclerView,
      @NonNull TextView summary, @NonNull TextView titleFilter) {
    this.rootView = rootView;
    this.aimLast = aimLast;
    this.aimLineSpacerHeader = aimLineSpacerHeader;
    this.buttonCopy = buttonCopy;
    this.buttonLineDown = buttonLineDown;
    this.buttonLineUp = buttonLineUp;
    this.floatingActionButtonAddQ = floatingActionButtonAddQ;
    this.floatingActionButtonDeleteQ = floatingActionButtonDeleteQ;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReportingGridEqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportingGridEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the following addView runs only when attachToParent is true, so
    // the root is added at most once.
    View root = inflater.inflate(R.layout.content_reporting_grid_eq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportingGridEqBinding bind(@NonNull View rootView) {
    int id;
    // Nineteen lookups share this block and the id variable. Each failed check breaks out
    // immediately, leaving id equal to the view that was not found.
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

      id = R.id.floatingActionButtonAddQ;
      // The generic lookup is assigned to FloatingActionButton, so a view with this id of another
      // class throws ClassCastException here instead of reaching the missing-view message.
      FloatingActionButton floatingActionButtonAddQ = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonAddQ == null) {
        break missingId;
      }

      id = R.id.floatingActionButtonDeleteQ;
      FloatingActionButton floatingActionButtonDeleteQ = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonDeleteQ == null) {
        break missingId;
      }

      id = R.id.infoPanelKeyboard;
      LinearLayout infoPanelKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelKeyboard == null) {
        break missingId;
      }

      id = R.id.input_comments;
      // As with the action buttons, the comment input must be an InstantAutoComplete for this
      // assignment to pass.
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
      // Order matters only for reporting. If quest_recycler_view and summary are both absent, the
      // message names quest_recycler_view because the block exits before summary is looked up.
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
      // This is the final lookup; passing it means all nineteen views were found beneath the root.
      TextView titleFilter = ViewBindings.findChildViewById(rootView, id);
      if (titleFilter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, so a root of another type raises
      // ClassCastException after all lookups have passed.
      return new ContentReportingGridEqBinding((LinearLayout) rootView, aimLast,
          aimLineSpacerHeader, buttonCopy, buttonLineDown, buttonLineUp, floatingActionButtonAddQ,
          floatingActionButtonDeleteQ, infoPanelKeyboard, inputComments, lastAnswerL, layButtons,
          qAimHeader, qAimHeaderLast, qInd, qLastAns, questIndicator, questRecyclerView, summary,
          titleFilter);
    }
    // Example: if floatingActionButtonDeleteQ is missing, id still holds
    // R.id.floatingActionButtonDeleteQ. The message becomes "Missing required view with ID: " plus
    // a name of the form package:id/floatingActionButtonDeleteQ.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
