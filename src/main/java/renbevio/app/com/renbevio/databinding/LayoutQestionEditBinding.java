/*
 * Binds the widgets of the layout_qestion_edit layout to typed final fields, so callers reach each
 * one without repeated lookups. Both inflate methods end in bind, and bind also takes a root that
 * was inflated elsewhere. bind looks up every child id in a fixed order and calls the private
 * constructor only after all of them were found, so every public field of a built instance refers
 * to a real view. A missing id stops the lookups and raises a NullPointerException naming that id,
 * and the root itself must be a RelativeLayout.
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.controlls.InstantAutoComplete;

public final class LayoutQestionEditBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out only through getRoot; bind casts it to
   * RelativeLayout only after all child lookups pass, so a root of another class fails with
   * ClassCastException at that point and no instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout additionalInfoLayout;

  @NonNull
  public final Button buttonC;

  @NonNull
  public final Button buttonCle;

  @NonNull
  public final TextInputLayout commentsTextLay;

  @NonNull
  public final ImageButton imageButtonCannot;

  @NonNull
  public final ImageButton imageButtonScanner;

  @NonNull
  public final ImageButton imagePhotoButton;

  @NonNull
  public final ImageView imageViewHideShowAddInfo;

  @NonNull
  public final AutoCompleteTextView inputAnswer;

  @NonNull
  public final AutoCompleteTextView inputAnswerNotHide;

  @NonNull
  public final TextInputLayout inputAnswerTitle;

  /**
   * Declared as the app's InstantAutoComplete type, so the view under input_comments must be that
   * class or a subclass, otherwise the assignment in bind throws ClassCastException instead of
   * reporting a missing view.
   */
  @NonNull
  public final InstantAutoComplete inputComments;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout inputTextPrevVisTextDate;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView photoCounter;

  /**
   * The binding only stores this RecyclerView; nothing here sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView photoListView;

  @NonNull
  public final AppCompatRadioButton radioButtonRecomend;

  /**
   * bind looks this group and the three radio buttons up independently, each by its own id,
   * without checking that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup radioGroupTesNo;

  @NonNull
  public final AppCompatRadioButton radioNo;

  @NonNull
  public final AppCompatRadioButton radioYes;

  @NonNull
  public final TextView textAim;

  @NonNull
  public final TextView textPrevRes;

  @NonNull
  public final TextView textPrevRes2;

  @NonNull
  public final TextView textPrevVisDate;

  @NonNull
  public final TextView textViewBrand;

  @NonNull
  public final TextView textViewCategory;

  @NonNull
  public final TextView textViewIndexCp;

  @NonNull
  public final TextView textViewIndexValueCp;

  @NonNull
  public final TextView textViewPeriodDate;

  @NonNull
  public final TextView textViewPrevVisit;

  @NonNull
  public final LinearLayout textViewPrevVisitLay;

  @NonNull
  public final TextView textViewQName;

  @NonNull
  public final TextView textViewRecommendValue;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument unchanged and
   * runs no checks itself, relying on bind having already rejected every null lookup.
   */
  private LayoutQestionEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout additionalInfoLayout, @NonNull Button buttonC, @NonNull Button buttonCle,
      @NonNull TextInputLayout commentsTextLay, @NonNull ImageButton imageButtonCannot,
      @NonNull ImageButton imageButtonScanner, @NonNull ImageButton imagePhotoButton,
      @NonNull ImageView imageViewHideShowAddInfo, @NonNull AutoCompleteTextView inputAnswer,
      @NonNull AutoCompleteTextView inputAnswerNotHide, @NonNull TextInputLayout inputAnswerTitle,
      @NonNull InstantAutoComplete inputComments, @NonNull LinearLayout inputLayout,
      @NonNull LinearLayout inputTextPrevVisTextDate, @NonNull LinearLayout linearLayout3,
      @NonNull TextView photoCounter, @NonNull RecyclerView photoListView,
      @NonNull AppCompatRadioButton radioButtonRecomend, @NonNull RadioGroup radioGroupTesNo,
      @NonNull AppCompatRadioButton radioNo, @NonNull AppCompatRadioButton radioYes,
      @NonNull TextView textAim, @NonNull TextView textPrevRes, @NonNull TextView textPrevRes2,
      @NonNull TextView textPrevVisDate, @NonNull TextView textViewBrand,
      @NonNull TextView textViewCategory, @NonNull TextView textViewIndexCp,
      @NonNull TextView textViewIndexValueCp, @NonNull TextView textViewPeriodDate,
      @NonNull TextView textViewPrevVisit, @NonNull LinearLayout textViewPrevVisitLay,
      @NonNull TextView textViewQName, @NonNull TextView textViewRecommendValue) {
    this.rootView = rootView;
    this.additionalInfoLayout = additionalInfoLayout;
    this.buttonC = buttonC;
    this.buttonCle = buttonCle;
    this.commentsTextLay = commentsTextLay;
    this.imageButtonCannot = imageButtonCannot;
    this.imageButtonScanner = imageButtonScanner;
    this.imagePhotoButton = imagePhotoButton;
    this.imageViewHideShowAddInfo = imageViewHideShowAddInfo;
    this.inputAnswer = inputAnswer;
    this.inputAnswerNotHide = inputAnswerNotHide;
    this.inputAnswerTitle = inputAnswerTitle;
    this.inputComments = inputComments;
    this.inputLayout = inputLayout;
    this.inputTextPrevVisTextDate = inputTextPrevVisTextDate;
    this.linearLayout3 = linearLayout3;
    this.photoCounter = photoCounter;
    this.photoListView = photoListView;
    this.radioButtonRecomend = radioButtonRecomend;
    this.radioGroupTesNo = radioGroupTesNo;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.textAim = textAim;
    this.textPrevRes = textPrevRes;
    this.textPrevRes2 = textPrevRes2;
    this.textPrevVisDate = textPrevVisDate;
    this.textViewBrand = textViewBrand;
    this.textViewCategory = textViewCategory;
    this.textViewIndexCp = textViewIndexCp;
    this.textViewIndexValueCp = textViewIndexValueCp;
    this.textViewPeriodDate = textViewPeriodDate;
    this.textViewPrevVisit = textViewPrevVisit;
    this.textViewPrevVisitLay = textViewPrevVisitLay;
    this.textViewQName = textViewQName;
    this.textViewRecommendValue = textViewRecommendValue;
  }

  /**
   * Returns RelativeLayout instead of the View declared by ViewBinding, a covariant override that
   * lets callers use RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, LayoutInflater gives the root no
   * layout params from the XML, so the caller must supply them when adding the root to a
   * container.
   */
  @NonNull
  public static LayoutQestionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater so the root's layout params are generated for that parent
   * type, but never lets the inflater attach; attachment, if requested, is done by addView. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly and
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static LayoutQestionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_qestion_edit, parent, false);
    // Attachment happens before bind, so bind sees the same child tree either way; only whether
    // the root has a parent differs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view or class-mismatch failure from bind surfaces from inflate unchanged, after
    // the tree was built and possibly already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; the view passed in becomes the binding's
   * root and is never copied.
   */
  @NonNull
  public static LayoutQestionEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block acts as a forward jump: each break skips straight to the exception below,
    // leaving id set to the view that was not found, and the return inside the block is reached
    // only when every lookup succeeds.
    missingId: {
      id = R.id.additional_info_layout;
      // findChildViewById is generic, so the declared local type decides the cast; a view of
      // another class under this id throws ClassCastException here instead of returning null.
      LinearLayout additionalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoLayout == null) {
        break missingId;
      }

      id = R.id.buttonC;
      Button buttonC = ViewBindings.findChildViewById(rootView, id);
      if (buttonC == null) {
        break missingId;
      }

      id = R.id.buttonCle;
      Button buttonCle = ViewBindings.findChildViewById(rootView, id);
      if (buttonCle == null) {
        break missingId;
      }

      id = R.id.comments_text_lay;
      TextInputLayout commentsTextLay = ViewBindings.findChildViewById(rootView, id);
      if (commentsTextLay == null) {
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

      id = R.id.imagePhotoButton;
      ImageButton imagePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (imagePhotoButton == null) {
        break missingId;
      }

      id = R.id.imageView_hide_show_addInfo;
      ImageView imageViewHideShowAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHideShowAddInfo == null) {
        break missingId;
      }

      // Example: if every view except input_answer exists, id holds R.id.input_answer when the
      // break runs and the message names input_answer; ids after it are never looked up, so a
      // second missing view stays unreported until the first one is present.
      id = R.id.input_answer;
      AutoCompleteTextView inputAnswer = ViewBindings.findChildViewById(rootView, id);
      if (inputAnswer == null) {
        break missingId;
      }

      id = R.id.input_answer_not_hide;
      AutoCompleteTextView inputAnswerNotHide = ViewBindings.findChildViewById(rootView, id);
      if (inputAnswerNotHide == null) {
        break missingId;
      }

      id = R.id.input_answer_title;
      TextInputLayout inputAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputAnswerTitle == null) {
        break missingId;
      }

      id = R.id.input_comments;
      InstantAutoComplete inputComments = ViewBindings.findChildViewById(rootView, id);
      if (inputComments == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_textPrevVisText_date;
      LinearLayout inputTextPrevVisTextDate = ViewBindings.findChildViewById(rootView, id);
      if (inputTextPrevVisTextDate == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.photo_counter;
      TextView photoCounter = ViewBindings.findChildViewById(rootView, id);
      if (photoCounter == null) {
        break missingId;
      }

      id = R.id.photo_listView;
      RecyclerView photoListView = ViewBindings.findChildViewById(rootView, id);
      if (photoListView == null) {
        break missingId;
      }

      id = R.id.radio_button_recomend;
      AppCompatRadioButton radioButtonRecomend = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRecomend == null) {
        break missingId;
      }

      id = R.id.radioGroupTesNo;
      RadioGroup radioGroupTesNo = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTesNo == null) {
        break missingId;
      }

      id = R.id.radio_no;
      AppCompatRadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      AppCompatRadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.textAim;
      TextView textAim = ViewBindings.findChildViewById(rootView, id);
      if (textAim == null) {
        break missingId;
      }

      id = R.id.textPrevRes;
      TextView textPrevRes = ViewBindings.findChildViewById(rootView, id);
      if (textPrevRes == null) {
        break missingId;
      }

      id = R.id.textPrevRes2;
      TextView textPrevRes2 = ViewBindings.findChildViewById(rootView, id);
      if (textPrevRes2 == null) {
        break missingId;
      }

      id = R.id.textPrevVis_date;
      TextView textPrevVisDate = ViewBindings.findChildViewById(rootView, id);
      if (textPrevVisDate == null) {
        break missingId;
      }

      id = R.id.textView_brand;
      TextView textViewBrand = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrand == null) {
        break missingId;
      }

      id = R.id.textView_category;
      TextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = R.id.textView_index_cp;
      TextView textViewIndexCp = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndexCp == null) {
        break missingId;
      }

      id = R.id.textView_index_value_cp;
      TextView textViewIndexValueCp = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndexValueCp == null) {
        break missingId;
      }

      id = R.id.textViewPeriodDate;
      TextView textViewPeriodDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPeriodDate == null) {
        break missingId;
      }

      id = R.id.textViewPrevVisit;
      TextView textViewPrevVisit = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrevVisit == null) {
        break missingId;
      }

      id = R.id.textViewPrevVisitLay;
      LinearLayout textViewPrevVisitLay = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrevVisitLay == null) {
        break missingId;
      }

      id = R.id.textViewQName;
      TextView textViewQName = ViewBindings.findChildViewById(rootView, id);
      if (textViewQName == null) {
        break missingId;
      }

      id = R.id.textViewRecommendValue;
      TextView textViewRecommendValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecommendValue == null) {
        break missingId;
      }

      // The root cast happens only here, after all children were found, so a missing child is
      // reported before a wrong root class would be.
      return new LayoutQestionEditBinding((RelativeLayout) rootView, additionalInfoLayout, buttonC,
          buttonCle, commentsTextLay, imageButtonCannot, imageButtonScanner, imagePhotoButton,
          imageViewHideShowAddInfo, inputAnswer, inputAnswerNotHide, inputAnswerTitle,
          inputComments, inputLayout, inputTextPrevVisTextDate, linearLayout3, photoCounter,
          photoListView, radioButtonRecomend, radioGroupTesNo, radioNo, radioYes, textAim,
          textPrevRes, textPrevRes2, textPrevVisDate, textViewBrand, textViewCategory,
          textViewIndexCp, textViewIndexValueCp, textViewPeriodDate, textViewPrevVisit,
          textViewPrevVisitLay, textViewQName, textViewRecommendValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable resource name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
