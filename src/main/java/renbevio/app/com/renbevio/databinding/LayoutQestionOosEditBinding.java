/*
 * Binds the widgets of the layout_qestion_oos_edit layout to typed final fields. Either inflate
 * method or a direct bind call ends in the same lookup sequence, which checks each child id in a
 * fixed order. The private constructor runs only when every lookup found a view, so all public
 * fields of an instance are non-null. A missing id stops the sequence with a NullPointerException
 * that names it, and a root that is not a RelativeLayout fails at the final cast.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class LayoutQestionOosEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageEnterDate;

  @NonNull
  public final ImageView ImageViewReason;

  /**
   * checkBoxNo and checkBoxYes are separate fields looked up by their own ids; nothing in bind
   * links them, so whether both can be checked at once is not decided here.
   */
  @NonNull
  public final CheckBox checkBoxNo;

  @NonNull
  public final CheckBox checkBoxYes;

  @NonNull
  public final LinearLayout commentsOosLay;

  @NonNull
  public final TextView itemHeaderName;

  @NonNull
  public final LinearLayout layOos;

  @NonNull
  public final LinearLayout panelOosButtons;

  @NonNull
  public final AutoCompleteTextView textViewCommentsValue;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewTextDate;

  /**
   * Private, so instances come only from bind, after all eleven child lookups returned a view.
   */
  private LayoutQestionOosEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ImageEnterDate, @NonNull ImageView ImageViewReason,
      @NonNull CheckBox checkBoxNo, @NonNull CheckBox checkBoxYes,
      @NonNull LinearLayout commentsOosLay, @NonNull TextView itemHeaderName,
      @NonNull LinearLayout layOos, @NonNull LinearLayout panelOosButtons,
      @NonNull AutoCompleteTextView textViewCommentsValue, @NonNull TextView textViewDate,
      @NonNull TextView textViewTextDate) {
    this.rootView = rootView;
    this.ImageEnterDate = ImageEnterDate;
    this.ImageViewReason = ImageViewReason;
    this.checkBoxNo = checkBoxNo;
    this.checkBoxYes = checkBoxYes;
    this.commentsOosLay = commentsOosLay;
    this.itemHeaderName = itemHeaderName;
    this.layOos = layOos;
    this.panelOosButtons = panelOosButtons;
    this.textViewCommentsValue = textViewCommentsValue;
    this.textViewDate = textViewDate;
    this.textViewTextDate = textViewTextDate;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so no cast is needed on the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout params from the XML until the caller adds it
   * somewhere.
   */
  @NonNull
  public static LayoutQestionOosEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent only to obtain fitting layout params, then attaches by hand when
   * asked; a true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static LayoutQestionOosEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_qestion_oos_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQestionOosEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each break jumps past the return to the throw below with id still holding the failed lookup.
    missingId: {
      id = R.id.ImageEnterDate;
      // The local's declared type sets the generic cast, so a view of another class under this id
      // throws ClassCastException instead of taking the missing-view path.
      ImageView ImageEnterDate = ViewBindings.findChildViewById(rootView, id);
      if (ImageEnterDate == null) {
        break missingId;
      }

      id = R.id.ImageViewReason;
      ImageView ImageViewReason = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewReason == null) {
        break missingId;
      }

      id = R.id.checkBoxNo;
      CheckBox checkBoxNo = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxNo == null) {
        break missingId;
      }

      id = R.id.checkBoxYes;
      CheckBox checkBoxYes = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxYes == null) {
        break missingId;
      }

      id = R.id.comments_oos_lay;
      LinearLayout commentsOosLay = ViewBindings.findChildViewById(rootView, id);
      if (commentsOosLay == null) {
        break missingId;
      }

      id = R.id.item_header_name;
      TextView itemHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderName == null) {
        break missingId;
      }

      id = R.id.lay_oos;
      LinearLayout layOos = ViewBindings.findChildViewById(rootView, id);
      if (layOos == null) {
        break missingId;
      }

      id = R.id.panel_oos_buttons;
      LinearLayout panelOosButtons = ViewBindings.findChildViewById(rootView, id);
      if (panelOosButtons == null) {
        break missingId;
      }

      id = R.id.textViewCommentsValue;
      AutoCompleteTextView textViewCommentsValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommentsValue == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      // Example: if only textViewTextDate is absent, all ten earlier lookups succeed, id ends as
      // R.id.textViewTextDate, and the message names that id.
      id = R.id.textViewTextDate;
      TextView textViewTextDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextDate == null) {
        break missingId;
      }

      return new LayoutQestionOosEditBinding((RelativeLayout) rootView, ImageEnterDate,
          ImageViewReason, checkBoxNo, checkBoxYes, commentsOosLay, itemHeaderName, layOos,
          panelOosButtons, textViewCommentsValue, textViewDate, textViewTextDate);
    }
    // getResourceName turns id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
