/*
 * Wraps the content_send_mail layout, whose root is a NestedScrollView, and exposes its thirteen
 * named children: four EditText inputs, five LinearLayout containers, an AppCompatButton and three
 * TextViews. The inflate overloads create the tree and pass it to bind. bind looks up the children
 * in a fixed order and either builds the binding with all thirteen or throws a
 * NullPointerException naming the first id it could not find. The fields are final and set once,
 * so the binding keeps pointing at the same views for the life of the object.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentSendMailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText inputCompany;

  @NonNull
  public final EditText inputPhoneSend;

  @NonNull
  public final EditText inputSendName;

  @NonNull
  public final EditText inputTextMess;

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

  /**
   * The view with id send_mail must be an AppCompatButton or a subclass when bind runs, or the
   * cast there throws.
   */
  @NonNull
  public final AppCompatButton sendMail;

  @NonNull
  public final TextView textIpPhone1;

  @NonNull
  public final TextView textIpPhone2;

  @NonNull
  public final TextView textIpPhone3;

  /**
   * Private; bind is its only caller and passes the children in the same order as its lookups.
   */
  private ContentSendMailBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText inputCompany, @NonNull EditText inputPhoneSend,
      @NonNull EditText inputSendName, @NonNull EditText inputTextMess,
      @NonNull LinearLayout ipPhone1, @NonNull LinearLayout ipPhone2,
      @NonNull LinearLayout ipPhone3, @NonNull LinearLayout ipTelegram,
      @NonNull LinearLayout ipViber, @NonNull AppCompatButton sendMail,
      @NonNull TextView textIpPhone1, @NonNull TextView textIpPhone2,
      @NonNull TextView textIpPhone3) {
    this.rootView = rootView;
    this.inputCompany = inputCompany;
    this.inputPhoneSend = inputPhoneSend;
    this.inputSendName = inputSendName;
    this.inputTextMess = inputTextMess;
    this.ipPhone1 = ipPhone1;
    this.ipPhone2 = ipPhone2;
    this.ipPhone3 = ipPhone3;
    this.ipTelegram = ipTelegram;
    this.ipViber = ipViber;
    this.sendMail = sendMail;
    this.textIpPhone1 = textIpPhone1;
    this.textIpPhone2 = textIpPhone2;
    this.textIpPhone3 = textIpPhone3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSendMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSendMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated against parent for layout params but not attached, so it stays the
    // NestedScrollView that bind casts.
    View root = inflater.inflate(R.layout.content_send_mail, parent, false);
    // Only valid with a non-null parent; the root is added after inflation as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSendMailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Thirteen lookups run in field order. If input_company through ip_viber are found but
    // send_mail is not, id is left at R.id.send_mail and the three text_ip_phone lookups are
    // skipped.
    missingId: {
      id = R.id.input_company;
      // The found view is cast to EditText at this assignment, so a wrong widget type throws
      // ClassCastException here rather than breaking out.
      EditText inputCompany = ViewBindings.findChildViewById(rootView, id);
      if (inputCompany == null) {
        break missingId;
      }

      id = R.id.input_phone_send;
      EditText inputPhoneSend = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneSend == null) {
        break missingId;
      }

      id = R.id.input_send_name;
      EditText inputSendName = ViewBindings.findChildViewById(rootView, id);
      if (inputSendName == null) {
        break missingId;
      }

      id = R.id.input_text_mess;
      EditText inputTextMess = ViewBindings.findChildViewById(rootView, id);
      if (inputTextMess == null) {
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

      id = R.id.send_mail;
      AppCompatButton sendMail = ViewBindings.findChildViewById(rootView, id);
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

      // This cast requires the layout's top element to be a NestedScrollView, and it runs only
      // after every child lookup has succeeded.
      return new ContentSendMailBinding((NestedScrollView) rootView, inputCompany, inputPhoneSend,
          inputSendName, inputTextMess, ipPhone1, ipPhone2, ipPhone3, ipTelegram, ipViber, sendMail,
          textIpPhone1, textIpPhone2, textIpPhone3);
    }
    // Turns the integer id into its resource name, so the exception text identifies the view,
    // ending in id/send_mail when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
