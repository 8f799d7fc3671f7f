/*
 * Binds the calculator screen layout to typed fields. inflate builds the view tree from
 * R.layout.calculator and passes its root to bind. bind looks up every required child by id and
 * throws on the first one it cannot find; otherwise it builds one immutable holder. Its public
 * final fields give callers direct access to the digit and operator buttons, the input field, the
 * check box and the pad container. Callers either use inflate or hand an already inflated root to
 * bind, and getRoot returns that root for display.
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

public final class CalculatorBinding implements ViewBinding {
  /**
   * Root of the bound tree; functionPad holds this same object, so changes made through either
   * reference act on one view.
   */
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

  @NonNull
  public final EditText InputValue;

  @NonNull
  public final CheckBox checkApplyToAll;

  /**
   * This is not a separate child: bind assigns the root LinearLayout itself here, because
   * findChildViewById only searches below the root and could never return it.
   */
  @NonNull
  public final LinearLayout functionPad;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null before calling it.
   */
  private CalculatorBinding(@NonNull LinearLayout rootView, @NonNull Button Button0,
      @NonNull Button Button1, @NonNull Button Button2, @NonNull Button Button3,
      @NonNull Button Button4, @NonNull Button Button5, @NonNull Button Button6,
      @NonNull Button Button7, @NonNull Button Button8, @NonNull Button Button9,
      @NonNull Button ButtonBackspace, @NonNull Button ButtonC, @NonNull Button ButtonDivide,
      @NonNull Button ButtonEquals, @NonNull Button ButtonMinus, @NonNull Button ButtonMultiply,
      @NonNull Button ButtonPeriod, @NonNull Button ButtonPlus, @NonNull EditText InputValue,
      @NonNull CheckBox checkApplyToAll, @NonNull LinearLayout functionPad) {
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
    this.InputValue = InputValue;
    this.checkApplyToAll = checkApplyToAll;
    this.functionPad = functionPad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: with true, LayoutInflater would return the parent instead
    // of the inflated root, and bind would then search the wrong view. Passing the parent still
    // lets the root's layout params be built for that container type.
    View root = inflater.inflate(R.layout.calculator, parent, false);
    // A caller that sets attachToParent must also pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves the block with id naming the missing
    // view. When several views are absent, the order of lookups decides which one is reported; if
    // Button3 and Button7 are both missing, the message names Button3.
    missingId: {
      id = R.id.Button0;
      // findChildViewById returns null when no descendant has this id. Its generic result is
      // assigned as a Button, so a view of another type with this id would fail with
      // ClassCastException rather than a null.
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

      id = R.id.InputValue;
      EditText InputValue = ViewBindings.findChildViewById(rootView, id);
      if (InputValue == null) {
        break missingId;
      }

      id = R.id.checkApplyToAll;
      CheckBox checkApplyToAll = ViewBindings.findChildViewById(rootView, id);
      if (checkApplyToAll == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here and again in the constructor call below.
      LinearLayout functionPad = (LinearLayout) rootView;

      return new CalculatorBinding((LinearLayout) rootView, Button0, Button1, Button2, Button3,
          Button4, Button5, Button6, Button7, Button8, Button9, ButtonBackspace, ButtonC,
          ButtonDivide, ButtonEquals, ButtonMinus, ButtonMultiply, ButtonPeriod, ButtonPlus,
          InputValue, checkApplyToAll, functionPad);
    }
    // This line is only reached through a break, so id always holds a real lookup id.
    // getResourceName turns it into a readable name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, is what lets every field of a returned binding be
    // marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
