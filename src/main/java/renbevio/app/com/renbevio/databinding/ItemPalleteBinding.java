/*
 * Binds the item_pallete layout, whose root is a plain View with no children to look up. inflate
 * creates that view and passes it to bind, which only checks it for null and wraps it. The binding
 * exposes nothing beyond getRoot.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

public final class ItemPalleteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemPalleteBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPalleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPalleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view to the parent only when asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_pallete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPalleteBinding bind(@NonNull View rootView) {
    // bind has no children to verify, so this null check is its only failure path. A binding is
    // never built around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPalleteBinding(rootView);
  }
}
