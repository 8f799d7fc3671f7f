/*
 * Exposes the RecyclerView, TableRow and TextView of the content_returns layout as final fields on
 * a LinearLayout root. bind is the only place instances are made. It finds the three ids in
 * declaration order and either constructs the binding or throws a NullPointerException with the
 * resource name of the first missing one.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentReturnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as TableRow, so the matching view in the layout must be a TableRow or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TableRow tableRowQuest;

  @NonNull
  public final TextView tvPositionsLabel;

  private ContentReturnsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TableRow tableRowQuest,
      @NonNull TextView tvPositionsLabel) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tableRowQuest = tableRowQuest;
    this.tvPositionsLabel = tvPositionsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReturnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps root as the layout's own LinearLayout,
    // which bind then casts.
    View root = inflater.inflate(R.layout.content_returns, parent, false);
    // Requires a non-null parent when true; the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReturnsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With recyclerView found and tableRowQuest missing, the break leaves id at
    // R.id.tableRowQuest, and tvPositionsLabel is never searched.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tableRowQuest;
      TableRow tableRowQuest = ViewBindings.findChildViewById(rootView, id);
      if (tableRowQuest == null) {
        break missingId;
      }

      id = R.id.tvPositionsLabel;
      TextView tvPositionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionsLabel == null) {
        break missingId;
      }

      return new ContentReturnsBinding((LinearLayout) rootView, recyclerView, tableRowQuest,
          tvPositionsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
