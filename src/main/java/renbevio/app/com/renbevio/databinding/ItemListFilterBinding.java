/*
 * Binds the item_list_filter layout: a LinearLayout root holding an EditText, a CheckBox and three
 * TextViews, exposed as public final fields. inflate builds the view tree detached from any
 * parent, adds it to the parent afterwards if asked, and hands it to bind. bind looks up each
 * child by id in a fixed order, and either returns a binding with every field set or throws naming
 * the first id it could not find. Once constructed, no field is null and none is reassigned.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemListFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText discountFilter;

  @NonNull
  public final CheckBox stockRestFilterChackBox;

  @NonNull
  public final TextView textItemGroupItemFilter;

  @NonNull
  public final TextView textPriceHeadItemFilter;

  @NonNull
  public final TextView textStockItemFilter;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemListFilterBinding(@NonNull LinearLayout rootView, @NonNull EditText discountFilter,
      @NonNull CheckBox stockRestFilterChackBox, @NonNull TextView textItemGroupItemFilter,
      @NonNull TextView textPriceHeadItemFilter, @NonNull TextView textStockItemFilter) {
    this.rootView = rootView;
    this.discountFilter = discountFilter;
    this.stockRestFilterChackBox = stockRestFilterChackBox;
    this.textItemGroupItemFilter = textItemGroupItemFilter;
    this.textPriceHeadItemFilter = textPriceHeadItemFilter;
    this.textStockItemFilter = textStockItemFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent. The returned root is not attached anywhere and must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params for the
    // parent's type from the root's layout_ attributes. The actual attach is then done separately
    // with addView.
    View root = inflater.inflate(R.layout.item_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and the first failure ends the block. If both discountFilter and
    // textStockItemFilter are missing, the error names only discountFilter.
    missingId: {
      id = R.id.discountFilter;
      EditText discountFilter = ViewBindings.findChildViewById(rootView, id);
      if (discountFilter == null) {
        break missingId;
      }

      id = R.id.stockRestFilterChackBox;
      CheckBox stockRestFilterChackBox = ViewBindings.findChildViewById(rootView, id);
      if (stockRestFilterChackBox == null) {
        break missingId;
      }

      id = R.id.textItemGroupItemFilter;
      TextView textItemGroupItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (textItemGroupItemFilter == null) {
        break missingId;
      }

      id = R.id.textPriceHeadItemFilter;
      TextView textPriceHeadItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (textPriceHeadItemFilter == null) {
        break missingId;
      }

      id = R.id.textStockItemFilter;
      TextView textStockItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (textStockItemFilter == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded. The cast expects a LinearLayout root.
      return new ItemListFilterBinding((LinearLayout) rootView, discountFilter,
          stockRestFilterChackBox, textItemGroupItemFilter, textPriceHeadItemFilter,
          textStockItemFilter);
    }
    // The id left over from the failed step is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
