/*
 * Binds the contact dialog layout to typed fields: a title, a scroll container, and edit fields
 * for person, position, phone, email and comments. inflate creates the tree from R.layout.contact
 * and passes its root to bind. bind checks the seven required ids in a fixed order, throws naming
 * the first one absent, and otherwise returns an immutable holder around the LinearLayout root.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The scroll container is bound as a child, so the edit fields further down are found through
   * the root's descendants rather than through this field.
   */
  @NonNull
  public final ScrollView addrContact;

  @NonNull
  public final EditText textComments;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final EditText textEmail;

  @NonNull
  public final EditText textPerson;

  @NonNull
  public final EditText textPhone1;

  @NonNull
  public final EditText textPosition;

  private ContactBinding(@NonNull LinearLayout rootView, @NonNull ScrollView addrContact,
      @NonNull EditText textComments, @NonNull TextView textDialogTitle,
      @NonNull EditText textEmail, @NonNull EditText textPerson, @NonNull EditText textPhone1,
      @NonNull EditText textPosition) {
    this.rootView = rootView;
    this.addrContact = addrContact;
    this.textComments = textComments;
    this.textDialogTitle = textDialogTitle;
    this.textEmail = textEmail;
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
  public static ContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which is what bind
    // needs. When attachToParent is set, addView attaches it afterwards, and that requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found;
    // with textEmail and textPhone1 both absent, textEmail is reported because it is checked
    // first.
    missingId: {
      id = R.id.addrContact;
      // findChildViewById returns null for an absent id, and its generic result is cast to the
      // declared type, so a view of the wrong class under this id throws ClassCastException.
      ScrollView addrContact = ViewBindings.findChildViewById(rootView, id);
      if (addrContact == null) {
        break missingId;
      }

      id = R.id.textComments;
      EditText textComments = ViewBindings.findChildViewById(rootView, id);
      if (textComments == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.textEmail;
      EditText textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textPerson;
      EditText textPerson = ViewBindings.findChildViewById(rootView, id);
      if (textPerson == null) {
        break missingId;
      }

      id = R.id.textPhone1;
      EditText textPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (textPhone1 == null) {
        break missingId;
      }

      id = R.id.textPosition;
      EditText textPosition = ViewBindings.findChildViewById(rootView, id);
      if (textPosition == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, which keeps every @NonNull field non-null;
      // the root must be a LinearLayout or the cast throws.
      return new ContactBinding((LinearLayout) rootView, addrContact, textComments, textDialogTitle,
          textEmail, textPerson, textPhone1, textPosition);
    }
    // getResourceName turns the failing id into a package:type/entry name so the exception shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
