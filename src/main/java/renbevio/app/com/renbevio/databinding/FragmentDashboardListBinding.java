/*
 * Wraps the dashboard list layout, whose root is a ScrollView, and gives typed, non-null handles
 * to its sync button, sync icon and three text views. An instance comes only from bind, directly
 * or through inflate, which builds the view tree from R.layout.fragment_dashboard_list and hands
 * the root to bind. Either bind finds all five children or it throws, so no field is ever left
 * null.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentDashboardListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSync;

  @NonNull
  public final ImageView imageViewSyncIco;

  @NonNull
  public final TextView textSyncInfo;

  @NonNull
  public final TextView textViewInfoWork;

  @NonNull
  public final TextView textViewUserName;

  /**
   * Private, so every instance is built by bind after all five lookups have succeeded.
   */
  private FragmentDashboardListBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnSync, @NonNull ImageView imageViewSyncIco,
      @NonNull TextView textSyncInfo, @NonNull TextView textViewInfoWork,
      @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.btnSync = btnSync;
    this.imageViewSyncIco = imageViewSyncIco;
    this.textSyncInfo = textSyncInfo;
    this.textViewInfoWork = textViewInfoWork;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root, which bind needs, rather
    // than the parent. A given parent only supplies layout params, and attaching happens just
    // below.
    View root = inflater.inflate(R.layout.fragment_dashboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order. If btn_sync is found but imageViewSyncIco is not, the break
    // leaves id as R.id.imageViewSyncIco, later lookups are skipped, and the message names that
    // view.
    missingId: {
      id = R.id.btn_sync;
      AppCompatButton btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.imageViewSyncIco;
      ImageView imageViewSyncIco = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSyncIco == null) {
        break missingId;
      }

      id = R.id.textSyncInfo;
      TextView textSyncInfo = ViewBindings.findChildViewById(rootView, id);
      if (textSyncInfo == null) {
        break missingId;
      }

      id = R.id.textViewInfoWork;
      TextView textViewInfoWork = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoWork == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentDashboardListBinding((ScrollView) rootView, btnSync, imageViewSyncIco,
          textSyncInfo, textViewInfoWork, textViewUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
