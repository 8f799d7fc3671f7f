/*
 * Binds the layout_dialog_input_corners layout to typed fields so callers reach its seven child
 * views without their own id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child and stops at the first one absent, throwing with
 * its name; otherwise it wraps the RelativeLayout root and the children in one immutable instance.
 * Callers may also call bind directly on a tree they inflated themselves.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls after
 * checking each view for null, so an instance never holds a null view.
 */
public final class LayoutDialogInputCornersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final TextView close;

  @NonNull
  public final CheckBox dontShow;

  @NonNull
  public final TextView example;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private LayoutDialogInputCornersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomPanel, @NonNull TextView close, @NonNull CheckBox dontShow,
      @NonNull TextView example, @NonNull ImageView image, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.close = close;
    this.dontShow = dontShow;
    this.example = example;
    this.image = image;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogInputCornersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogInputCornersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; passing true
    // instead would make the inflater return the parent, not the inflated layout that bind needs.
    View root = inflater.inflate(R.layout.layout_dialog_input_corners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogInputCornersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the return and leaves id at the failed lookup; if
    // close and title are both absent, id still holds R.id.close at the throw, since title is
    // never searched.
    missingId: {
      id = R.id.bottom_panel;
      RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dontShow;
      CheckBox dontShow = ViewBindings.findChildViewById(rootView, id);
      if (dontShow == null) {
        break missingId;
      }

      id = R.id.example;
      TextView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast needs the root itself to be a RelativeLayout; any other root type raises
      // ClassCastException here, after all seven children were found.
      return new LayoutDialogInputCornersBinding((RelativeLayout) rootView, bottomPanel, close,
          dontShow, example, image, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the remembered id into its package:type/entry name, so the message
    // names the missing view rather than giving a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
