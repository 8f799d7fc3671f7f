/*
 * Gives typed access to the views of the item_contacts layout, so callers use fields instead of
 * looking views up. inflate builds the view tree and hands its root to bind. bind checks that the
 * one required child is present and then builds the holder. The root view serves as both rootView
 * and contactsItem.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contactsItem;

  @NonNull
  public final TextView name;

  private ItemContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contactsItem, @NonNull TextView name) {
    this.rootView = rootView;
    this.contactsItem = contactsItem;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters while the next lines do the adding,
    // so bind always gets the inflated root and not the parent. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsBinding bind(@NonNull View rootView) {
    // The cast assumes the root is a ConstraintLayout. Any other root type throws a
    // ClassCastException here, before any id is checked.
    ConstraintLayout contactsItem = (ConstraintLayout) rootView;

    int id;
    // Breaking out of this block leaves id holding the lookup that failed. Only R.id.name is
    // checked, so the message can only name that view.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemContactsBinding((ConstraintLayout) rootView, contactsItem, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
