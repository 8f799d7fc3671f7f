/*
 * Wraps a view tree inflated from R.layout.layout_dialog_sync_files_message, exposing two
 * TextViews, textCountFiles and textPB, as final fields. Unlike the other sync bindings it has no
 * ProgressBar. bind checks both IDs in order and constructs the binding or throws
 * NullPointerException naming the first missing one.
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

public final class LayoutDialogSyncFilesMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCountFiles;

  @NonNull
  public final TextView textPB;

  private LayoutDialogSyncFilesMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCountFiles, @NonNull TextView textPB) {
    this.rootView = rootView;
    this.textCountFiles = textCountFiles;
    this.textPB = textPB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSyncFilesMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSyncFilesMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself; addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_sync_files_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSyncFilesMessageBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in order; the first missing ID is reported.
    int id;
    // A break skips the return and lands on the exception code with id at the failed lookup.
    missingId: {
      id = R.id.textCountFiles;
      TextView textCountFiles = ViewBindings.findChildViewById(rootView, id);
      if (textCountFiles == null) {
        break missingId;
      }

      id = R.id.textPB;
      TextView textPB = ViewBindings.findChildViewById(rootView, id);
      if (textPB == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new LayoutDialogSyncFilesMessageBinding((LinearLayout) rootView, textCountFiles,
          textPB);
    }
    // If both views are missing, textCountFiles is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
