/*
 * Wraps the view tree of the layout_dialog_catego_logic_grid layout resource and exposes its
 * eleven required descendants as typed, non-null public fields beside the LinearLayout root. Both
 * inflate overloads inflate the resource and hand the result to bind. bind looks up each view by
 * id in a fixed order and calls the private constructor only after every lookup has returned a
 * view. If any id is absent, binding stops with a NullPointerException naming it, so a caller
 * never holds a partly filled instance.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import renbevio.app.com.renbevio.R;

/**
 * A view binding for the {@code layout_dialog_catego_logic_grid.xml} layout resource file.
 */
public final class LayoutDialogCategoLogicGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final Button buttonC;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonYes;

  @NonNull
  public final RecyclerView categoriesListView;

  @NonNull
  public final CheckBox categoryCheckAll;

  @NonNull
  public final AutoCompleteTextView inputComments;

  @NonNull
  public final TextInputLayout inputCommentsTitle;

  @NonNull
  public final TextInputLayout inputTextRecommendTextTitle;

  @NonNull
  public final LinearLayout myL;

  @NonNull
  public final TextView textQuest;

  private LayoutDialogCategoLogicGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerContainer, @NonNull Button buttonC, @NonNull Button buttonNo,
      @NonNull Button buttonYes, @NonNull RecyclerView categoriesListView,
      @NonNull CheckBox categoryCheckAll, @NonNull AutoCompleteTextView inputComments,
      @NonNull TextInputLayout inputCommentsTitle, @NonNull TextInputLayout inputTextRecommendTextTitle,
      @NonNull LinearLayout myL, @NonNull TextView textQuest) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.buttonC = buttonC;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.categoriesListView = categoriesListView;
    this.categoryCheckAll = categoryCheckAll;
    this.inputComments = inputComments;
    this.inputCommentsTitle = inputCommentsTitle;
    this.inputTextRecommendTextTitle = inputTextRecommendTextTitle;
    this.myL = myL;
    this.textQuest = textQuest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCategoLogicGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here because with true the inflater would return parent instead
   * of the new root, and bind would search the wrong view. Passing parent still lets the root get
   * layout params from it. parent must be non-null whenever attachToParent is true, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static LayoutDialogCategoLogicGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_catego_logic_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before its lookup, so when a lookup yields null the break leaves id
   * holding exactly that view's id; with several ids missing, only the first in this order is
   * reported. ViewBindings.findChildViewById searches the descendants of rootView and never
   * matches rootView itself.
   */
  @NonNull
  public static LayoutDialogCategoLogicGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer_container;
      // findChildViewById is generic and takes its result type from this declaration, so a view
      // that has this id but is not a LinearLayout fails here with a ClassCastException instead of
      // being reported as missing.
      LinearLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.buttonC;
      Button buttonC = ViewBindings.findChildViewById(rootView, id);
      if (buttonC == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.categories_listView;
      RecyclerView categoriesListView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesListView == null) {
        break missingId;
      }

      id = R.id.categoryCheckAll;
      CheckBox categoryCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (categoryCheckAll == null) {
        break missingId;
      }

      id = R.id.input_comments;
      AutoCompleteTextView inputComments = ViewBindings.findChildViewById(rootView, id);
      if (inputComments == null) {
        break missingId;
      }

      id = R.id.input_comments_title;
      TextInputLayout inputCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputCommentsTitle == null) {
        break missingId;
      }

      id = R.id.input_textRecommendText_title;
      TextInputLayout inputTextRecommendTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTextRecommendTextTitle == null) {
        break missingId;
      }

      id = R.id.my_l;
      LinearLayout myL = ViewBindings.findChildViewById(rootView, id);
      if (myL == null) {
        break missingId;
      }

      id = R.id.textQuest;
      TextView textQuest = ViewBindings.findChildViewById(rootView, id);
      if (textQuest == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // caller passed a root that is not a LinearLayout.
      return new LayoutDialogCategoLogicGridBinding((LinearLayout) rootView, answerContainer,
          buttonC, buttonNo, buttonYes, categoriesListView, categoryCheckAll, inputComments,
          inputCommentsTitle, inputTextRecommendTextTitle, myL, textQuest);
    }
    // Reached only through break missingId; this String may share the label's name because Java
    // keeps labels and variables apart. getResourceName turns the int id into a package:type/entry
    // name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
