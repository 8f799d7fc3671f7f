/*
 * Binds the merch_pricass_input_count_cass layout, a NestedScrollView root, to ten typed children:
 * two ImageViews, a Button, two TextInputLayouts, three EditTexts and two TextViews. inflate
 * creates the tree detached, adds it to the parent only on request, and forwards it to bind. bind
 * resolves the ten IDs one after another in a fixed order and returns a binding only when every
 * one is found. The first null ends the search, and its ID is reported in a NullPointerException.
 * The resulting fields are final, so the views found at bind time stay fixed for the life of the
 * object.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import renbevio.app.com.renbevio.R;

public final class MerchPricassInputCountCassBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * buttonPlus2Dialog and buttonPlusDialog are typed as ImageView, not Button, so their layout
   * views need only be ImageViews.
   */
  @NonNull
  public final ImageView buttonPlus2Dialog;

  @NonNull
  public final ImageView buttonPlusDialog;

  @NonNull
  public final Button buttonResult;

  /**
   * inputCountCass and inputCountCassWithK are TextInputLayout containers. The editable fields are
   * the separate inputInputCountCass and inputInputCountCassWithK, each found by its own ID.
   */
  @NonNull
  public final TextInputLayout inputCountCass;

  @NonNull
  public final TextInputLayout inputCountCassWithK;

  @NonNull
  public final EditText inputInputCountCass;

  @NonNull
  public final EditText inputInputCountCassWithK;

  /**
   * inputResultEdit is typed as EditText, so the result area is an editable text field in this
   * layout.
   */
  @NonNull
  public final EditText inputResultEdit;

  @NonNull
  public final TextView textViewPercent;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Takes the root and all ten children in the same order bind finds them; the call in bind must
   * keep that order because several neighbouring parameters share a type.
   */
  private MerchPricassInputCountCassBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView buttonPlus2Dialog, @NonNull ImageView buttonPlusDialog,
      @NonNull Button buttonResult, @NonNull TextInputLayout inputCountCass,
      @NonNull TextInputLayout inputCountCassWithK, @NonNull EditText inputInputCountCass,
      @NonNull EditText inputInputCountCassWithK, @NonNull EditText inputResultEdit,
      @NonNull TextView textViewPercent, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonPlus2Dialog = buttonPlus2Dialog;
    this.buttonPlusDialog = buttonPlusDialog;
    this.buttonResult = buttonResult;
    this.inputCountCass = inputCountCass;
    this.inputCountCassWithK = inputCountCassWithK;
    this.inputInputCountCass = inputInputCountCass;
    this.inputInputCountCassWithK = inputInputCountCassWithK;
    this.inputResultEdit = inputResultEdit;
    this.textViewPercent = textViewPercent;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchPricassInputCountCassBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned here is detached and carries no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchPricassInputCountCassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the NestedScrollView itself, which bind then casts.
    // Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.merch_pricass_input_count_cass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchPricassInputCountCassBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so when the block is left early id names the view that
    // was absent.
    missingId: {
      id = R.id.button_plus2_dialog;
      ImageView buttonPlus2Dialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlus2Dialog == null) {
        break missingId;
      }

      id = R.id.button_plus_dialog;
      ImageView buttonPlusDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlusDialog == null) {
        break missingId;
      }

      id = R.id.button_result;
      Button buttonResult = ViewBindings.findChildViewById(rootView, id);
      if (buttonResult == null) {
        break missingId;
      }

      // The container and its EditText are found separately, so a layout that renamed only the
      // inner field would fail at input_input_count_cass and not here.
      id = R.id.input_count_cass;
      TextInputLayout inputCountCass = ViewBindings.findChildViewById(rootView, id);
      if (inputCountCass == null) {
        break missingId;
      }

      id = R.id.input_count_cass_with_k;
      TextInputLayout inputCountCassWithK = ViewBindings.findChildViewById(rootView, id);
      if (inputCountCassWithK == null) {
        break missingId;
      }

      id = R.id.input_input_count_cass;
      EditText inputInputCountCass = ViewBindings.findChildViewById(rootView, id);
      if (inputInputCountCass == null) {
        break missingId;
      }

      id = R.id.input_input_count_cass_with_k;
      EditText inputInputCountCassWithK = ViewBindings.findChildViewById(rootView, id);
      if (inputInputCountCassWithK == null) {
        break missingId;
      }

      id = R.id.input_result_edit;
      EditText inputResultEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputResultEdit == null) {
        break missingId;
      }

      // textViewPercent uses a camel-case ID while the other IDs here use underscores; the field
      // name follows each ID as written.
      id = R.id.textViewPercent;
      TextView textViewPercent = ViewBindings.findChildViewById(rootView, id);
      if (textViewPercent == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a NestedScrollView; any other root type
      // throws ClassCastException here.
      return new MerchPricassInputCountCassBinding((NestedScrollView) rootView, buttonPlus2Dialog,
          buttonPlusDialog, buttonResult, inputCountCass, inputCountCassWithK, inputInputCountCass,
          inputInputCountCassWithK, inputResultEdit, textViewPercent, textViewTitle);
    }
    // The id left by the failed lookup is resolved to its resource name, so the message names the
    // first of the ten views that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
