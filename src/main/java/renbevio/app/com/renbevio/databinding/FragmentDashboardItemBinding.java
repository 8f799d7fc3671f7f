/*
 * Binds the fragment_dashboard_item layout: a LinearLayout root containing a second LinearLayout
 * used as background, a title text and four info texts arranged as two lines of two. inflate
 * creates the item and calls bind. bind resolves the six children in a fixed order and builds the
 * binding only if all are present; otherwise it throws with the resource name of the first missing
 * one. The fields are final, so the item's text views can be updated repeatedly without searching
 * the tree.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentDashboardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by its own id, separate from rootView; both are kept, so styling
   * one does not affect the other.
   */
  @NonNull
  public final LinearLayout backgroundDashboardItem;

  @NonNull
  public final TextView textInfoDashTitle;

  @NonNull
  public final TextView textViewLine1Info1;

  @NonNull
  public final TextView textViewLine1Info2;

  @NonNull
  public final TextView textViewLine2Info1;

  @NonNull
  public final TextView textViewLine2Info2;

  /**
   * Private; bind is the only way to obtain an instance, with all six children already found.
   */
  private FragmentDashboardItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundDashboardItem, @NonNull TextView textInfoDashTitle,
      @NonNull TextView textViewLine1Info1, @NonNull TextView textViewLine1Info2,
      @NonNull TextView textViewLine2Info1, @NonNull TextView textViewLine2Info2) {
    this.rootView = rootView;
    this.backgroundDashboardItem = backgroundDashboardItem;
    this.textInfoDashTitle = textInfoDashTitle;
    this.textViewLine1Info1 = textViewLine1Info1;
    this.textViewLine1Info2 = textViewLine1Info2;
    this.textViewLine2Info1 = textViewLine2Info1;
    this.textViewLine2Info2 = textViewLine2Info2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does when asked, so bind always receives the item
    // root. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dashboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is written before its lookup so that a break leaves id on the failing view. The
      // order decides what is reported: an item lacking both background_dashboard_item and
      // textInfoDash_title names background_dashboard_item.
      id = R.id.background_dashboard_item;
      LinearLayout backgroundDashboardItem = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDashboardItem == null) {
        break missingId;
      }

      id = R.id.textInfoDash_title;
      TextView textInfoDashTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDashTitle == null) {
        break missingId;
      }

      // Layout ids carry underscores, such as textViewLine1Info_1, while the fields drop them; the
      // ids here must match the layout.
      id = R.id.textViewLine1Info_1;
      TextView textViewLine1Info1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine1Info1 == null) {
        break missingId;
      }

      id = R.id.textViewLine1Info_2;
      TextView textViewLine1Info2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine1Info2 == null) {
        break missingId;
      }

      id = R.id.textViewLine2Info_1;
      TextView textViewLine2Info1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine2Info1 == null) {
        break missingId;
      }

      id = R.id.textViewLine2Info_2;
      TextView textViewLine2Info2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine2Info2 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentDashboardItemBinding((LinearLayout) rootView, backgroundDashboardItem,
          textInfoDashTitle, textViewLine1Info1, textViewLine1Info2, textViewLine2Info1,
          textViewLine2Info2);
    }
    // Resolves the stored id to its resource name so the exception identifies exactly one view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
