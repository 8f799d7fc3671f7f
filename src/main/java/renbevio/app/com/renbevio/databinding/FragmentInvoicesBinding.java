/*
 * Binds the invoices layout, a LinearLayout root holding a single DataGrid from the app's own
 * package, so callers get the grid as a typed field. inflate builds R.layout.fragment_invoices and
 * bind resolves dataGridDocList, returning the binding or throwing when that view is absent.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.controlls.DataGrid;

public final class FragmentInvoicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bind resolves; other content is reached through getRoot().
   */
  @NonNull
  public final DataGrid dataGridDocList;

  private FragmentInvoicesBinding(@NonNull LinearLayout rootView,
      @NonNull DataGrid dataGridDocList) {
    this.rootView = rootView;
    this.dataGridDocList = dataGridDocList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dataGridDocList;
      // The lookup is generic and the result is assigned as a DataGrid. A view with this id of
      // another class fails here with ClassCastException rather than reaching the null check.
      DataGrid dataGridDocList = ViewBindings.findChildViewById(rootView, id);
      if (dataGridDocList == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new FragmentInvoicesBinding((LinearLayout) rootView, dataGridDocList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
