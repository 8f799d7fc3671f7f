/*
 * Wraps a view tree inflated from R.layout.layout_dialog_sync_file_single, exposing fileName, pb
 * and textPB as final fields. Its children and lookup order match LayoutDialogSyncFilesBinding;
 * only the layout resource differs. bind constructs the binding when all three IDs are found and
 * otherwise throws NullPointerException naming the first missing one.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class LayoutDialogSyncFileSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView textPB;

  private LayoutDialogSyncFileSingleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileName, @NonNull ProgressBar pb, @NonNull TextView textPB) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.pb = pb;
    this.textPB = textPB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSyncFileSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSyncFileSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root to bind; when attachToParent is true, addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_sync_file_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSyncFileSingleBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in order; the first missing ID is reported.
    int id;
    // Any break skips the return and falls through to the throw.
    missingId: {
      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.textPB;
      TextView textPB = ViewBindings.findChildViewById(rootView, id);
      if (textPB == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutDialogSyncFileSingleBinding((LinearLayout) rootView, fileName, pb, textPB);
    }
    // id still holds the lookup that failed, so getResourceName yields a name such as
    // renbevio.app.com.renbevio:id/pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
