/*
 * Gives typed access to the views of the layout_dialog_sync_finish_send layout, which exposes one
 * title TextView. Callers either inflate through one of the two inflate methods, both of which
 * finish in bind, or hand an inflated root straight to bind. bind checks that the title child
 * exists before it constructs the holder, so a holder never carries a null view field. getRoot
 * returns the same view that was passed to bind.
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

public final class LayoutDialogSyncFinishSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  private LayoutDialogSyncFinishSendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSyncFinishSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSyncFinishSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view itself;
    // attaching happens only through the explicit addView, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_sync_finish_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSyncFinishSendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return with id left at the resource id that could not be
    // found, and the code after the block turns that id into its resource name for the message.
    missingId: {
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutDialogSyncFinishSendBinding((LinearLayout) rootView, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
