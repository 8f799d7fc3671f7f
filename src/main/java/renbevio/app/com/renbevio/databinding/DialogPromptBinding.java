/*
 * Gives typed references to the two children of the dialog_prompt layout, a ContractView and an
 * ImageView under a FrameLayout root. The inflate methods pass the inflated root to bind, which
 * looks both up by id and throws if either is absent.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.ui.widgets.ContractView;

public final class DialogPromptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as the app's ContractView, so the view under R.id.container must be that class or a
   * subclass, or the lookup fails with a ClassCastException.
   */
  @NonNull
  public final ContractView container;

  @NonNull
  public final ImageView view;

  private DialogPromptBinding(@NonNull FrameLayout rootView, @NonNull ContractView container,
      @NonNull ImageView view) {
    this.rootView = rootView;
    this.container = container;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromptBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.container;
      ContractView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed.
      return new DialogPromptBinding((FrameLayout) rootView, container, view);
    }
    // When container is missing, view is never looked up, so id names container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
