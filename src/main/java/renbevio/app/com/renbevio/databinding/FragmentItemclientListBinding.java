/*
 * Wraps the fragment_itemclient_list layout, whose root is itself a RecyclerView, and exposes that
 * root through getRoot; there are no child fields, so bind only checks and casts the root.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

public final class FragmentItemclientListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentItemclientListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemclientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemclientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_itemclient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemclientListBinding bind(@NonNull View rootView) {
    // Reports a null root under the name "rootView"; a non-null root that is not a RecyclerView
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentItemclientListBinding((RecyclerView) rootView);
  }
}
