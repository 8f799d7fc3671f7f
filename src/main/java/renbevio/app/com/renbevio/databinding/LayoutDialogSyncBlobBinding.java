/*
 * Wraps a view tree inflated from R.layout.layout_dialog_sync_blob, exposing a ProgressBar and two
 * TextViews as final fields. It has the children of the layout_dialog_sync binding minus textInfo
 * and title. bind looks them up in order and either constructs the binding or throws
 * NullPointerException naming the first missing ID.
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

public final class LayoutDialogSyncBlobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView textPB;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; only bind creates instances, after every child was found.
   */
  private LayoutDialogSyncBlobBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
      @NonNull TextView textPB, @NonNull TextView textTitle) {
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
  public static LayoutDialogSyncBlobBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSyncBlobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root for bind; attaching is done by addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_dialog_sync_blob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSyncBlobBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in order; the first missing ID is reported.
    int id;
    // A break here jumps to the exception code below with id naming the failed lookup; pb is
    // checked first, so a layout missing both pb and textPB reports pb.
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

      return new LayoutDialogSyncBlobBinding((LinearLayout) rootView, pb, textPB, textTitle);
    }
    // Example message: "Missing required view with ID: renbevio.app.com.renbevio:id/textPB".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
