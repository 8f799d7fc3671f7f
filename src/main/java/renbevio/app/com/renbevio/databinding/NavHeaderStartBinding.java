/*
 * Binds the nav_header_start layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up the rating bar and three text views by ID and keeps them, with the
 * root, in final fields. A missing child stops bind with a NullPointerException naming its
 * resource, so a returned binding holds all four views.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class NavHeaderStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBarUser;

  @NonNull
  public final TextView textViewDayTimer;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewUserName;

  private NavHeaderStartBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBarUser,
      @NonNull TextView textViewDayTimer, @NonNull TextView textViewEmail,
      @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.ratingBarUser = ratingBarUser;
    this.textViewDayTimer = textViewDayTimer;
    this.textViewEmail = textViewEmail;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind needs; attaching is done separately. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.nav_header_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderStartBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the ID it tried.
    // For example, if textViewEmail is absent, the message names R.id.textViewEmail.
    missingId: {
      id = R.id.ratingBarUser;
      RatingBar ratingBarUser = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarUser == null) {
        break missingId;
      }

      id = R.id.textViewDayTimer;
      TextView textViewDayTimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDayTimer == null) {
        break missingId;
      }

      id = R.id.textViewEmail;
      TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type throws ClassCastException here.
      return new NavHeaderStartBinding((LinearLayout) rootView, ratingBarUser, textViewDayTimer,
          textViewEmail, textViewUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
