/*
 * Holds typed references to the content_order_doc layout's views: thirteen Buttons, eight
 * ImageButtons, three SwitchCompat toggles, five TextViews, three LinearLayout panels, one
 * ImageView and one DataGrid. Callers get an instance through inflate or bind. bind resolves all
 * 34 children by id in a fixed order and constructs the object only once each is found, so every
 * public field is non-null afterwards. getRoot returns the outer LinearLayout that the rest of the
 * views live under.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.controlls.DataGrid;

public final class ContentOrderDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The name matches the layout id R.id.SwitchCompatRest exactly, capital S included. bind
   * requires the view with that id to be a SwitchCompat.
   */
  @NonNull
  public final SwitchCompat SwitchCompatRest;

  /**
   * Despite the button prefix, it is typed SwitchCompat. The view found under
   * R.id.buttonActiveInputField must be a SwitchCompat or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat buttonActiveInputField;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonDot;

  /**
   * The edit, line-up and line-down controls are ImageButtons, not Buttons. A layout change that
   * swaps their element class must keep that type.
   */
  @NonNull
  public final ImageButton buttonEdit;

  @NonNull
  public final Button buttonEight;

  @NonNull
  public final Button buttonFive;

  @NonNull
  public final Button buttonFour;

  @NonNull
  public final ImageButton buttonLineDown;

  @NonNull
  public final ImageButton buttonLineUp;

  @NonNull
  public final Button buttonNine;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonSeven;

  @NonNull
  public final Button buttonSix;

  @NonNull
  public final Button buttonThree;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final Button buttonZero;

  /**
   * Bound to R.id.buttonemp as a plain Button. It is the last of the thirteen Button fields that
   * bind resolves.
   */
  @NonNull
  public final Button buttonemp;

  @NonNull
  public final ImageButton clearFilterButton;

  /**
   * DataGrid comes from the app's controls package. bind needs the element with id dataGridItems
   * to be that class or a subclass.
   */
  @NonNull
  public final DataGrid dataGridItems;

  @NonNull
  public final ImageButton editHeader;

  @NonNull
  public final TextView filterText;

  /**
   * One of three LinearLayout children. Field names here drop the underscores of their ids where
   * the ids have them, as clear_filter_button becomes clearFilterButton.
   */
  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final ImageButton ibPromoAction;

  @NonNull
  public final LinearLayout infoPanelPlacement;

  @NonNull
  public final LinearLayout itemGroupTexts;

  @NonNull
  public final ImageView ivRecommendedOrder;

  @NonNull
  public final ImageButton recalculatePrices;

  @NonNull
  public final ImageButton recyclerBin;

  @NonNull
  public final SwitchCompat switchCompatInOrder;

  @NonNull
  public final TextView tvLabelQuantity;

  @NonNull
  public final TextView tvLabelSum;

  /**
   * The four TextViews from tvLabelQuantity to tvTotalSum are the final lookups in bind. A layout
   * missing one of them fails only after every earlier view was found.
   */
  @NonNull
  public final TextView tvProductsQuantity;

  @NonNull
  public final TextView tvTotalSum;

  /**
   * Private, so instances come only from bind. It stores references without null checks because
   * bind has already rejected any missing view.
   */
  private ContentOrderDocBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat SwitchCompatRest, @NonNull SwitchCompat buttonActiveInputField,
      @NonNull Button buttonClear, @NonNull Button buttonDot, @NonNull ImageButton buttonEdit,
      @NonNull Button buttonEight, @NonNull Button buttonFive, @NonNull Button buttonFour,
      @NonNull ImageButton buttonLineDown, @NonNull ImageButton buttonLineUp,
      @NonNull Button buttonNine, @NonNull Button buttonOne, @NonNull Button buttonSeven,
      @NonNull Button buttonSix, @NonNull Button buttonThree, @NonNull Button buttonTwo,
      @NonNull Button buttonZero, @NonNull Button buttonemp,
      @NonNull ImageButton clearFilterButton, @NonNull DataGrid dataGridItems,
      @NonNull ImageButton editHeader, @NonNull TextView filterText,
      @NonNull LinearLayout headerPanel, @NonNull ImageButton ibPromoAction,
      @NonNull LinearLayout infoPanelPlacement, @NonNull LinearLayout itemGroupTexts,
      @NonNull ImageView ivRecommendedOrder, @NonNull ImageButton recalculatePrices,
      @NonNull ImageButton recyclerBin, @NonNull SwitchCompat switchCompatInOrder,
      @NonNull TextView tvLabelQuantity, @NonNull TextView tvLabelSum,
      @NonNull TextView tvProductsQuantity, @NonNull TextView tvTotalSum) {
    this.rootView = rootView;
    this.SwitchCompatRest = SwitchCompatRest;
    this.buttonActiveInputField = buttonActiveInputField;
    this.buttonClear = buttonClear;
    this.buttonDot = buttonDot;
    this.buttonEdit = buttonEdit;
    this.buttonEight = buttonEight;
    this.buttonFive = buttonFive;
    this.buttonFour = buttonFour;
    this.buttonLineDown = buttonLineDown;
    this.buttonLineUp = buttonLineUp;
    this.buttonNine = buttonNine;
    this.buttonOne = buttonOne;
    this.buttonSeven = buttonSeven;
    this.buttonSix = buttonSix;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
    this.buttonZero = buttonZero;
    this.buttonemp = buttonemp;
    this.clearFilterButton = clearFilterButton;
    this.dataGridItems = dataGridItems;
    this.editHeader = editHeader;
    this.filterText = filterText;
    this.headerPanel = headerPanel;
    this.ibPromoAction = ibPromoAction;
    this.infoPanelPlacement = infoPanelPlacement;
    this.itemGroupTexts = itemGroupTexts;
    this.ivRecommendedOrder = ivRecommendedOrder;
    this.recalculatePrices = recalculatePrices;
    this.recyclerBin = recyclerBin;
    this.switchCompatInOrder = switchCompatInOrder;
    this.tvLabelQuantity = tvLabelQuantity;
    this.tvLabelSum = tvLabelSum;
    this.tvProductsQuantity = tvProductsQuantity;
    this.tvTotalSum = tvTotalSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, cast once at construction.
    return rootView;
  }

  @NonNull
  public static ContentOrderDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOrderDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. Attaching separately keeps root as the
    // layout's own top view, so bind searches the right tree.
    View root = inflater.inflate(R.layout.content_order_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOrderDocBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the single error path. Because id is
    // reassigned just before each lookup, it always holds the id that returned null.
    missingId: {
      // Lookups follow the ASCII order of the field names. That is why the capitalised
      // SwitchCompatRest comes first and buttonemp comes right after buttonZero, since lowercase
      // letters sort after uppercase.
      id = R.id.SwitchCompatRest;
      // findChildViewById takes its return type from the assignment. A view with this id of
      // another class raises ClassCastException here instead of taking the missing-view path.
      SwitchCompat SwitchCompatRest = ViewBindings.findChildViewById(rootView, id);
      if (SwitchCompatRest == null) {
        break missingId;
      }

      id = R.id.buttonActiveInputField;
      SwitchCompat buttonActiveInputField = ViewBindings.findChildViewById(rootView, id);
      if (buttonActiveInputField == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      Button buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonDot;
      Button buttonDot = ViewBindings.findChildViewById(rootView, id);
      if (buttonDot == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      ImageButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonEight;
      Button buttonEight = ViewBindings.findChildViewById(rootView, id);
      if (buttonEight == null) {
        break missingId;
      }

      id = R.id.buttonFive;
      Button buttonFive = ViewBindings.findChildViewById(rootView, id);
      if (buttonFive == null) {
        break missingId;
      }

      id = R.id.buttonFour;
      Button buttonFour = ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = R.id.buttonLineDown;
      ImageButton buttonLineDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonLineDown == null) {
        break missingId;
      }

      id = R.id.buttonLineUp;
      ImageButton buttonLineUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonLineUp == null) {
        break missingId;
      }

      id = R.id.buttonNine;
      Button buttonNine = ViewBindings.findChildViewById(rootView, id);
      if (buttonNine == null) {
        break missingId;
      }

      id = R.id.buttonOne;
      Button buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.buttonSeven;
      Button buttonSeven = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeven == null) {
        break missingId;
      }

      id = R.id.buttonSix;
      Button buttonSix = ViewBindings.findChildViewById(rootView, id);
      if (buttonSix == null) {
        break missingId;
      }

      id = R.id.buttonThree;
      Button buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.buttonTwo;
      Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.buttonZero;
      Button buttonZero = ViewBindings.findChildViewById(rootView, id);
      if (buttonZero == null) {
        break missingId;
      }

      id = R.id.buttonemp;
      Button buttonemp = ViewBindings.findChildViewById(rootView, id);
      if (buttonemp == null) {
        break missingId;
      }

      id = R.id.clear_filter_button;
      ImageButton clearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterButton == null) {
        break missingId;
      }

      id = R.id.dataGridItems;
      // A view with id dataGridItems that is not a DataGrid fails with ClassCastException at this
      // assignment, not with the missing-view message.
      DataGrid dataGridItems = ViewBindings.findChildViewById(rootView, id);
      if (dataGridItems == null) {
        break missingId;
      }

      id = R.id.edit_header;
      ImageButton editHeader = ViewBindings.findChildViewById(rootView, id);
      if (editHeader == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.headerPanel;
      LinearLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.ibPromoAction;
      ImageButton ibPromoAction = ViewBindings.findChildViewById(rootView, id);
      if (ibPromoAction == null) {
        break missingId;
      }

      id = R.id.infoPanelPlacement;
      LinearLayout infoPanelPlacement = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelPlacement == null) {
        break missingId;
      }

      id = R.id.itemGroupTexts;
      LinearLayout itemGroupTexts = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupTexts == null) {
        break missingId;
      }

      id = R.id.ivRecommendedOrder;
      ImageView ivRecommendedOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendedOrder == null) {
        break missingId;
      }

      id = R.id.recalculatePrices;
      ImageButton recalculatePrices = ViewBindings.findChildViewById(rootView, id);
      if (recalculatePrices == null) {
        break missingId;
      }

      id = R.id.recycler_bin;
      ImageButton recyclerBin = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBin == null) {
        break missingId;
      }

      id = R.id.switchCompatInOrder;
      SwitchCompat switchCompatInOrder = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatInOrder == null) {
        break missingId;
      }

      id = R.id.tvLabelQuantity;
      TextView tvLabelQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelQuantity == null) {
        break missingId;
      }

      id = R.id.tvLabelSum;
      TextView tvLabelSum = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSum == null) {
        break missingId;
      }

      id = R.id.tvProductsQuantity;
      TextView tvProductsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsQuantity == null) {
        break missingId;
      }

      id = R.id.tvTotalSum;
      TextView tvTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSum == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded. Casting rootView to LinearLayout throws
      // ClassCastException if the layout's root element is another class.
      return new ContentOrderDocBinding((LinearLayout) rootView, SwitchCompatRest,
          buttonActiveInputField, buttonClear, buttonDot, buttonEdit, buttonEight, buttonFive,
          buttonFour, buttonLineDown, buttonLineUp, buttonNine, buttonOne, buttonSeven, buttonSix,
          buttonThree, buttonTwo, buttonZero, buttonemp, clearFilterButton, dataGridItems,
          editHeader, filterText, headerPanel, ibPromoAction, infoPanelPlacement, itemGroupTexts,
          ivRecommendedOrder, recalculatePrices, recyclerBin, switchCompatInOrder, tvLabelQuantity,
          tvLabelSum, tvProductsQuantity, tvTotalSum);
    }
    // Example: if every view up to filter_text is found but headerPanel is absent, id still equals
    // R.id.headerPanel at the break. getResourceName then yields its package:id/headerPanel name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks a required view as absent. The lookups stop at the first missing
    // id, so only that one is reported even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
