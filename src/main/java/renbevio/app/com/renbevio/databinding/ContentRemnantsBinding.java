/*
 * Binds the content_remnants layout, whose root is a LinearLayout, to its RecyclerView and the
 * TableRow tableRowQuest. inflate builds the tree and delegates to bind, which either returns a
 * binding holding both views or throws a NullPointerException naming the first one it cannot find.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentRemnantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TableRow tableRowQuest;

  private ContentRemnantsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TableRow tableRowQuest) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tableRowQuest = tableRowQuest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRemnantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRemnantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so the explicit addView below is the only
    // attach and happens only on request.
    View root = inflater.inflate(R.layout.content_remnants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRemnantsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerView is looked up first, so if both views are missing the message names
      // recyclerView and tableRowQuest is never searched.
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

      // This cast succeeds only when the layout's root is a LinearLayout.
      return new ContentRemnantsBinding((LinearLayout) rootView, recyclerView, tableRowQuest);
    }
    // id still holds the id whose lookup returned null, so the exception names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
