/*
 * Binds the dialog_contacts layout to typed fields: a RelativeLayout root and six views below it,
 * one of them an app-defined ContactsRecyclerView. Callers obtain an instance only through inflate
 * or bind. inflate inflates the layout, optionally adds it to a parent, then delegates to bind.
 * bind resolves every id and throws on the first one it cannot find, so a returned binding never
 * carries a null view.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.ui.widgets.recyclers.ContactsRecyclerView;

public final class DialogContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RelativeLayout constraintLayout2;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Declared with the app's ContactsRecyclerView class, so the view under R.id.rvContacts must be
   * an instance of it, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ContactsRecyclerView rvContacts;

  @NonNull
  public final TextView textView3;

  private DialogContactsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnCancel, @NonNull RelativeLayout constraintLayout2,
      @NonNull LinearLayout linearLayout5, @NonNull ContactsRecyclerView rvContacts,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.constraintLayout2 = constraintLayout2;
    this.linearLayout5 = linearLayout5;
    this.rvContacts = rvContacts;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; when attachToParent
    // is true, the root is added with addView, and a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first sets id, so when a null result breaks out of the labeled block, id still
   * names the view that was missing.
   */
  @NonNull
  public static DialogContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      RelativeLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      // The generic lookup returns the found view cast to ContactsRecyclerView; nothing here
      // checks the type beforehand.
      ContactsRecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root itself must be a RelativeLayout for
      // the cast to pass.
      return new DialogContactsBinding((RelativeLayout) rootView, btnAdd, btnCancel,
          constraintLayout2, linearLayout5, rvContacts, textView3);
    }
    // For instance, if btnCancel is missing, the block is left right after the second lookup, and
    // the message names R.id.btnCancel, whatever else is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
