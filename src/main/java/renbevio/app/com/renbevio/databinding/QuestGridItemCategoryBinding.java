/*
 * Binds the quest_grid_item_category layout, a TableRow root with one text view and one image
 * view. Both inflate methods end in bind, which checks the two children in order. The root row
 * itself is also exposed as tableRowQuest. bind throws on the first missing child, so a returned
 * binding has no null field.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class QuestGridItemCategoryBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView qName;

  @NonNull
  public final ImageView questIndicator;

  /**
   * The same object as the root returned by getRoot(), not a looked-up child.
   */
  @NonNull
  public final TableRow tableRowQuest;

  /**
   * Private, so instances come only from bind after both children are found.
   */
  private QuestGridItemCategoryBinding(@NonNull TableRow rootView, @NonNull TextView qName,
      @NonNull ImageView questIndicator, @NonNull TableRow tableRowQuest) {
    this.rootView = rootView;
    this.qName = qName;
    this.questIndicator = questIndicator;
    this.tableRowQuest = tableRowQuest;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestGridItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestGridItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching by hand keeps the row as the view that
    // bind receives. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.quest_grid_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestGridItemCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If q_name is found but quest_indicator is not, id already holds quest_indicator when the
    // break happens, so the message names it.
    missingId: {
      id = R.id.q_name;
      TextView qName = ViewBindings.findChildViewById(rootView, id);
      if (qName == null) {
        break missingId;
      }

      id = R.id.quest_indicator;
      ImageView questIndicator = ViewBindings.findChildViewById(rootView, id);
      if (questIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a TableRow.
      TableRow tableRowQuest = (TableRow) rootView;

      return new QuestGridItemCategoryBinding((TableRow) rootView, qName, questIndicator,
          tableRowQuest);
    }
    // Runs only after a break, naming the failing id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
