/*
 * Binds the remnant_item_category layout: a TableRow root with a single TextView, name. The root
 * is exposed both through getRoot and as tableRowQuest, so both refer to the same row. bind needs
 * only name to be present and throws naming that id when it is not.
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

public final class RemnantItemCategoryBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TableRow tableRowQuest;

  /**
   * bind, the only caller of this private constructor, passes the same TableRow as rootView and
   * tableRowQuest.
   */
  private RemnantItemCategoryBinding(@NonNull TableRow rootView, @NonNull TextView name,
      @NonNull TableRow tableRowQuest) {
    this.rootView = rootView;
    this.name = name;
    this.tableRowQuest = tableRowQuest;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RemnantItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemnantItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView after inflating, which needs parent to be non-null
    // when the flag is true.
    View root = inflater.inflate(R.layout.remnant_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemnantItemCategoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Only name is looked up, so the error path can only report R.id.name.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is reused as tableRowQuest. This cast runs after the name lookup, so a missing
      // name is reported before a wrong root type.
      TableRow tableRowQuest = (TableRow) rootView;

      return new RemnantItemCategoryBinding((TableRow) rootView, name, tableRowQuest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
