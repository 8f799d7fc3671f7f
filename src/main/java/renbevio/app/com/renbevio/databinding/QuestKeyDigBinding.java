/*
 * Exposes the fifteen keys of the quest_key_dig LinearLayout, twelve Buttons and three
 * ImageButtons, as non-null fields. inflate builds the layout and forwards it to bind. bind
 * resolves every key by id in alphabetical field order and constructs the holder only when all are
 * present. The first absent key aborts binding with an exception carrying its resource name. The
 * holder attaches no listeners; it only hands the views to its caller.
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

public final class QuestKeyDigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageButton, like buttonNegative and buttonSpace; the other twelve keys are plain Buttons,
   * so each field type must match the widget class under that id in the layout.
   */
  @NonNull
  public final ImageButton buttonCalc;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonDot;

  @NonNull
  public final Button buttonEight;

  @NonNull
  public final Button buttonFive;

  @NonNull
  public final Button buttonFour;

  @NonNull
  public final ImageButton buttonNegative;

  @NonNull
  public final Button buttonNine;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonSeven;

  @NonNull
  public final Button buttonSix;

  @NonNull
  public final ImageButton buttonSpace;

  @NonNull
  public final Button buttonTre;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final Button buttonZero;

  /**
   * Private, and reached only from bind after all fifteen lookups have succeeded, so it assigns
   * without null checks.
   */
  private QuestKeyDigBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonCalc,
      @NonNull Button buttonClear, @NonNull Button buttonDot, @NonNull Button buttonEight,
      @NonNull Button buttonFive, @NonNull Button buttonFour,
      @NonNull ImageButton buttonNegative, @NonNull Button buttonNine, @NonNull Button buttonOne,
      @NonNull Button buttonSeven, @NonNull Button buttonSix, @NonNull ImageButton buttonSpace,
      @NonNull Button buttonTre, @NonNull Button buttonTwo, @NonNull Button buttonZero) {
    this.rootView = rootView;
    this.buttonCalc = buttonCalc;
    this.buttonClear = buttonClear;
    this.buttonDot = buttonDot;
    this.buttonEight = buttonEight;
    this.buttonFive = buttonFive;
    this.buttonFour = buttonFour;
    this.buttonNegative = buttonNegative;
    this.buttonNine = buttonNine;
    this.buttonOne = buttonOne;
    this.buttonSeven = buttonSeven;
    this.buttonSix = buttonSix;
    this.buttonSpace = buttonSpace;
    this.buttonTre = buttonTre;
    this.buttonTwo = buttonTwo;
    this.buttonZero = buttonZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestKeyDigBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the layout unparented.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestKeyDigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the branch below adds the
    // root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.quest_key_dig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestKeyDigBinding bind(@NonNull View rootView) {
    // Holds the last id assigned before a failed lookup; with buttonClear and buttonZero both
    // absent, only buttonClear is reported because it is searched first.
    int id;
    missingId: {
      id = R.id.buttonCalc;
      // The search covers the views below rootView and yields null when nothing matches, which
      // breaks to the throw; a view of another class under this id raises ClassCastException
      // instead.
      ImageButton buttonCalc = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalc == null) {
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

      id = R.id.buttonNegative;
      ImageButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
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

      id = R.id.buttonSpace;
      ImageButton buttonSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.buttonTre;
      Button buttonTre = ViewBindings.findChildViewById(rootView, id);
      if (buttonTre == null) {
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

      // Casting rootView requires the bound view to be a LinearLayout; otherwise
      // ClassCastException is thrown after all lookups.
      return new QuestKeyDigBinding((LinearLayout) rootView, buttonCalc, buttonClear, buttonDot,
          buttonEight, buttonFive, buttonFour, buttonNegative, buttonNine, buttonOne, buttonSeven,
          buttonSix, buttonSpace, buttonTre, buttonTwo, buttonZero);
    }
    // getResourceName maps the failing id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partial is returned, since the constructor is never reached on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
