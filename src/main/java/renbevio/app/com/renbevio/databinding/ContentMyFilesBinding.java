/*
 * Binds the content_my_files layout, a RelativeLayout root holding one ListView, to the field
 * RAMSlistList. inflate builds the tree and bind checks that single id before constructing.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentMyFilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to the view with id RAMSlist_list; any class other than ListView there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ListView RAMSlistList;

  private ContentMyFilesBinding(@NonNull RelativeLayout rootView, @NonNull ListView RAMSlistList) {
    this.rootView = rootView;
    this.RAMSlistList = RAMSlistList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMyFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMyFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_my_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMyFilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a missing list always yields a message naming RAMSlist_list.
      id = R.id.RAMSlist_list;
      ListView RAMSlistList = ViewBindings.findChildViewById(rootView, id);
      if (RAMSlistList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ContentMyFilesBinding((RelativeLayout) rootView, RAMSlistList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
