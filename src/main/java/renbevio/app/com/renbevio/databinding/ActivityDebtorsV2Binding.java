/*
 * Binds the activity_debtors_v2 layout, which exposes a RecyclerView for content, a toolbar and a
 * message text view under a CoordinatorLayout root. inflate inflates the resource and hands the
 * tree to bind. bind finds rcContent, toolbar and tvMessage by id in that order and builds the
 * binding only when all three exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Fields are final and set once by the private constructor, so a binding keeps the views found at
 * bind time and does not see views added to the tree later.
 */
public final class ActivityDebtorsV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rcContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMessage;

  private ActivityDebtorsV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rcContent, @NonNull Toolbar toolbar, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.rcContent = rcContent;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebtorsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebtorsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root comes back for bind while parent supplies
    // layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_debtors_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebtorsV2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rcContent;
      RecyclerView rcContent = ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ActivityDebtorsV2Binding((CoordinatorLayout) rootView, rcContent, toolbar,
          tvMessage);
    }
    // Only the first missing id reaches the message; for example, with toolbar and tvMessage both
    // absent, it names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
