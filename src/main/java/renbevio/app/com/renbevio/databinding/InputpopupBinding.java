/*
 * Binds the inputpopup layout: a LinearLayout root holding eighteen Button fields, one EditText
 * and one CheckBox, all required. inflate builds the tree and calls bind; bind looks up each child
 * in the order the fields are declared, leaves the labelled block at the first absent id, and
 * otherwise passes every view plus the root to the private constructor. No listener or state is
 * set here; the class only hands callers typed, final references.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class InputpopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Button0;

  @NonNull
  public final Button Button1;

  @NonNull
  public final Button Button2;

  @NonNull
  public final Button Button3;

  @NonNull
  public final Button Button4;

  @NonNull
  public final Button Button5;

  @NonNull
  public final Button Button6;

  @NonNull
  public final Button Button7;

  @NonNull
  public final Button Button8;

  @NonNull
  public final Button Button9;

  @NonNull
  public final Button ButtonBackspace;

  @NonNull
  public final Button ButtonC;

  @NonNull
  public final Button ButtonDivide;

  @NonNull
  public final Button ButtonEquals;

  @NonNull
  public final Button ButtonMinus;

  @NonNull
  public final Button ButtonMultiply;

  @NonNull
  public final Button ButtonPeriod;

  @NonNull
  public final Button ButtonPlus;

  /**
   * Not a child: holds the same object as rootView and getRoot, taken by casting the root in bind.
   */
  @NonNull
  public final LinearLayout InputPopUp;

  @NonNull
  public final EditText InputValue;

  @NonNull
  public final CheckBox checkApplyToAll;

  /**
   * Eighteen parameters share the Button type, so the compiler cannot catch two of them swapped in
   * the call at the end of bind; that argument order must match this parameter list exactly.
   */
  private InputpopupBinding(@NonNull LinearLayout rootView, @NonNull Button Button0,
      @NonNull Button Button1, @NonNull Button Button2, @NonNull Button Button3,
      @NonNull Button Button4, @NonNull Button Button5, @NonNull Button Button6,
      @NonNull Button Button7, @NonNull Button Button8, @NonNull Button Button9,
      @NonNull Button ButtonBackspace, @NonNull Button ButtonC, @NonNull Button ButtonDivide,
      @NonNull Button ButtonEquals, @NonNull Button ButtonMinus, @NonNull Button ButtonMultiply,
      @NonNull Button ButtonPeriod, @NonNull Button ButtonPlus,
      @NonNull LinearLayout InputPopUp, @NonNull EditText InputValue,
      @NonNull CheckBox checkApplyToAll) {
    this.rootView = rootView;
    this.Button0 = Button0;
    this.Button1 = Button1;
    this.Button2 = Button2;
    this.Button3 = Button3;
    this.Button4 = Button4;
    this.Button5 = Button5;
    this.Button6 = Button6;
    this.Button7 = Button7;
    this.Button8 = Button8;
    this.Button9 = Button9;
    this.ButtonBackspace = ButtonBackspace;
    this.ButtonC = ButtonC;
    this.ButtonDivide = ButtonDivide;
    this.ButtonEquals = ButtonEquals;
    this.ButtonMinus = ButtonMinus;
    this.ButtonMultiply = ButtonMultiply;
    this.ButtonPeriod = ButtonPeriod;
    this.ButtonPlus = ButtonPlus;
    this.InputPopUp = InputPopUp;
    this.InputValue = InputValue;
    this.checkApplyToAll = checkApplyToAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputpopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputpopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false returns the layout's own root and still lets
    // it take layout params from parent; attaching later with addView keeps bind working on that
    // root. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.inputpopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputpopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.Button0;
      // findChildViewById is generic, so a view that carries this id but is not a Button fails on
      // this assignment with ClassCastException rather than being reported as missing.
      Button Button0 = ViewBindings.findChildViewById(rootView, id);
      if (Button0 == null) {
        break missingId;
      }

      id = R.id.Button1;
      Button Button1 = ViewBindings.findChildViewById(rootView, id);
      if (Button1 == null) {
        break missingId;
      }

      id = R.id.Button2;
      Button Button2 = ViewBindings.findChildViewById(rootView, id);
      if (Button2 == null) {
        break missingId;
      }

      id = R.id.Button3;
      Button Button3 = ViewBindings.findChildViewById(rootView, id);
      if (Button3 == null) {
        break missingId;
      }

      id = R.id.Button4;
      Button Button4 = ViewBindings.findChildViewById(rootView, id);
      if (Button4 == null) {
        break missingId;
      }

      id = R.id.Button5;
      Button Button5 = ViewBindings.findChildViewById(rootView, id);
      if (Button5 == null) {
        break missingId;
      }

      id = R.id.Button6;
      Button Button6 = ViewBindings.findChildViewById(rootView, id);
      if (Button6 == null) {
        break missingId;
      }

      id = R.id.Button7;
      Button Button7 = ViewBindings.findChildViewById(rootView, id);
      if (Button7 == null) {
        break missingId;
      }

      id = R.id.Button8;
      Button Button8 = ViewBindings.findChildViewById(rootView, id);
      if (Button8 == null) {
        break missingId;
      }

      id = R.id.Button9;
      Button Button9 = ViewBindings.findChildViewById(rootView, id);
      if (Button9 == null) {
        break missingId;
      }

      id = R.id.ButtonBackspace;
      Button ButtonBackspace = ViewBindings.findChildViewById(rootView, id);
      if (ButtonBackspace == null) {
        break missingId;
      }

      id = R.id.ButtonC;
      Button ButtonC = ViewBindings.findChildViewById(rootView, id);
      if (ButtonC == null) {
        break missingId;
      }

      id = R.id.ButtonDivide;
      Button ButtonDivide = ViewBindings.findChildViewById(rootView, id);
      if (ButtonDivide == null) {
        break missingId;
      }

      id = R.id.ButtonEquals;
      Button ButtonEquals = ViewBindings.findChildViewById(rootView, id);
      if (ButtonEquals == null) {
        break missingId;
      }

      id = R.id.ButtonMinus;
      Button ButtonMinus = ViewBindings.findChildViewById(rootView, id);
      if (ButtonMinus == null) {
        break missingId;
      }

      id = R.id.ButtonMultiply;
      Button ButtonMultiply = ViewBindings.findChildViewById(rootView, id);
      if (ButtonMultiply == null) {
        break missingId;
      }

      id = R.id.ButtonPeriod;
      Button ButtonPeriod = ViewBindings.findChildViewById(rootView, id);
      if (ButtonPeriod == null) {
        break missingId;
      }

      id = R.id.ButtonPlus;
      Button ButtonPlus = ViewBindings.findChildViewById(rootView, id);
      if (ButtonPlus == null) {
        break missingId;
      }

      // The root cast sits after all eighteen button lookups, so a root of another type throws
      // ClassCastException only when every button exists; with ButtonPlus absent the missing-id
      // message comes first.
      LinearLayout InputPopUp = (LinearLayout) rootView;

      id = R.id.InputValue;
      // The same type rule holds for InputValue and checkApplyToAll: a matching id on another
      // widget type throws on assignment instead of breaking out.
      EditText InputValue = ViewBindings.findChildViewById(rootView, id);
      if (InputValue == null) {
        break missingId;
      }

      id = R.id.checkApplyToAll;
      CheckBox checkApplyToAll = ViewBindings.findChildViewById(rootView, id);
      if (checkApplyToAll == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView that getRoot returns and once as
      // InputPopUp.
      return new InputpopupBinding((LinearLayout) rootView, Button0, Button1, Button2, Button3,
          Button4, Button5, Button6, Button7, Button8, Button9, ButtonBackspace, ButtonC,
          ButtonDivide, ButtonEquals, ButtonMinus, ButtonMultiply, ButtonPeriod, ButtonPlus,
          InputPopUp, InputValue, checkApplyToAll);
    }
    // Only the first missing id is named: if ButtonC and InputValue are both absent, the lookups
    // stop at ButtonC, so InputValue is neither checked nor reported until ButtonC is added.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
