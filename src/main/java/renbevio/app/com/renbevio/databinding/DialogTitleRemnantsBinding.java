/*
 * Binds the dialog_title_remnants layout: a Spinner, two TextViews and an EditText inside a
 * LinearLayout root. The inflate methods produce the root and delegate to bind, which resolves the
 * four views in order before the private constructor stores them. If any one is absent, bind
 * throws a NullPointerException that names that resource, so a built binding always has all four
 * views.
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

public final class DialogTitleRemnantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spnClients;

  @NonNull
  public final TextView textAddress;

  /**
   * EditText despite the text prefix in its name, bound to the view with id textEditComment.
   */
  @NonNull
  public final EditText textEditComment;

  @NonNull
  public final TextView tvError;

  private DialogTitleRemnantsBinding(@NonNull LinearLayout rootView, @NonNull Spinner spnClients,
      @NonNull TextView textAddress, @NonNull EditText textEditComment, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.spnClients = spnClients;
    this.textAddress = textAddress;
    this.textEditComment = textEditComment;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleRemnantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleRemnantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_title_remnants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleRemnantsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Order: spnClients, textAddress, textEditComment, tvError. A break leaves the first missing
    // one in id.
    missingId: {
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

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new DialogTitleRemnantsBinding((LinearLayout) rootView, spnClients, textAddress,
          textEditComment, tvError);
    }
    // Reached only through a break; the message names the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
