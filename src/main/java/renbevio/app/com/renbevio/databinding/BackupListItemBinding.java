/*
 * Binds one row of a backup list: a RelativeLayout root with a send button, two LinearLayouts and
 * three text views. bind resolves all six children in a fixed order and throws on the first one
 * absent, so every field of a returned binding is non-null.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * All six child references are final and captured once. A caller can keep one instance per row
 * view and reuse it without searching for the children again.
 */
public final class BackupListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonSendBackup;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final LinearLayout infLay;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout linearLayoutSendTo;

  @NonNull
  public final TextView sizeLabel;

  private BackupListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonSendBackup, @NonNull TextView dateLabel,
      @NonNull LinearLayout infLay, @NonNull TextView label,
      @NonNull LinearLayout linearLayoutSendTo, @NonNull TextView sizeLabel) {
    this.rootView = rootView;
    this.buttonSendBackup = buttonSendBackup;
    this.dateLabel = dateLabel;
    this.infLay = infLay;
    this.label = label;
    this.linearLayoutSendTo = linearLayoutSendTo;
    this.sizeLabel = sizeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters for
    // that parent without adding the row. The row is added only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.backup_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: buttonSendBackup, date_label, inf_lay, label,
    // linearLayoutSendTo, size_label. id is updated before each one, so a break reports the first
    // of these that the layout lacks.
    missingId: {
      id = R.id.buttonSendBackup;
      ImageButton buttonSendBackup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendBackup == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.inf_lay;
      LinearLayout infLay = ViewBindings.findChildViewById(rootView, id);
      if (infLay == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.linearLayoutSendTo;
      LinearLayout linearLayoutSendTo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSendTo == null) {
        break missingId;
      }

      id = R.id.size_label;
      TextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabel == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even when all
      // six children were found.
      return new BackupListItemBinding((RelativeLayout) rootView, buttonSendBackup, dateLabel,
          infLay, label, linearLayoutSendTo, sizeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
