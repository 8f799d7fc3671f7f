/*
 * Wraps a view tree inflated from R.layout.layout_dialog_sync_files, exposing fileName, pb and
 * textPB as final fields. The inflate overloads pass the inflated root to bind, which looks up the
 * three IDs in that order and constructs the binding only when all are present. Otherwise bind
 * throws NullPointerException naming the first missing ID.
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

public final class LayoutDialogSyncFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView textPB;

  /**
   * Private; reached only from bind after all lookups succeeded.
   */
  private LayoutDialogSyncFilesBinding(@NonNull LinearLayout rootView, @NonNull TextView fileName,
      @NonNull ProgressBar pb, @NonNull TextView textPB) {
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
  public static LayoutDialogSyncFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSyncFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself, as bind needs; attaching happens below and throws
    // NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_dialog_sync_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSyncFilesBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in order; the first missing ID is reported.
    int id;
    // A break skips the return, leaving id at the failed lookup; fileName is checked first, so it
    // is the one reported if several are missing.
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

      return new LayoutDialogSyncFilesBinding((LinearLayout) rootView, fileName, pb, textPB);
    }
    // Message example: "Missing required view with ID: renbevio.app.com.renbevio:id/fileName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
