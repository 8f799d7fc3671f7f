/*
 * Binds the content_feedback layout, a ConstraintLayout root, to 26 typed child views. These are
 * EditTexts, ImageButtons, a CheckBox with two RelativeLayout containers, LinearLayout rows,
 * TextViews, a NestedScrollView, a RecyclerView and a Button. inflate builds the tree and passes
 * it to bind. bind checks each id in a fixed order and hands all found views to the private
 * constructor in one call, and the constructor only stores them. Any absent id stops bind with a
 * NullPointerException naming that id, so a finished binding never holds a null field.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addBackupButton and addScrshotButton are ImageButtons, so they carry an image and no text of
   * their own.
   */
  @NonNull
  public final ImageButton addBackupButton;

  @NonNull
  public final CheckBox addBackupCheckbox;

  @NonNull
  public final RelativeLayout addBackupContainer;

  /**
   * A second RelativeLayout, looked up after add_backup_container under its own id; the two
   * containers are separate views.
   */
  @NonNull
  public final RelativeLayout addBackupContainerCheckbox;

  @NonNull
  public final ImageButton addScrshotButton;

  /**
   * Typed as a TextView, so only TextView methods are reachable without a cast. The view at
   * btnRunEmergencyMode may be a TextView or any subclass, such as a Button.
   */
  @NonNull
  public final TextView btnRunEmergencyMode;

  @NonNull
  public final EditText inputBodyMail;

  @NonNull
  public final EditText inputTitle;

  /**
   * ipPhone1 to ipPhone3, ipTelegram and ipViber are LinearLayouts. The phone rows have separate
   * TextView fields, textIpPhone1 to textIpPhone3, bound under their own ids.
   */
  @NonNull
  public final LinearLayout ipPhone1;

  @NonNull
  public final LinearLayout ipPhone2;

  @NonNull
  public final LinearLayout ipPhone3;

  @NonNull
  public final LinearLayout ipTelegram;

  @NonNull
  public final LinearLayout ipViber;

  @NonNull
  public final TextView myFIO;

  @NonNull
  public final TextView myFilial;

  @NonNull
  public final TextView myLogin;

  @NonNull
  public final TextView myOrgStruct;

  /**
   * Unlike myFIO, myFilial, myLogin, myOrgStruct and myType, which are TextViews, myPhone is an
   * EditText and so accepts user input.
   */
  @NonNull
  public final EditText myPhone;

  @NonNull
  public final TextView myType;

  /**
   * A child NestedScrollView found by id, distinct from the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * No adapter or layout manager is set here, so the RecyclerView shows no items until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView photoListView;

  @NonNull
  public final Button sendMail;

  @NonNull
  public final TextView textIpPhone1;

  @NonNull
  public final TextView textIpPhone2;

  @NonNull
  public final TextView textIpPhone3;

  @NonNull
  public final TextView textViewInfoWork;

  /**
   * Arguments arrive in the same order bind looks the views up. No checks are done here because
   * bind has already rejected nulls.
   */
  private ContentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addBackupButton, @NonNull CheckBox addBackupCheckbox,
      @NonNull RelativeLayout addBackupContainer,
      @NonNull RelativeLayout addBackupContainerCheckbox,
      @NonNull ImageButton addScrshotButton, @NonNull TextView btnRunEmergencyMode,
      @NonNull EditText inputBodyMail, @NonNull EditText inputTitle, @NonNull LinearLayout ipPhone1,
      @NonNull LinearLayout ipPhone2, @NonNull LinearLayout ipPhone3,
      @NonNull LinearLayout ipTelegram, @NonNull LinearLayout ipViber, @NonNull TextView myFIO,
      @NonNull TextView myFilial, @NonNull TextView myLogin, @NonNull TextView myOrgStruct,
      @NonNull EditText myPhone, @NonNull TextView myType, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView photoListView, @NonNull Button sendMail,
      @NonNull TextView textIpPhone1, @NonNull TextView textIpPhone2,
      @NonNull TextView textIpPhone3, @NonNull TextView textViewInfoWork) {
    this.rootView = rootView;
    this.addBackupButton = addBackupButton;
    this.addBackupCheckbox = addBackupCheckbox;
    this.addBackupContainer = addBackupContainer;
    this.addBackupContainerCheckbox = addBackupContainerCheckbox;
    this.addScrshotButton = addScrshotButton;
    this.btnRunEmergencyMode = btnRunEmergencyMode;
    this.inputBodyMail = inputBodyMail;
    this.inputTitle = inputTitle;
    this.ipPhone1 = ipPhone1;
    this.ipPhone2 = ipPhone2;
    this.ipPhone3 = ipPhone3;
    this.ipTelegram = ipTelegram;
    this.ipViber = ipViber;
    this.myFIO = myFIO;
    this.myFilial = myFilial;
    this.myLogin = myLogin;
    this.myOrgStruct = myOrgStruct;
    this.myPhone = myPhone;
    this.myType = myType;
    this.nestedScrollView = nestedScrollView;
    this.photoListView = photoListView;
    this.sendMail = sendMail;
    this.textIpPhone1 = textIpPhone1;
    this.textIpPhone2 = textIpPhone2;
    this.textIpPhone3 = textIpPhone3;
    this.textViewInfoWork = textViewInfoWork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attachment happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, so breaking out of this block leaves id set to the first
    // view found missing. Since add_backup_button is first, a layout missing everything reports
    // that id.
    missingId: {
      id = R.id.add_backup_button;
      ImageButton addBackupButton = ViewBindings.findChildViewById(rootView, id);
      if (addBackupButton == null) {
        break missingId;
      }

      id = R.id.add_backup_checkbox;
      CheckBox addBackupCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addBackupCheckbox == null) {
        break missingId;
      }

      id = R.id.add_backup_container;
      RelativeLayout addBackupContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBackupContainer == null) {
        break missingId;
      }

      id = R.id.add_backup_container_checkbox;
      RelativeLayout addBackupContainerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addBackupContainerCheckbox == null) {
        break missingId;
      }

      id = R.id.add_scrshot_button;
      ImageButton addScrshotButton = ViewBindings.findChildViewById(rootView, id);
      if (addScrshotButton == null) {
        break missingId;
      }

      // This id is camelCase while most ids here use underscores; the lookup uses the R constant
      // exactly as declared, so neither spelling can be changed on one side only.
      id = R.id.btnRunEmergencyMode;
      TextView btnRunEmergencyMode = ViewBindings.findChildViewById(rootView, id);
      if (btnRunEmergencyMode == null) {
        break missingId;
      }

      id = R.id.input_body_mail;
      EditText inputBodyMail = ViewBindings.findChildViewById(rootView, id);
      if (inputBodyMail == null) {
        break missingId;
      }

      id = R.id.input_title;
      EditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.ip_phone_1;
      LinearLayout ipPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (ipPhone1 == null) {
        break missingId;
      }

      id = R.id.ip_phone_2;
      LinearLayout ipPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (ipPhone2 == null) {
        break missingId;
      }

      id = R.id.ip_phone_3;
      LinearLayout ipPhone3 = ViewBindings.findChildViewById(rootView, id);
      if (ipPhone3 == null) {
        break missingId;
      }

      id = R.id.ip_telegram;
      LinearLayout ipTelegram = ViewBindings.findChildViewById(rootView, id);
      if (ipTelegram == null) {
        break missingId;
      }

      id = R.id.ip_viber;
      LinearLayout ipViber = ViewBindings.findChildViewById(rootView, id);
      if (ipViber == null) {
        break missingId;
      }

      id = R.id.myFIO;
      TextView myFIO = ViewBindings.findChildViewById(rootView, id);
      if (myFIO == null) {
        break missingId;
      }

      id = R.id.myFilial;
      TextView myFilial = ViewBindings.findChildViewById(rootView, id);
      if (myFilial == null) {
        break missingId;
      }

      id = R.id.myLogin;
      TextView myLogin = ViewBindings.findChildViewById(rootView, id);
      if (myLogin == null) {
        break missingId;
      }

      id = R.id.myOrgStruct;
      TextView myOrgStruct = ViewBindings.findChildViewById(rootView, id);
      if (myOrgStruct == null) {
        break missingId;
      }

      id = R.id.myPhone;
      EditText myPhone = ViewBindings.findChildViewById(rootView, id);
      if (myPhone == null) {
        break missingId;
      }

      id = R.id.myType;
      TextView myType = ViewBindings.findChildViewById(rootView, id);
      if (myType == null) {
        break missingId;
      }

      // Only children of rootView are searched, so the root ConstraintLayout itself never matches
      // this id.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.photo_listView;
      RecyclerView photoListView = ViewBindings.findChildViewById(rootView, id);
      if (photoListView == null) {
        break missingId;
      }

      id = R.id.send_mail;
      Button sendMail = ViewBindings.findChildViewById(rootView, id);
      if (sendMail == null) {
        break missingId;
      }

      id = R.id.text_ip_phone_1;
      TextView textIpPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (textIpPhone1 == null) {
        break missingId;
      }

      id = R.id.text_ip_phone_2;
      TextView textIpPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (textIpPhone2 == null) {
        break missingId;
      }

      id = R.id.text_ip_phone_3;
      TextView textIpPhone3 = ViewBindings.findChildViewById(rootView, id);
      if (textIpPhone3 == null) {
        break missingId;
      }

      id = R.id.textViewInfoWork;
      TextView textViewInfoWork = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoWork == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ContentFeedbackBinding((ConstraintLayout) rootView, addBackupButton,
          addBackupCheckbox, addBackupContainer, addBackupContainerCheckbox, addScrshotButton,
          btnRunEmergencyMode, inputBodyMail, inputTitle, ipPhone1, ipPhone2, ipPhone3, ipTelegram,
          ipViber, myFIO, myFilial, myLogin, myOrgStruct, myPhone, myType, nestedScrollView,
          photoListView, sendMail, textIpPhone1, textIpPhone2, textIpPhone3, textViewInfoWork);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
