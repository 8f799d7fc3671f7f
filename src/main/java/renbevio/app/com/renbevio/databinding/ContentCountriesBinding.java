/*
 * Binds the content_countries layout, whose root is a NestedScrollView, to typed fields for one
 * LinearLayout and four TextViews. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each child by id and hands them to the private constructor, and callers reach
 * the tree through getRoot. An instance exists only once bind has found all five views, so no
 * field is ever null.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentCountriesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewAz;

  @NonNull
  public final TextView textViewInfoKz;

  @NonNull
  public final TextView textViewInfoMd;

  @NonNull
  public final TextView textViewUa;

  /**
   * Private, so instances come only from bind, which has already rejected every null view.
   */
  private ContentCountriesBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textViewAz,
      @NonNull TextView textViewInfoKz, @NonNull TextView textViewInfoMd,
      @NonNull TextView textViewUa) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.textViewAz = textViewAz;
    this.textViewInfoKz = textViewInfoKz;
    this.textViewInfoMd = textViewInfoMd;
    this.textViewUa = textViewUa;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters generated from it, but attaching is
    // deferred to addView below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.content_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCountriesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view in lookup order, from linearLayout down to textViewUa.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textViewAz;
      TextView textViewAz = ViewBindings.findChildViewById(rootView, id);
      if (textViewAz == null) {
        break missingId;
      }

      id = R.id.textViewInfoKz;
      TextView textViewInfoKz = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoKz == null) {
        break missingId;
      }

      id = R.id.textViewInfoMd;
      TextView textViewInfoMd = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoMd == null) {
        break missingId;
      }

      id = R.id.textViewUa;
      TextView textViewUa = ViewBindings.findChildViewById(rootView, id);
      if (textViewUa == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a NestedScrollView.
      return new ContentCountriesBinding((NestedScrollView) rootView, linearLayout, textViewAz,
          textViewInfoKz, textViewInfoMd, textViewUa);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
