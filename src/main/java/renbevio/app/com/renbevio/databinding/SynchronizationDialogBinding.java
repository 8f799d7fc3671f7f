/*
 * Binds the synchronization_dialog layout, a LinearLayout root holding two LinearLayouts, a
 * TextView and two RadioButtons. bind finds the five children by id and stores the root a second
 * time as synchronizationForm, so an instance only exists when all five are present and the root
 * is a LinearLayout. Both inflate overloads finish in bind, so these checks apply whichever entry
 * point is used.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class SynchronizationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFullRecive;

  @NonNull
  public final LinearLayout layoutSendAll;

  @NonNull
  public final TextView syncDialogTitle;

  @NonNull
  public final RadioButton syncReceiveFullOption;

  @NonNull
  public final RadioButton syncSendMediaFiles;

  /**
   * Refers to the very object returned by getRoot, so changes through either reference act on the
   * same view.
   */
  @NonNull
  public final LinearLayout synchronizationForm;

  private SynchronizationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFullRecive, @NonNull LinearLayout layoutSendAll,
      @NonNull TextView syncDialogTitle, @NonNull RadioButton syncReceiveFullOption,
      @NonNull RadioButton syncSendMediaFiles, @NonNull LinearLayout synchronizationForm) {
    this.rootView = rootView;
    this.layoutFullRecive = layoutFullRecive;
    this.layoutSendAll = layoutSendAll;
    this.syncDialogTitle = syncDialogTitle;
    this.syncReceiveFullOption = syncReceiveFullOption;
    this.syncSendMediaFiles = syncSendMediaFiles;
    this.synchronizationForm = synchronizationForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SynchronizationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SynchronizationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attach false keeps the returned view as the dialog root
    // rather than parent, and the separate addView throws if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.synchronization_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SynchronizationDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first absent id in lookup order is the one reported; with layout_sendAll and
    // sync_send_media_files both missing, the message names layout_sendAll.
    missingId: {
      id = R.id.layout_full_recive;
      LinearLayout layoutFullRecive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullRecive == null) {
        break missingId;
      }

      id = R.id.layout_sendAll;
      LinearLayout layoutSendAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendAll == null) {
        break missingId;
      }

      id = R.id.sync_dialog_title;
      TextView syncDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (syncDialogTitle == null) {
        break missingId;
      }

      id = R.id.sync_receive_full_option;
      RadioButton syncReceiveFullOption = ViewBindings.findChildViewById(rootView, id);
      if (syncReceiveFullOption == null) {
        break missingId;
      }

      id = R.id.sync_send_media_files;
      RadioButton syncSendMediaFiles = ViewBindings.findChildViewById(rootView, id);
      if (syncSendMediaFiles == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only the root's descendants, so this field is
      // filled by casting rootView itself, which throws ClassCastException for a root that is not
      // a LinearLayout.
      LinearLayout synchronizationForm = (LinearLayout) rootView;

      return new SynchronizationDialogBinding((LinearLayout) rootView, layoutFullRecive,
          layoutSendAll, syncDialogTitle, syncReceiveFullOption, syncSendMediaFiles,
          synchronizationForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
