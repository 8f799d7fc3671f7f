/*
 * Binds the dlglay layout. inflate builds the tree, and bind finds the CheckedTextView chekerss
 * and the ListView lvMain under a LinearLayout root and keeps all three in final fields. Binding
 * fails fast, throwing NullPointerException that names the first id it cannot find.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DlglayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView chekerss;

  @NonNull
  public final ListView lvMain;

  private DlglayBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView chekerss,
      @NonNull ListView lvMain) {
    this.rootView = rootView;
    this.chekerss = chekerss;
    this.lvMain = lvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlglayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlglayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done with addView afterwards, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dlglay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlglayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chekerss;
      CheckedTextView chekerss = ViewBindings.findChildViewById(rootView, id);
      if (chekerss == null) {
        break missingId;
      }

      id = R.id.lvMain;
      // This lookup runs only once chekerss is found. If lvMain alone is absent, id now holds
      // R.id.lvMain and that name is the one reported.
      ListView lvMain = ViewBindings.findChildViewById(rootView, id);
      if (lvMain == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException rather than the
      // missing-view exception.
      return new DlglayBinding((LinearLayout) rootView, chekerss, lvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
