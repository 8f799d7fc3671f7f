/*
 * Binds the quest_grid_item_down_panel layout, a TableRow root holding two image buttons. Both
 * inflate methods end in bind, which finds buttonCopyGroup and then buttonRemoveGroup. It throws
 * on the first one missing, so the button fields are never null on an instance. The root row is
 * also exposed as tableRowQuest.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class QuestGridItemDownPanelBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageButton buttonCopyGroup;

  @NonNull
  public final ImageButton buttonRemoveGroup;

  /**
   * The same instance as the root, not a child found by id.
   */
  @NonNull
  public final TableRow tableRowQuest;

  /**
   * Private, so instances exist only after bind has found both buttons.
   */
  private QuestGridItemDownPanelBinding(@NonNull TableRow rootView,
      @NonNull ImageButton buttonCopyGroup, @NonNull ImageButton buttonRemoveGroup,
      @NonNull TableRow tableRowQuest) {
    this.rootView = rootView;
    this.buttonCopyGroup = buttonCopyGroup;
    this.buttonRemoveGroup = buttonRemoveGroup;
    this.tableRowQuest = tableRowQuest;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestGridItemDownPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestGridItemDownPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. The row is added by hand so that bind still
    // receives the TableRow, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.quest_grid_item_down_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestGridItemDownPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If buttonCopyGroup is absent, the break comes before buttonRemoveGroup is looked up, and
    // only buttonCopyGroup is reported.
    missingId: {
      id = R.id.buttonCopyGroup;
      ImageButton buttonCopyGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyGroup == null) {
        break missingId;
      }

      id = R.id.buttonRemoveGroup;
      ImageButton buttonRemoveGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveGroup == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a TableRow.
      TableRow tableRowQuest = (TableRow) rootView;

      return new QuestGridItemDownPanelBinding((TableRow) rootView, buttonCopyGroup,
          buttonRemoveGroup, tableRowQuest);
    }
    // Reached only through a break, and reports the missing button's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
