/*
 * Binds the doc_sale_select_columns layout: a LinearLayout root with a CheckBox, a ListView and an
 * EditText. bind looks up chkBoxColumnResizeEnable and columnList, takes the root as
 * docSaleSelectColumns, then looks up setColumnsSize. It calls the private constructor only when
 * all three are found. An absent child ends binding with a NullPointerException naming its id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DocSaleSelectColumnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkBoxColumnResizeEnable;

  @NonNull
  public final ListView columnList;

  /**
   * Same object as rootView. It is never searched for, so it cannot appear in a missing-view
   * message.
   */
  @NonNull
  public final LinearLayout docSaleSelectColumns;

  @NonNull
  public final EditText setColumnsSize;

  private DocSaleSelectColumnsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkBoxColumnResizeEnable, @NonNull ListView columnList,
      @NonNull LinearLayout docSaleSelectColumns, @NonNull EditText setColumnsSize) {
    this.rootView = rootView;
    this.chkBoxColumnResizeEnable = chkBoxColumnResizeEnable;
    this.columnList = columnList;
    this.docSaleSelectColumns = docSaleSelectColumns;
    this.setColumnsSize = setColumnsSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocSaleSelectColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocSaleSelectColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and addView attaches it so bind gets the
    // layout root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.doc_sale_select_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocSaleSelectColumnsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chkBoxColumnResizeEnable;
      CheckBox chkBoxColumnResizeEnable = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxColumnResizeEnable == null) {
        break missingId;
      }

      id = R.id.columnList;
      ListView columnList = ViewBindings.findChildViewById(rootView, id);
      if (columnList == null) {
        break missingId;
      }

      // This step sits between two lookups but needs none of its own. A ClassCastException here
      // means the root is not a LinearLayout, after the first two children were already found.
      LinearLayout docSaleSelectColumns = (LinearLayout) rootView;

      id = R.id.setColumnsSize;
      EditText setColumnsSize = ViewBindings.findChildViewById(rootView, id);
      if (setColumnsSize == null) {
        break missingId;
      }

      return new DocSaleSelectColumnsBinding((LinearLayout) rootView, chkBoxColumnResizeEnable,
          columnList, docSaleSelectColumns, setColumnsSize);
    }
    // If setColumnsSize is the only absent view, the first two lookups and the cast pass, id holds
    // R.id.setColumnsSize, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
