/*
 * Binds the dialog_title layout: an ImageView, a RelativeLayout and a TextView under a
 * LinearLayout root. Both inflate methods pass the inflated root to bind. bind looks up the three
 * views and returns a binding only when all of them exist, and otherwise throws a
 * NullPointerException that names the missing id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view with id image_title.
   */
  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final RelativeLayout rlsubhead;

  /**
   * Bound to the view with id text_title.
   */
  @NonNull
  public final TextView textTitle;

  private DialogTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageTitle,
      @NonNull RelativeLayout rlsubhead, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageTitle = imageTitle;
    this.rlsubhead = rlsubhead;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the explicit addView below keeps the returned
    // view the layout's own root.
    View root = inflater.inflate(R.layout.dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run image_title, rlsubhead, text_title. The first absent id is kept in id for the
    // message.
    missingId: {
      id = R.id.image_title;
      ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.rlsubhead;
      RelativeLayout rlsubhead = ViewBindings.findChildViewById(rootView, id);
      if (rlsubhead == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogTitleBinding((LinearLayout) rootView, imageTitle, rlsubhead, textTitle);
    }
    // A missing text_title, for example, is reported as "<package>:id/text_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
