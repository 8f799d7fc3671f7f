/*
 * Binds the table_row_visit_header_sku_data layout, a TableRow root with one TextView child held
 * as textView7. bind looks the child up below the root and throws NullPointerException naming the
 * id when it is missing, so textView7 is set on every instance.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class TableRowVisitHeaderSkuDataBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView textView7;

  private TableRowVisitHeaderSkuDataBinding(@NonNull TableRow rootView,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRowVisitHeaderSkuDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRowVisitHeaderSkuDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the row itself comes back from inflate and is
    // attached afterwards by addView when requested.
    View root = inflater.inflate(R.layout.table_row_visit_header_sku_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRowVisitHeaderSkuDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With a single lookup the block either returns or breaks with id still at textView7, the only
    // name the message can carry.
    missingId: {
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The TableRow cast happens after the lookup, so a wrong root type fails with
      // ClassCastException only once textView7 was found.
      return new TableRowVisitHeaderSkuDataBinding((TableRow) rootView, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
