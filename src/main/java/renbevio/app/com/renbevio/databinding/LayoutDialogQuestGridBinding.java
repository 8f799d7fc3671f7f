/*
 * Binds the layout_dialog_quest_grid layout to 39 typed, final fields so the dialog code reaches
 * its containers, buttons, text inputs and photo lists without its own id lookups. inflate builds
 * the tree from the layout resource and passes its root to bind, and bind can also wrap a tree
 * inflated elsewhere. bind searches for the children one at a time in a fixed order. It then
 * either passes all 39 to the private constructor along with the LinearLayout root, or throws on
 * the first child it cannot find. Nothing here sets text, listeners or adapters on the views.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import renbevio.app.com.renbevio.R;

/**
 * Each instance holds exactly the views found by one bind call; the fields are public but final,
 * so callers read them directly but cannot replace them, and a fresh bind is needed after the
 * layout is inflated again.
 */
public final class LayoutDialogQuestGridBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * addPhotoContainer, answerPhotoContainer, photoContainer, photoContainerGoods and
   * photoPrevContainer are all declared as LinearLayout, so the compiler cannot tell them apart;
   * only the id each was found under distinguishes them.
   */
  @NonNull
  public final LinearLayout addPhotoContainer;

  @NonNull
  public final LinearLayout answerPhotoContainer;

  @NonNull
  public final LinearLayout answerYesNoBlock;

  /**
   * answerYesNoContainer is the only RelativeLayout here; its element in the layout must stay a
   * RelativeLayout or subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout answerYesNoContainer;

  /**
   * The six Button fields share one type, as do the AutoCompleteTextView and TextInputLayout
   * groups further down, so a swapped argument in the constructor call would still compile and
   * bind one view under another's name.
   */
  @NonNull
  public final Button btnAnswerNo;

  @NonNull
  public final Button btnAnswerYes;

  @NonNull
  public final Button btnAnswerYesNoClear;

  @NonNull
  public final Button btnClearAnswer;

  @NonNull
  public final Button btnClearComment;

  @NonNull
  public final Button buttonC2;

  /**
   * buttonCannotAnswer2 and buttonPhoto2 are declared as ImageView while buttonC2 is a Button; the
   * declared type, not the name, must match the widget in the layout.
   */
  @NonNull
  public final ImageView buttonCannotAnswer2;

  @NonNull
  public final ImageView buttonPhoto2;

  /**
   * eanContainer is the only ConstraintLayout, a class from the androidx constraintlayout library
   * rather than the platform.
   */
  @NonNull
  public final ConstraintLayout eanContainer;

  @NonNull
  public final TextView eanGoodsError;

  @NonNull
  public final ImageView eanGoodsImage;

  @NonNull
  public final TextView eanGoodsTitle;

  /**
   * imageButtonCannot and imageButtonScanner are ImageButtons, an ImageView subclass that is
   * focusable and clickable by default, unlike the two plain ImageView fields above.
   */
  @NonNull
  public final ImageButton imageButtonCannot;

  @NonNull
  public final ImageButton imageButtonScanner;

  /**
   * inputAnswer, inputComments and inputPrevComments are AutoCompleteTextViews, which are editable
   * and can show a suggestion dropdown once given an adapter.
   */
  @NonNull
  public final AutoCompleteTextView inputAnswer;

  /**
   * TextInputLayout is the Material components text container; binding it as its own field lets
   * callers use its container-level methods, such as setError and setHint, directly.
   */
  @NonNull
  public final TextInputLayout inputAnswerTitle;

  @NonNull
  public final AutoCompleteTextView inputComments;

  @NonNull
  public final TextInputLayout inputCommentsTitle;

  @NonNull
  public final AutoCompleteTextView inputPrevComments;

  @NonNull
  public final TextInputLayout inputPrevCommentsTitle;

  @NonNull
  public final TextInputLayout inputTextPrevVisTextCreator;

  @NonNull
  public final TextInputLayout inputTextPrevVisTextDate;

  @NonNull
  public final TextInputLayout inputTextPrevVisTextTitle;

  @NonNull
  public final TextInputLayout inputTextRecommendTextTitle;

  @NonNull
  public final LinearLayout photoContainer;

  @NonNull
  public final LinearLayout photoContainerGoods;

  /**
   * photoListView, photoListViewGoods and photoPrevListView are RecyclerViews; bind attaches no
   * adapter or layout manager, so they show nothing until the caller sets both.
   */
  @NonNull
  public final RecyclerView photoListView;

  @NonNull
  public final RecyclerView photoListViewGoods;

  @NonNull
  public final LinearLayout photoPrevContainer;

  @NonNull
  public final RecyclerView photoPrevListView;

  @NonNull
  public final AutoCompleteTextView textPrevVis;

  @NonNull
  public final AutoCompleteTextView textPrevVisCreator;

  @NonNull
  public final AutoCompleteTextView textPrevVisDate;

  /**
   * textQuest is the only plain TextView among the fields starting with text; the rest are
   * AutoCompleteTextViews and accept input.
   */
  @NonNull
  public final TextView textQuest;

  @NonNull
  public final AutoCompleteTextView textRecommend;

  /**
   * Arguments are positional and must follow this order, which the return statement in bind
   * repeats; the constructor is private so instances only come from bind, after every argument was
   * checked for null.
   */
  private LayoutDialogQuestGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPhotoContainer, @NonNull LinearLayout answerPhotoContainer,
      @NonNull LinearLayout answerYesNoBlock, @NonNull RelativeLayout answerYesNoContainer,
      @NonNull Button btnAnswerNo, @NonNull Button btnAnswerYes,
      @NonNull Button btnAnswerYesNoClear, @NonNull Button btnClearAnswer,
      @NonNull Button btnClearComment, @NonNull Button buttonC2,
      @NonNull ImageView buttonCannotAnswer2, @NonNull ImageView buttonPhoto2,
      @NonNull ConstraintLayout eanContainer, @NonNull TextView eanGoodsError,
      @NonNull ImageView eanGoodsImage, @NonNull TextView eanGoodsTitle,
      @NonNull ImageButton imageButtonCannot, @NonNull ImageButton imageButtonScanner,
      @NonNull AutoCompleteTextView inputAnswer, @NonNull TextInputLayout inputAnswerTitle,
      @NonNull AutoCompleteTextView inputComments, @NonNull TextInputLayout inputCommentsTitle,
      @NonNull AutoCompleteTextView inputPrevComments,
      @NonNull TextInputLayout inputPrevCommentsTitle,
      @NonNull TextInputLayout inputTextPrevVisTextCreator,
      @NonNull TextInputLayout inputTextPrevVisTextDate,
      @NonNull TextInputLayout inputTextPrevVisTextTitle,
      @NonNull TextInputLayout inputTextRecommendTextTitle, @NonNull LinearLayout photoContainer,
      @NonNull LinearLayout photoContainerGoods, @NonNull RecyclerView photoListView,
      @NonNull RecyclerView photoListViewGoods, @NonNull LinearLayout photoPrevContainer,
      @NonNull RecyclerView photoPrevListView, @NonNull AutoCompleteTextView textPrevVis,
      @NonNull AutoCompleteTextView textPrevVisCreator,
      @NonNull AutoCompleteTextView textPrevVisDate, @NonNull TextView textQuest,
      @NonNull AutoCompleteTextView textRecommend) {
    this.rootView = rootView;
    this.addPhotoContainer = addPhotoContainer;
    this.answerPhotoContainer = answerPhotoContainer;
    this.answerYesNoBlock = answerYesNoBlock;
    this.answerYesNoContainer = answerYesNoContainer;
    this.btnAnswerNo = btnAnswerNo;
    this.btnAnswerYes = btnAnswerYes;
    this.btnAnswerYesNoClear = btnAnswerYesNoClear;
    this.btnClearAnswer = btnClearAnswer;
    this.btnClearComment = btnClearComment;
    this.buttonC2 = buttonC2;
    this.buttonCannotAnswer2 = buttonCannotAnswer2;
    this.buttonPhoto2 = buttonPhoto2;
    this.eanContainer = eanContainer;
    this.eanGoodsError = eanGoodsError;
    this.eanGoodsImage = eanGoodsImage;
    this.eanGoodsTitle = eanGoodsTitle;
    this.imageButtonCannot = imageButtonCannot;
    this.imageButtonScanner = imageButtonScanner;
    this.inputAnswer = inputAnswer;
    this.inputAnswerTitle = inputAnswerTitle;
    this.inputComments = inputComments;
    this.inputCommentsTitle = inputCommentsTitle;
    this.inputPrevComments = inputPrevComments;
    this.inputPrevCommentsTitle = inputPrevCommentsTitle;
    this.inputTextPrevVisTextCreator = inputTextPrevVisTextCreator;
    this.inputTextPrevVisTextDate = inputTextPrevVisTextDate;
    this.inputTextPrevVisTextTitle = inputTextPrevVisTextTitle;
    this.inputTextRecommendTextTitle = inputTextRecommendTextTitle;
    this.photoContainer = photoContainer;
    this.photoContainerGoods = photoContainerGoods;
    this.photoListView = photoListView;
    this.photoListViewGoods = photoListViewGoods;
    this.photoPrevContainer = photoPrevContainer;
    this.photoPrevListView = photoPrevListView;
    this.textPrevVis = textPrevVis;
    this.textPrevVisCreator = textPrevVisCreator;
    this.textPrevVisDate = textPrevVisDate;
    this.textQuest = textQuest;
    this.textRecommend = textRecommend;
  }

  /**
   * Returns the same root bind was given, narrowed to LinearLayout, so callers that need it as a
   * View or ViewGroup need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogQuestGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogQuestGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attach is
    // forced to false because the inflater would otherwise return the parent, and bind needs the
    // inflated layout's own root.
    View root = inflater.inflate(R.layout.layout_dialog_quest_grid, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root of layout_dialog_quest_grid or a tree with the same ids and widget types;
   * each child may sit at any depth below the root, since the search descends into every child
   * view group.
   */
  @NonNull
  public static LayoutDialogQuestGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the order the fields are declared; if photo_listView and textQuest are both
    // absent, the checks stop at photo_listView, so only that id reaches the exception.
    missingId: {
      id = R.id.add_photo_container;
      LinearLayout addPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoContainer == null) {
        break missingId;
      }

      id = R.id.answer_photo_container;
      LinearLayout answerPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerPhotoContainer == null) {
        break missingId;
      }

      id = R.id.answer_yes_no_block;
      LinearLayout answerYesNoBlock = ViewBindings.findChildViewById(rootView, id);
      if (answerYesNoBlock == null) {
        break missingId;
      }

      id = R.id.answer_yes_no_container;
      RelativeLayout answerYesNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerYesNoContainer == null) {
        break missingId;
      }

      id = R.id.btn_answer_no;
      Button btnAnswerNo = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerNo == null) {
        break missingId;
      }

      id = R.id.btn_answer_yes;
      Button btnAnswerYes = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerYes == null) {
        break missingId;
      }

      id = R.id.btn_answer_yes_no_clear;
      Button btnAnswerYesNoClear = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerYesNoClear == null) {
        break missingId;
      }

      id = R.id.btn_clear_answer;
      Button btnClearAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAnswer == null) {
        break missingId;
      }

      id = R.id.btn_clear_comment;
      Button btnClearComment = ViewBindings.findChildViewById(rootView, id);
      if (btnClearComment == null) {
        break missingId;
      }

      // buttonC2 is looked up as Button; if the layout held an ImageView under this id, the
      // implicit cast of the generic result would throw ClassCastException here rather than yield
      // null.
      id = R.id.buttonC2;
      Button buttonC2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonC2 == null) {
        break missingId;
      }

      id = R.id.buttonCannotAnswer2;
      ImageView buttonCannotAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCannotAnswer2 == null) {
        break missingId;
      }

      id = R.id.buttonPhoto2;
      ImageView buttonPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoto2 == null) {
        break missingId;
      }

      id = R.id.ean_container;
      ConstraintLayout eanContainer = ViewBindings.findChildViewById(rootView, id);
      if (eanContainer == null) {
        break missingId;
      }

      id = R.id.ean_goods_error;
      TextView eanGoodsError = ViewBindings.findChildViewById(rootView, id);
      if (eanGoodsError == null) {
        break missingId;
      }

      id = R.id.ean_goods_image;
      ImageView eanGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (eanGoodsImage == null) {
        break missingId;
      }

      id = R.id.ean_goods_title;
      TextView eanGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (eanGoodsTitle == null) {
        break missingId;
      }

      id = R.id.imageButtonCannot;
      ImageButton imageButtonCannot = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonCannot == null) {
        break missingId;
      }

      id = R.id.imageButtonScanner;
      ImageButton imageButtonScanner = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonScanner == null) {
        break missingId;
      }

      // For the same reason, a view found under input_answer must be an AutoCompleteTextView or
      // subclass; a plain EditText there would fail the cast.
      id = R.id.input_answer;
      AutoCompleteTextView inputAnswer = ViewBindings.findChildViewById(rootView, id);
      if (inputAnswer == null) {
        break missingId;
      }

      id = R.id.input_answer_title;
      TextInputLayout inputAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputAnswerTitle == null) {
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

      id = R.id.input_prev_comments;
      AutoCompleteTextView inputPrevComments = ViewBindings.findChildViewById(rootView, id);
      if (inputPrevComments == null) {
        break missingId;
      }

      id = R.id.input_prev_comments_title;
      TextInputLayout inputPrevCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputPrevCommentsTitle == null) {
        break missingId;
      }

      id = R.id.input_textPrevVisText_creator;
      TextInputLayout inputTextPrevVisTextCreator = ViewBindings.findChildViewById(rootView, id);
      if (inputTextPrevVisTextCreator == null) {
        break missingId;
      }

      id = R.id.input_textPrevVisText_date;
      TextInputLayout inputTextPrevVisTextDate = ViewBindings.findChildViewById(rootView, id);
      if (inputTextPrevVisTextDate == null) {
        break missingId;
      }

      id = R.id.input_textPrevVisText_title;
      TextInputLayout inputTextPrevVisTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTextPrevVisTextTitle == null) {
        break missingId;
      }

      id = R.id.input_textRecommendText_title;
      TextInputLayout inputTextRecommendTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTextRecommendTextTitle == null) {
        break missingId;
      }

      id = R.id.photo_container;
      LinearLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.photo_container_goods;
      LinearLayout photoContainerGoods = ViewBindings.findChildViewById(rootView, id);
      if (photoContainerGoods == null) {
        break missingId;
      }

      // Field names are these ids with underscores dropped and the next letter capitalised, so
      // photo_listView becomes photoListView and renaming an id in the layout renames its field.
      id = R.id.photo_listView;
      RecyclerView photoListView = ViewBindings.findChildViewById(rootView, id);
      if (photoListView == null) {
        break missingId;
      }

      id = R.id.photo_listView_goods;
      RecyclerView photoListViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (photoListViewGoods == null) {
        break missingId;
      }

      id = R.id.photo_prev_container;
      LinearLayout photoPrevContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoPrevContainer == null) {
        break missingId;
      }

      id = R.id.photo_prev_listView;
      RecyclerView photoPrevListView = ViewBindings.findChildViewById(rootView, id);
      if (photoPrevListView == null) {
        break missingId;
      }

      id = R.id.textPrevVis;
      AutoCompleteTextView textPrevVis = ViewBindings.findChildViewById(rootView, id);
      if (textPrevVis == null) {
        break missingId;
      }

      id = R.id.textPrevVis_creator;
      AutoCompleteTextView textPrevVisCreator = ViewBindings.findChildViewById(rootView, id);
      if (textPrevVisCreator == null) {
        break missingId;
      }

      id = R.id.textPrevVis_date;
      AutoCompleteTextView textPrevVisDate = ViewBindings.findChildViewById(rootView, id);
      if (textPrevVisDate == null) {
        break missingId;
      }

      id = R.id.textQuest;
      TextView textQuest = ViewBindings.findChildViewById(rootView, id);
      if (textQuest == null) {
        break missingId;
      }

      id = R.id.textRecommend;
      AutoCompleteTextView textRecommend = ViewBindings.findChildViewById(rootView, id);
      if (textRecommend == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeeded; the cast then needs the root itself to be a
      // LinearLayout, which bind does not check before this point.
      return new LayoutDialogQuestGridBinding((LinearLayout) rootView, addPhotoContainer,
          answerPhotoContainer, answerYesNoBlock, answerYesNoContainer, btnAnswerNo, btnAnswerYes,
          btnAnswerYesNoClear, btnClearAnswer, btnClearComment, buttonC2, buttonCannotAnswer2,
          buttonPhoto2, eanContainer, eanGoodsError, eanGoodsImage, eanGoodsTitle, imageButtonCannot,
          imageButtonScanner, inputAnswer, inputAnswerTitle, inputComments, inputCommentsTitle,
          inputPrevComments, inputPrevCommentsTitle, inputTextPrevVisTextCreator,
          inputTextPrevVisTextDate, inputTextPrevVisTextTitle, inputTextRecommendTextTitle,
          photoContainer, photoContainerGoods, photoListView, photoListViewGoods, photoPrevContainer,
          photoPrevListView, textPrevVis, textPrevVisCreator, textPrevVisDate, textQuest,
          textRecommend);
    }
    // getResourceName turns the remembered id into its full package:type/entry name, so the
    // message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
