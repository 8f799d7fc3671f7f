/*
 * Holds typed references to the views of the act_login layout: two EditText fields, each with its
 * own TextInputLayout, plus a checkbox, an image, a button and two text views under a
 * ConstraintLayout root. Callers either inflate the layout through one of the inflate methods,
 * which pass the new root to bind, or pass an already inflated root to bind directly. bind looks
 * up each required view by id and stops at the first one that is absent, throwing a
 * NullPointerException with that view's resource name. A returned binding therefore has every
 * field set, and the fields never change after construction.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import renbevio.app.com.renbevio.R;

public final class ActLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and kept private so callers reach it only
   * through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoginLa;

  @NonNull
  public final CheckBox checkBoxSavePass;

  /**
   * Refers to the same object as rootView, because bind casts the root into this field instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageViewFinger;

  @NonNull
  public final EditText inputLoginLa;

  @NonNull
  public final TextInputLayout inputLoginLaCont;

  @NonNull
  public final EditText inputPasswordLa;

  @NonNull
  public final TextInputLayout inputPasswordLaCont;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewInfoWork;

  /**
   * Private so that instances come only from bind, which has already checked each view for null.
   */
  private ActLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLoginLa,
      @NonNull CheckBox checkBoxSavePass, @NonNull ConstraintLayout container,
      @NonNull ImageView imageViewFinger, @NonNull EditText inputLoginLa,
      @NonNull TextInputLayout inputLoginLaCont, @NonNull EditText inputPasswordLa,
      @NonNull TextInputLayout inputPasswordLaCont, @NonNull TextView textViewInfo,
      @NonNull TextView textViewInfoWork) {
    this.rootView = rootView;
    this.btnLoginLa = btnLoginLa;
    this.checkBoxSavePass = checkBoxSavePass;
    this.container = container;
    this.imageViewFinger = imageViewFinger;
    this.inputLoginLa = inputLoginLa;
    this.inputLoginLaCont = inputLoginLaCont;
    this.inputPasswordLa = inputPasswordLa;
    this.inputPasswordLaCont = inputPasswordLaCont;
    this.textViewInfo = textViewInfo;
    this.textViewInfoWork = textViewInfoWork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root, so a given parent only shapes its layout
    // params; attaching is done below on request, and then parent must be non-null because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it naming the view being searched, so after a break it
      // holds the first id that was not found. With all nine views present the block returns, and
      // the throw below is not reached.
      id = R.id.btn_login_la;
      Button btnLoginLa = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginLa == null) {
        break missingId;
      }

      id = R.id.checkBoxSavePass;
      CheckBox checkBoxSavePass = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSavePass == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imageViewFinger;
      ImageView imageViewFinger = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFinger == null) {
        break missingId;
      }

      id = R.id.input_login_la;
      EditText inputLoginLa = ViewBindings.findChildViewById(rootView, id);
      if (inputLoginLa == null) {
        break missingId;
      }

      id = R.id.input_login_la_cont;
      TextInputLayout inputLoginLaCont = ViewBindings.findChildViewById(rootView, id);
      if (inputLoginLaCont == null) {
        break missingId;
      }

      id = R.id.input_password_la;
      EditText inputPasswordLa = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordLa == null) {
        break missingId;
      }

      id = R.id.input_password_la_cont;
      TextInputLayout inputPasswordLaCont = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordLaCont == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewInfoWork;
      TextView textViewInfoWork = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoWork == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; it is the same object already
      // passed as container.
      return new ActLoginBinding((ConstraintLayout) rootView, btnLoginLa, checkBoxSavePass,
          container, imageViewFinger, inputLoginLa, inputLoginLaCont, inputPasswordLa,
          inputPasswordLaCont, textViewInfo, textViewInfoWork);
    }
    // Reached only through a break; for example, if inputPasswordLa is absent, id is
    // R.id.input_password_la and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
