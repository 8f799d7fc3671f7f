/*
 * Wraps the table_row_visit_header layout, a bare TableRow root with no child fields. Both inflate
 * overloads reach bind, which throws NullPointerException for a null view and otherwise casts it
 * to TableRow.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

public final class TableRowVisitHeaderBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  private TableRowVisitHeaderBinding(@NonNull TableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRowVisitHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRowVisitHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the row's layout params; attaching waits for addView, so the inflated
    // row itself, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.table_row_visit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRowVisitHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TableRow throws ClassCastException here.
    return new TableRowVisitHeaderBinding((TableRow) rootView);
  }
}
