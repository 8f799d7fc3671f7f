/*
 * Binds the gent_pager_item layout, a ScrollView root with one ImageView and one TextView,
 * exposing both as public final fields and the root through getRoot. inflate creates the tree, and
 * bind looks up the two children in order. bind throws a NullPointerException that names the first
 * absent id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class GentPagerItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewGent;

  /**
   * Only bind constructs this, so both child fields are non-null.
   */
  private GentPagerItemBinding(@NonNull ScrollView rootView, @NonNull ImageView imageView,
      @NonNull TextView textViewGent) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewGent = textViewGent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GentPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GentPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; attachment happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.gent_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GentPagerItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // imageView is checked first, so if both children are missing, only imageView is named in the
    // exception.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewGent;
      TextView textViewGent = ViewBindings.findChildViewById(rootView, id);
      if (textViewGent == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new GentPagerItemBinding((ScrollView) rootView, imageView, textViewGent);
    }
    // The int id becomes a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
