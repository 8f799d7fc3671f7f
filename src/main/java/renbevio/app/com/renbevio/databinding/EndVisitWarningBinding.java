/*
 * Binds the end_visit_warning layout, whose only view is a ListView that is also its root. inflate
 * ends in bind, which checks the root for null, casts it, and stores it both as the root and as
 * listViewFinishDialogWarn.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

public final class EndVisitWarningBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView listViewFinishDialogWarn;

  /**
   * Receives the same ListView twice; rootView and listViewFinishDialogWarn always refer to one
   * object.
   */
  private EndVisitWarningBinding(@NonNull ListView rootView,
      @NonNull ListView listViewFinishDialogWarn) {
    this.rootView = rootView;
    this.listViewFinishDialogWarn = listViewFinishDialogWarn;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static EndVisitWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndVisitWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand when requested; a null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.end_visit_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndVisitWarningBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this explicit check is the only guard against a null
    // argument despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, so a root of any other class throws ClassCastException here.
    ListView listViewFinishDialogWarn = (ListView) rootView;

    return new EndVisitWarningBinding((ListView) rootView, listViewFinishDialogWarn);
  }
}
