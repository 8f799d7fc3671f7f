/*
 * Binds the layout_dialog_columls_grid layout, exposing two CheckBoxes, two RadioButtons and two
 * TextViews under its LinearLayout root. inflate only creates the view tree; bind does all lookups
 * in the order the fields are declared. The binding is constructed only after the last lookup
 * succeeds. A missing id ends in a NullPointerException whose message carries that id's resource
 * name, so no instance ever has a null field.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * A view binding for the {@code layout_dialog_columls_grid.xml} layout resource file.
 */
public final class LayoutDialogColumlsGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxAim;

  @NonNull
  public final CheckBox checkBoxLastAnswer;

  @NonNull
  public final RadioButton radioButtonAim;

  @NonNull
  public final RadioButton radioButtonAnswer;

  @NonNull
  public final TextView textQuest;

  @NonNull
  public final TextView textView2;

  private LayoutDialogColumlsGridBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxAim, @NonNull CheckBox checkBoxLastAnswer,
      @NonNull RadioButton radioButtonAim, @NonNull RadioButton radioButtonAnswer,
      @NonNull TextView textQuest, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.checkBoxAim = checkBoxAim;
    this.checkBoxLastAnswer = checkBoxLastAnswer;
    this.radioButtonAim = radioButtonAim;
    this.radioButtonAnswer = radioButtonAnswer;
    this.textQuest = textQuest;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogColumlsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only to derive layout params; since attachToRoot is false the
   * result is the layout root, which addView attaches when requested, so attachToParent true with
   * a null parent throws a NullPointerException.
   */
  @NonNull
  public static LayoutDialogColumlsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_columls_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogColumlsGridBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.checkBoxAim;
      CheckBox checkBoxAim = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAim == null) {
        break missingId;
      }

      id = R.id.checkBoxLastAnswer;
      CheckBox checkBoxLastAnswer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLastAnswer == null) {
        break missingId;
      }

      // RadioButton and CheckBox are sibling subclasses of CompoundButton, so if the view with
      // this id were a CheckBox, this assignment would throw ClassCastException rather than break
      // to the missing-id path.
      id = R.id.radioButtonAim;
      RadioButton radioButtonAim = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAim == null) {
        break missingId;
      }

      id = R.id.radioButtonAnswer;
      RadioButton radioButtonAnswer = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAnswer == null) {
        break missingId;
      }

      id = R.id.textQuest;
      TextView textQuest = ViewBindings.findChildViewById(rootView, id);
      if (textQuest == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast requires rootView to be a LinearLayout.
      return new LayoutDialogColumlsGridBinding((LinearLayout) rootView, checkBoxAim,
          checkBoxLastAnswer, radioButtonAim, radioButtonAnswer, textQuest, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
