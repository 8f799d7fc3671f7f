/*
 * Wraps a view tree inflated from R.layout.layout_dialog_sync, exposing a ProgressBar and four
 * TextViews as final fields. The inflate overloads hand the root to bind, which checks five IDs in
 * order and constructs the binding only when all are present, otherwise throwing
 * NullPointerException with the first missing ID. textTitle and title are separate IDs and
 * separate fields.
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

public final class LayoutDialogSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textPB;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView title;

  /**
   * Four consecutive TextView parameters share a type, so their order in the call at the end of
   * bind must match textInfo, textPB, textTitle, title or views end up in the wrong fields.
   */
  private LayoutDialogSyncBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
      @NonNull TextView textInfo, @NonNull TextView textPB, @NonNull TextView textTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.pb = pb;
    this.textInfo = textInfo;
    this.textPB = textPB;
    this.textTitle = textTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself even when parent is given, which bind
    // requires; addView below performs attachment and fails on a null parent.
    View root = inflater.inflate(R.layout.layout_dialog_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSyncBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in order; the first missing ID is reported.
    int id;
    // Breaking out skips the return, so the code after this block runs only on a failed lookup.
    missingId: {
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new LayoutDialogSyncBinding((LinearLayout) rootView, pb, textInfo, textPB, textTitle,
          title);
    }
    // id holds the first failed lookup, so a missing title alone is reported as
    // "renbevio.app.com.renbevio:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
