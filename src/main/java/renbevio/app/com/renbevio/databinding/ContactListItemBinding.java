/*
 * Binds one contact list row with five read-only labels: person, position, phone, email and
 * comments. inflate creates the row from R.layout.contact_list_item and hands the root to bind.
 * bind fetches each label by id, throws naming the first one missing, and otherwise returns an
 * immutable holder whose fields the caller fills for each contact.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContactListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textComments;

  @NonNull
  public final TextView textMail;

  @NonNull
  public final TextView textPerson;

  @NonNull
  public final TextView textPhone1;

  @NonNull
  public final TextView textPosition;

  /**
   * Private, so every instance comes from bind, which has already checked each label for null.
   */
  private ContactListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textComments,
      @NonNull TextView textMail, @NonNull TextView textPerson, @NonNull TextView textPhone1,
      @NonNull TextView textPosition) {
    this.rootView = rootView;
    this.textComments = textComments;
    this.textMail = textMail;
    this.textPerson = textPerson;
    this.textPhone1 = textPhone1;
    this.textPosition = textPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false builds the row's layout params for that
    // container but still returns the row root to bind. When attachToParent is true, addView
    // attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.contact_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labels are checked in declaration order; a row without textPerson and textPosition fails on
    // textPerson, since it is looked up first.
    missingId: {
      id = R.id.textComments;
      // Each label is assigned as a TextView, so any view whose class is TextView or a subclass
      // satisfies it; another view type under this id throws ClassCastException.
      TextView textComments = ViewBindings.findChildViewById(rootView, id);
      if (textComments == null) {
        break missingId;
      }

      id = R.id.textMail;
      TextView textMail = ViewBindings.findChildViewById(rootView, id);
      if (textMail == null) {
        break missingId;
      }

      id = R.id.textPerson;
      TextView textPerson = ViewBindings.findChildViewById(rootView, id);
      if (textPerson == null) {
        break missingId;
      }

      id = R.id.textPhone1;
      TextView textPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (textPhone1 == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = ViewBindings.findChildViewById(rootView, id);
      if (textPosition == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; if the row layout's top element has another type, this
      // throws ClassCastException instead of the missing-view error.
      return new ContactListItemBinding((LinearLayout) rootView, textComments, textMail, textPerson,
          textPhone1, textPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
