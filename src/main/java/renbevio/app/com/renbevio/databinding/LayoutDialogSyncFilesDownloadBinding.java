/*
 * Wraps a view tree inflated from R.layout.layout_dialog_sync_files_download, exposing pb, textPB
 * and textTitle as final fields, the same set as LayoutDialogSyncBlobBinding over a different
 * layout. bind looks the three IDs up in order and either constructs the binding or throws
 * NullPointerException with the first missing ID.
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

public final class LayoutDialogSyncFilesDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView textPB;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; instances come only from bind once every child was found.
   */
  private LayoutDialogSyncFilesDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pb, @NonNull TextView textPB, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.pb = pb;
    this.textPB = textPB;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSyncFilesDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attachment: the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSyncFilesDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the return value the layout's own root for bind, while parent, if given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_dialog_sync_files_download, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSyncFilesDownloadBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in order; the first missing ID is reported.
    int id;
    // Each break jumps over the return to the exception code, so only a failed lookup reaches it.
    missingId: {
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

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutDialogSyncFilesDownloadBinding((LinearLayout) rootView, pb, textPB,
          textTitle);
    }
    // Example: a layout without textTitle yields "Missing required view with ID:
    // renbevio.app.com.renbevio:id/textTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
