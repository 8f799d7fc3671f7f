/*
 * Binds the supervizer_summary layout: a CoordinatorLayout root with an ImageButton, a
 * RelativeLayout, a LinearLayout, an appcompat SearchView, a TextView and an appcompat Toolbar.
 * inflate creates the tree and passes it to bind, which resolves the six child ids one after
 * another and either returns an instance with all fields set or throws naming the first absent id.
 * TasksOnQBinding looks up the same six ids with the same types.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class SupervizerSummaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton imageButtonScanner;

  @NonNull
  public final RelativeLayout noFindLay;

  @NonNull
  public final LinearLayout searchPanel;

  /**
   * Because the field is the appcompat SearchView, a platform SearchView in the layout under
   * search_view fails with ClassCastException at the lookup in bind.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textViewNoFind;

  @NonNull
  public final Toolbar toolbar;

  private SupervizerSummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton imageButtonScanner, @NonNull RelativeLayout noFindLay,
      @NonNull LinearLayout searchPanel, @NonNull SearchView searchView,
      @NonNull TextView textViewNoFind, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageButtonScanner = imageButtonScanner;
    this.noFindLay = noFindLay;
    this.searchPanel = searchPanel;
    this.searchView = searchView;
    this.textViewNoFind = textViewNoFind;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupervizerSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupervizerSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attach is false lets the inflater shape the root's layout params from
    // parent but still return the root itself for bind; the attaching is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.supervizer_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupervizerSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Every lookup reassigns id before testing, so the value left after a break belongs to the
    // view that was missing; for example a tree lacking only toolbar passes five checks and
    // reports toolbar.
    missingId: {
      id = R.id.imageButtonScanner;
      ImageButton imageButtonScanner = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonScanner == null) {
        break missingId;
      }

      id = R.id.noFindLay;
      RelativeLayout noFindLay = ViewBindings.findChildViewById(rootView, id);
      if (noFindLay == null) {
        break missingId;
      }

      id = R.id.searchPanel;
      LinearLayout searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }

      // This id is spelled search_view while the neighbouring ids are camelCase, and the layout
      // must use this exact spelling for the lookup to succeed.
      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textViewNoFind;
      TextView textViewNoFind = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoFind == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SupervizerSummaryBinding((CoordinatorLayout) rootView, imageButtonScanner,
          noFindLay, searchPanel, searchView, textViewNoFind, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
