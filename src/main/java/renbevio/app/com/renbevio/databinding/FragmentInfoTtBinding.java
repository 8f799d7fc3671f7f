/*
 * Binds the layout R.layout.fragment_info_tt, a NestedScrollView root holding three LinearLayouts
 * (lloChannel, lloContragentsList, lloCustomFieldsList) and five text views. inflate creates the
 * tree and passes its root to bind. bind searches the root's children for all eight ids in turn
 * and builds the binding only when every one is found; otherwise it throws with the first absent
 * id's name. Each inflate call creates a new tree, and the final fields keep a binding tied to the
 * views it was made from.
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

public final class FragmentInfoTtBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout lloChannel;

  @NonNull
  public final LinearLayout lloContragentsList;

  @NonNull
  public final LinearLayout lloCustomFieldsList;

  @NonNull
  public final TextView tvChannelLabel;

  @NonNull
  public final TextView tvChannelValue;

  @NonNull
  public final TextView tvContragentsTitle;

  @NonNull
  public final TextView tvTtAddress;

  @NonNull
  public final TextView tvTtName;

  /**
   * Private; bind is its only caller, after all eight lookups have returned views.
   */
  private FragmentInfoTtBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout lloChannel, @NonNull LinearLayout lloContragentsList,
      @NonNull LinearLayout lloCustomFieldsList, @NonNull TextView tvChannelLabel,
      @NonNull TextView tvChannelValue, @NonNull TextView tvContragentsTitle,
      @NonNull TextView tvTtAddress, @NonNull TextView tvTtName) {
    this.rootView = rootView;
    this.lloChannel = lloChannel;
    this.lloContragentsList = lloContragentsList;
    this.lloCustomFieldsList = lloCustomFieldsList;
    this.tvChannelLabel = tvChannelLabel;
    this.tvChannelValue = tvChannelValue;
    this.tvContragentsTitle = tvContragentsTitle;
    this.tvTtAddress = tvTtAddress;
    this.tvTtName = tvTtName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoTtBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. The false flag keeps the returned view as
    // the layout root that bind expects, and attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_info_tt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoTtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is the three LinearLayouts, then tvChannelLabel, tvChannelValue,
    // tvContragentsTitle, tvTtAddress and tvTtName. If only tvTtName is absent, seven lookups
    // succeed, the break leaves id as R.id.tvTtName, and the exception names it.
    missingId: {
      id = R.id.lloChannel;
      LinearLayout lloChannel = ViewBindings.findChildViewById(rootView, id);
      if (lloChannel == null) {
        break missingId;
      }

      id = R.id.lloContragentsList;
      LinearLayout lloContragentsList = ViewBindings.findChildViewById(rootView, id);
      if (lloContragentsList == null) {
        break missingId;
      }

      id = R.id.lloCustomFieldsList;
      LinearLayout lloCustomFieldsList = ViewBindings.findChildViewById(rootView, id);
      if (lloCustomFieldsList == null) {
        break missingId;
      }

      id = R.id.tvChannelLabel;
      TextView tvChannelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelLabel == null) {
        break missingId;
      }

      id = R.id.tvChannelValue;
      TextView tvChannelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelValue == null) {
        break missingId;
      }

      id = R.id.tvContragentsTitle;
      TextView tvContragentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContragentsTitle == null) {
        break missingId;
      }

      id = R.id.tvTtAddress;
      TextView tvTtAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTtAddress == null) {
        break missingId;
      }

      id = R.id.tvTtName;
      TextView tvTtName = ViewBindings.findChildViewById(rootView, id);
      if (tvTtName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; otherwise ClassCastException
      // is thrown after all lookups have passed.
      return new FragmentInfoTtBinding((NestedScrollView) rootView, lloChannel, lloContragentsList,
          lloCustomFieldsList, tvChannelLabel, tvChannelValue, tvContragentsTitle, tvTtAddress,
          tvTtName);
    }
    // getResourceName converts the integer id into its qualified resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
