/*
 * Binds the layout_dialog_order_over_remains layout to typed fields for its LinearLayout root, two
 * RecyclerViews and four TextViews. Both inflate overloads build the tree from the layout resource
 * and hand its root to bind, which can also be called on a tree inflated elsewhere. bind looks up
 * the six children in a fixed order and either builds one immutable instance or throws for the
 * first child that is missing. Nothing here sets text, adapters or listeners on the views.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * An instance keeps the exact views found by one bind call, so if the layout is inflated again, a
 * new bind is needed to reach the new views.
 */
public final class LayoutDialogOrderOverRemainsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind attaches no adapter or layout manager to either RecyclerView, so neither shows items
   * until the caller sets both.
   */
  @NonNull
  public final RecyclerView rvOverProductsByForm1;

  @NonNull
  public final RecyclerView rvOverProductsByForm2;

  @NonNull
  public final TextView textDescription;

  /**
   * textForm1Title and textForm2Title share the TextView type with the other two text fields, so
   * the compiler cannot catch a swap between them in the constructor call.
   */
  @NonNull
  public final TextView textForm1Title;

  @NonNull
  public final TextView textForm2Title;

  @NonNull
  public final TextView textTitle;

  private LayoutDialogOrderOverRemainsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOverProductsByForm1, @NonNull RecyclerView rvOverProductsByForm2,
      @NonNull TextView textDescription, @NonNull TextView textForm1Title,
      @NonNull TextView textForm2Title, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.rvOverProductsByForm1 = rvOverProductsByForm1;
    this.rvOverProductsByForm2 = rvOverProductsByForm2;
    this.textDescription = textDescription;
    this.textForm1Title = textForm1Title;
    this.textForm2Title = textForm2Title;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogOrderOverRemainsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogOrderOverRemainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below because inflating with attach set to true would return
    // the parent instead of the inflated root.
    View root = inflater.inflate(R.layout.layout_dialog_order_over_remains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogOrderOverRemainsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups stop at the first null; if both RecyclerViews are absent, only rvOverProductsByForm1
    // is named in the exception, since the second is never searched.
    missingId: {
      id = R.id.rvOverProductsByForm1;
      RecyclerView rvOverProductsByForm1 = ViewBindings.findChildViewById(rootView, id);
      if (rvOverProductsByForm1 == null) {
        break missingId;
      }

      id = R.id.rvOverProductsByForm2;
      RecyclerView rvOverProductsByForm2 = ViewBindings.findChildViewById(rootView, id);
      if (rvOverProductsByForm2 == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textForm1Title;
      TextView textForm1Title = ViewBindings.findChildViewById(rootView, id);
      if (textForm1Title == null) {
        break missingId;
      }

      id = R.id.textForm2Title;
      TextView textForm2Title = ViewBindings.findChildViewById(rootView, id);
      if (textForm2Title == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // This line is reached only when all six children were found; the cast then requires the
      // root to be a LinearLayout, or a ClassCastException is thrown.
      return new LayoutDialogOrderOverRemainsBinding((LinearLayout) rootView, rvOverProductsByForm1,
          rvOverProductsByForm2, textDescription, textForm1Title, textForm2Title, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is resolved through the root's Resources, so the message shows the id's
    // full name rather than its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
