/*
 * Binds the activity_about layout: a LinearLayout root with a Button and a TextView that must both
 * be present. inflate creates the views and passes the root to bind. bind checks the Button first
 * and the TextView second, and throws on the first one absent with that view's resource name. A
 * returned binding therefore holds both views.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button syncBtnUpdateVersionAbout;

  @NonNull
  public final TextView textViewAboutVersion;

  /**
   * Reachable only from bind, which supplies views already checked for null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull Button syncBtnUpdateVersionAbout, @NonNull TextView textViewAboutVersion) {
    this.rootView = rootView;
    this.syncBtnUpdateVersionAbout = syncBtnUpdateVersionAbout;
    this.textViewAboutVersion = textViewAboutVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      // The Button is looked up first, so if both views are missing, the exception names
      // sync_btn_update_version_about.
      id = R.id.sync_btn_update_version_about;
      Button syncBtnUpdateVersionAbout = ViewBindings.findChildViewById(rootView, id);
      if (syncBtnUpdateVersionAbout == null) {
        break missingId;
      }

      id = R.id.textViewAboutVersion;
      TextView textViewAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, syncBtnUpdateVersionAbout,
          textViewAboutVersion);
    }
    // id still holds the id of the lookup that failed just before the break, and the name is
    // resolved through the root's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
