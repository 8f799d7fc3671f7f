/*
 * Binds the about screen reached from login, whose root is a RelativeLayout. The screen holds a
 * container, an image view, a content label and a version label. inflate creates the tree and
 * passes its root to bind. bind resolves all four required ids in order, throws naming the first
 * one absent, and otherwise returns an immutable holder whose getRoot gives back that
 * RelativeLayout.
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

public final class ContentAboutFromLoginBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the other bindings, so getRoot
   * returns this narrower type to callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contextContainer;

  @NonNull
  public final ImageView textAll;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textViewAboutVersion;

  private ContentAboutFromLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contextContainer, @NonNull ImageView textAll,
      @NonNull TextView textContent, @NonNull TextView textViewAboutVersion) {
    this.rootView = rootView;
    this.contextContainer = contextContainer;
    this.textAll = textAll;
    this.textContent = textContent;
    this.textViewAboutVersion = textViewAboutVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAboutFromLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAboutFromLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than the parent. Any
    // attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_about_from_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAboutFromLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup first sets id, so a break leaves id on the missing view. If both textContent
    // and textViewAboutVersion are absent, the message names textContent.
    missingId: {
      id = R.id.context_container;
      LinearLayout contextContainer = ViewBindings.findChildViewById(rootView, id);
      if (contextContainer == null) {
        break missingId;
      }

      id = R.id.textAll;
      // The found view is assigned as an ImageView, so the layout must place an ImageView or a
      // subclass under this id; another class throws ClassCastException.
      ImageView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textViewAboutVersion;
      TextView textViewAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutVersion == null) {
        break missingId;
      }

      // Built only after all four lookups returned non-null, which is what makes the @NonNull
      // fields hold. The root must be a RelativeLayout for this cast to succeed.
      return new ContentAboutFromLoginBinding((RelativeLayout) rootView, contextContainer, textAll,
          textContent, textViewAboutVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
