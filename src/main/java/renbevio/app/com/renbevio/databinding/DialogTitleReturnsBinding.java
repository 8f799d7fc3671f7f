/*
 * Gives typed access to the views of the dialog_title_returns layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up six child views by id, casts the root to
 * LinearLayout and hands everything to the private constructor. Any instance therefore holds seven
 * non-null view references in final fields. A tree inflated elsewhere can go straight to bind.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogTitleReturnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etEditContect;

  @NonNull
  public final Spinner spnClients;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final EditText textEditComment;

  @NonNull
  public final TextView tvEditContectLabel;

  @NonNull
  public final TextView tvError;

  private DialogTitleReturnsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etEditContect, @NonNull Spinner spnClients, @NonNull TextView textAddress,
      @NonNull EditText textEditComment, @NonNull TextView tvEditContectLabel,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.etEditContect = etEditContect;
    this.spnClients = spnClients;
    this.textAddress = textAddress;
    this.textEditComment = textEditComment;
    this.tvEditContectLabel = tvEditContectLabel;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleReturnsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from the root's layout attributes,
    // because there is no container to make them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The parent only supplies layout params, and
    // addView below does the attaching, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_title_returns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleReturnsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a null result the break leaves it naming the view that
    // was not found. Lookups run in field order, and only the first absent view is reported.
    missingId: {
      id = R.id.etEditContect;
      TextView etEditContect = ViewBindings.findChildViewById(rootView, id);
      if (etEditContect == null) {
        break missingId;
      }

      id = R.id.spnClients;
      Spinner spnClients = ViewBindings.findChildViewById(rootView, id);
      if (spnClients == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textEditComment;
      EditText textEditComment = ViewBindings.findChildViewById(rootView, id);
      if (textEditComment == null) {
        break missingId;
      }

      id = R.id.tvEditContectLabel;
      TextView tvEditContectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditContectLabel == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new DialogTitleReturnsBinding((LinearLayout) rootView, etEditContect, spnClients,
          textAddress, textEditComment, tvEditContectLabel, tvError);
    }
    // getResourceName turns the int id left at the break into its package:id/name form for the
    // message, for example ending in id/spnClients when only the Spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
