/*
 * Binds a keypad layout under a LinearLayout root: thirteen Button keys and three ImageButton
 * keys. inflate builds the tree and delegates to bind. bind looks up all sixteen keys by id one
 * after another and throws on the first one missing, so a returned binding has no null field. The
 * binding holds no listeners or other state; callers attach behaviour through the public fields.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * A view binding class for the {@code view_keyboard_calc.xml} layout.
 */
public final class ViewKeyboardCalcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonDot;

  /**
   * An ImageButton, not a Button, like buttonLineDown and buttonLineUp. Code that sets text on
   * keys must treat these three separately.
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
   * The field name follows the layout id R.id.buttonemp exactly, as every field here follows its
   * id.
   */
  @NonNull
  public final Button buttonemp;

  /**
   * Parameters are positional and thirteen of them are Button. A call that swaps two of them still
   * compiles but wires keys to the wrong fields, so bind's argument list must follow this order.
   */
  private ViewKeyboardCalcBinding(@NonNull LinearLayout rootView, @NonNull Button buttonClear,
      @NonNull Button buttonDot, @NonNull ImageButton buttonEdit, @NonNull Button buttonEight,
      @NonNull Button buttonFive, @NonNull Button buttonFour,
      @NonNull ImageButton buttonLineDown, @NonNull ImageButton buttonLineUp,
      @NonNull Button buttonNine, @NonNull Button buttonOne, @NonNull Button buttonSeven,
      @NonNull Button buttonSix, @NonNull Button buttonThree, @NonNull Button buttonTwo,
      @NonNull Button buttonZero, @NonNull Button buttonemp) {
    this.rootView = rootView;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardCalcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the keypad root rather than parent. parent must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_keyboard_calc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardCalcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The sixteen lookups run in the field order above, and each null breaks out with id still set
    // to that key. For example, if both buttonFive and buttonZero are missing, the message names
    // buttonFive and buttonZero is never looked up.
    missingId: {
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

      // The variable is typed ImageButton. A plain Button under this id therefore fails with
      // ClassCastException at this assignment instead of producing the missing-view message.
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

      // The two line keys are ImageButtons too. The same type rule as buttonEdit applies to both
      // lookups.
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

      // This is the last lookup. Reaching the constructor below means all sixteen keys were found.
      id = R.id.buttonemp;
      Button buttonemp = ViewBindings.findChildViewById(rootView, id);
      if (buttonemp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every key is found. A wrong root type then
      // throws ClassCastException rather than the missing-view exception.
      return new ViewKeyboardCalcBinding((LinearLayout) rootView, buttonClear, buttonDot,
          buttonEdit, buttonEight, buttonFive, buttonFour, buttonLineDown, buttonLineUp,
          buttonNine, buttonOne, buttonSeven, buttonSix, buttonThree, buttonTwo, buttonZero,
          buttonemp);
    }
    // The resource name of the failing id, in package:type/entry form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
