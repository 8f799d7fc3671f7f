/*
 * Binds the debtors item layout, rooted at a LinearLayout, to typed handles for a client name, two
 * nested LinearLayouts, a node image and three text views. inflate turns
 * R.layout.fragment_debtors_items into views and passes the root to bind. bind searches the root's
 * children for all seven ids in turn. It builds an instance only when every view is present and
 * otherwise throws, naming the first absent id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentDebtorsItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final LinearLayout debtorsListByClient;

  @NonNull
  public final LinearLayout linearLayoutOtgr;

  @NonNull
  public final ImageView nodeImage;

  @NonNull
  public final TextView textViewOtgrTesNO;

  @NonNull
  public final TextView totalBalances;

  @NonNull
  public final TextView totalOver;

  /**
   * Only bind calls this, passing the root cast to LinearLayout and the seven views it found.
   */
  private FragmentDebtorsItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView clientName,
      @NonNull LinearLayout debtorsListByClient, @NonNull LinearLayout linearLayoutOtgr,
      @NonNull ImageView nodeImage, @NonNull TextView textViewOtgrTesNO,
      @NonNull TextView totalBalances, @NonNull TextView totalOver) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.debtorsListByClient = debtorsListByClient;
    this.linearLayoutOtgr = linearLayoutOtgr;
    this.nodeImage = nodeImage;
    this.textViewOtgrTesNO = textViewOtgrTesNO;
    this.totalBalances = totalBalances;
    this.totalOver = totalOver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebtorsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebtorsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind. When attachToParent is
    // true, the root is added to parent only afterwards.
    View root = inflater.inflate(R.layout.fragment_debtors_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebtorsItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if clientName and debtors_list_by_client are found but linearLayoutOtgr is not,
    // id still holds R.id.linearLayoutOtgr when the break runs. The exception then reports that
    // view, and node_image onward are never searched.
    missingId: {
      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.debtors_list_by_client;
      LinearLayout debtorsListByClient = ViewBindings.findChildViewById(rootView, id);
      if (debtorsListByClient == null) {
        break missingId;
      }

      id = R.id.linearLayoutOtgr;
      LinearLayout linearLayoutOtgr = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOtgr == null) {
        break missingId;
      }

      id = R.id.node_image;
      ImageView nodeImage = ViewBindings.findChildViewById(rootView, id);
      if (nodeImage == null) {
        break missingId;
      }

      id = R.id.textViewOtgrTesNO;
      TextView textViewOtgrTesNO = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtgrTesNO == null) {
        break missingId;
      }

      id = R.id.totalBalances;
      TextView totalBalances = ViewBindings.findChildViewById(rootView, id);
      if (totalBalances == null) {
        break missingId;
      }

      id = R.id.totalOver;
      TextView totalOver = ViewBindings.findChildViewById(rootView, id);
      if (totalOver == null) {
        break missingId;
      }

      return new FragmentDebtorsItemsBinding((LinearLayout) rootView, clientName,
          debtorsListByClient, linearLayoutOtgr, nodeImage, textViewOtgrTesNO, totalBalances,
          totalOver);
    }
    // getResourceName gives the package-qualified id name, so the message shows a readable id
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
