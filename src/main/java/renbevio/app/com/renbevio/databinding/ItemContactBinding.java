/*
 * Binds item_contact, a LinearLayout root with two required TextViews. inflate builds the tree and
 * passes its root to bind, which resolves name_contact and phone_numb by id, also exposes the root
 * as tableRowQuest, and throws naming the first absent id.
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

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameContact;

  @NonNull
  public final TextView phoneNumb;

  /**
   * Same object as rootView, obtained in bind by casting the root.
   */
  @NonNull
  public final LinearLayout tableRowQuest;

  private ItemContactBinding(@NonNull LinearLayout rootView, @NonNull TextView nameContact,
      @NonNull TextView phoneNumb, @NonNull LinearLayout tableRowQuest) {
    this.rootView = rootView;
    this.nameContact = nameContact;
    this.phoneNumb = phoneNumb;
    this.tableRowQuest = tableRowQuest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item's own root for bind; addView runs only when asked and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.name_contact;
      TextView nameContact = ViewBindings.findChildViewById(rootView, id);
      if (nameContact == null) {
        break missingId;
      }

      id = R.id.phone_numb;
      TextView phoneNumb = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumb == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root of another type with both TextViews present
      // fails here with ClassCastException.
      LinearLayout tableRowQuest = (LinearLayout) rootView;

      return new ItemContactBinding((LinearLayout) rootView, nameContact, phoneNumb,
          tableRowQuest);
    }
    // With nameContact and phoneNumb both absent, the lookups stop at name_contact and only that
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
