/*
 * Binds one entry of the docs_item layout: two images, a plain View used as a line, and two text
 * views inside a LinearLayout root. inflate creates the row detached, or adds it to a parent by
 * hand, and then calls bind. bind fetches each child by id and throws on the first one it cannot
 * find. The resulting final fields let a list adapter reuse the lookups for the life of the row
 * view.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DocsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageViewIsDownload;

  /**
   * Typed as plain View, so any widget carrying the line_1_steps id satisfies the lookup; only its
   * View methods are reachable through this field.
   */
  @NonNull
  public final View line1Steps;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textViewCreatedTime;

  private DocsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageViewIsDownload, @NonNull View line1Steps, @NonNull TextView text,
      @NonNull TextView textViewCreatedTime) {
    this.rootView = rootView;
    this.image = image;
    this.imageViewIsDownload = imageViewIsDownload;
    this.line1Steps = line1Steps;
    this.text = text;
    this.textViewCreatedTime = textViewCreatedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the row is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false; the flag is applied by addView below, so bind receives
    // the row root, not the parent. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.docs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup writes id first, so after a break id still names the view that was not found.
      // Five views are checked; the first one absent in this order is reported.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageViewIsDownload;
      ImageView imageViewIsDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIsDownload == null) {
        break missingId;
      }

      id = R.id.line_1_steps;
      View line1Steps = ViewBindings.findChildViewById(rootView, id);
      if (line1Steps == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textViewCreatedTime;
      TextView textViewCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreatedTime == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all five children are found; a root of another
      // type throws ClassCastException here.
      return new DocsItemBinding((LinearLayout) rootView, image, imageViewIsDownload, line1Steps,
          text, textViewCreatedTime);
    }
    // Converts the failing numeric id into its resource name so the error reads, for example, as
    // ending in id/textViewCreatedTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
