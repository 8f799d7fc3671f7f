/*
 * Binds the doc_sale_input_ots layout: a LinearLayout root, also exposed as docSaleInput, holding
 * the input EditText and the textDeferment and textDialogTitle TextViews. inflate builds the tree,
 * and bind fills the final fields. bind throws NullPointerException if any of the three children
 * is absent.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DocSaleInputOtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final LinearLayout docSaleInput;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView textDeferment;

  @NonNull
  public final TextView textDialogTitle;

  private DocSaleInputOtsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout docSaleInput, @NonNull EditText input,
      @NonNull TextView textDeferment, @NonNull TextView textDialogTitle) {
    this.rootView = rootView;
    this.docSaleInput = docSaleInput;
    this.input = input;
    this.textDeferment = textDeferment;
    this.textDialogTitle = textDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocSaleInputOtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocSaleInputOtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the value bound is the layout root. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.doc_sale_input_ots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocSaleInputOtsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      LinearLayout docSaleInput = (LinearLayout) rootView;

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The resource id uses an underscore, text_deferment, while the field is textDeferment, so a
      // missing-view message for this view shows text_deferment.
      id = R.id.text_deferment;
      TextView textDeferment = ViewBindings.findChildViewById(rootView, id);
      if (textDeferment == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      return new DocSaleInputOtsBinding((LinearLayout) rootView, docSaleInput, input, textDeferment,
          textDialogTitle);
    }
    // getResourceName converts the int id held at the break into its name. For example, with input
    // absent, id is still R.id.input and the message ends in id/input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
