/*
 * Binds the action_bar_header layout, a LinearLayout root holding one required TextView; inflate
 * creates the view tree and passes it to bind, which finds the TextView by id or throws with the
 * id's resource name when it is absent.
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

public final class ActionBarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firsPartLogo;

  /**
   * Private; bind is the only caller, and it checks firsPartLogo for null first.
   */
  private ActionBarHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView firsPartLogo) {
    this.rootView = rootView;
    this.firsPartLogo = firsPartLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, so parent only supplies layout params; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.action_bar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.firs_part_logo;
      TextView firsPartLogo = ViewBindings.findChildViewById(rootView, id);
      if (firsPartLogo == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActionBarHeaderBinding((LinearLayout) rootView, firsPartLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
