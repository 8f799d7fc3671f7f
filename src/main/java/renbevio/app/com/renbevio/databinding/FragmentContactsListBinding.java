/*
 * Binds the fragment_contacts_list layout: a RelativeLayout root with a RecyclerView of contacts
 * and a ProgressWheel from the materialishprogress library. inflate produces the layout and then
 * calls bind. bind finds both children by id and returns a binding holding them, or throws naming
 * the first one absent. The fields give callers direct access to the list and the progress
 * indicator without repeated searches.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;

import renbevio.app.com.renbevio.R;

public final class FragmentContactsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listContacts;

  @NonNull
  public final ProgressWheel progressWheel;

  /**
   * Private; the only caller is bind, after both children are found.
   */
  private FragmentContactsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listContacts, @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.listContacts = listContacts;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the layout detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is the layout root; the manual addView applies the
    // flag and throws NullPointerException on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so the error after a break names the view that failed;
      // list_contacts is checked before progress_wheel.
      id = R.id.list_contacts;
      RecyclerView listContacts = ViewBindings.findChildViewById(rootView, id);
      if (listContacts == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      // The generic lookup casts to ProgressWheel at this assignment, so a view of another class
      // under progress_wheel throws ClassCastException, not the missing-view error.
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another type throws ClassCastException after both
      // lookups succeed.
      return new FragmentContactsListBinding((RelativeLayout) rootView, listContacts,
          progressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
