/*
 * Holds the four children of the content_res_copy layout, a ListView, two EditTexts and a Button,
 * under a RelativeLayout root. inflate builds the tree and passes it to bind. bind finds
 * backup_list, backup_list_cap, btnBackUp and lastBackUp in that order and builds the object only
 * when all four exist; otherwise it throws a NullPointerException naming the first id not found.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentResCopyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView backupList;

  /**
   * Declared as EditText, so bind fails with ClassCastException if the view with this id is a
   * plain TextView.
   */
  @NonNull
  public final EditText backupListCap;

  @NonNull
  public final Button btnBackUp;

  @NonNull
  public final EditText lastBackUp;

  private ContentResCopyBinding(@NonNull RelativeLayout rootView, @NonNull ListView backupList,
      @NonNull EditText backupListCap, @NonNull Button btnBackUp, @NonNull EditText lastBackUp) {
    this.rootView = rootView;
    this.backupList = backupList;
    this.backupListCap = backupListCap;
    this.btnBackUp = btnBackUp;
    this.lastBackUp = lastBackUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentResCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentResCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the inflater does not attach the root.
    View root = inflater.inflate(R.layout.content_res_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentResCopyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If backup_list is found but backup_list_cap is not, id is left at R.id.backup_list_cap and
    // the btnBackUp and lastBackUp lookups are skipped.
    missingId: {
      id = R.id.backup_list;
      ListView backupList = ViewBindings.findChildViewById(rootView, id);
      if (backupList == null) {
        break missingId;
      }

      id = R.id.backup_list_cap;
      EditText backupListCap = ViewBindings.findChildViewById(rootView, id);
      if (backupListCap == null) {
        break missingId;
      }

      id = R.id.btnBackUp;
      Button btnBackUp = ViewBindings.findChildViewById(rootView, id);
      if (btnBackUp == null) {
        break missingId;
      }

      id = R.id.lastBackUp;
      EditText lastBackUp = ViewBindings.findChildViewById(rootView, id);
      if (lastBackUp == null) {
        break missingId;
      }

      // The cast to RelativeLayout succeeds only if the layout's top element is one, and it runs
      // after all four children are found.
      return new ContentResCopyBinding((RelativeLayout) rootView, backupList, backupListCap,
          btnBackUp, lastBackUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
