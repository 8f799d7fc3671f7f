/*
 * Binds the item_client_in_tt_info layout, giving final handles to fourteen child views under a
 * LinearLayout root: two plain View dividers, two nested LinearLayouts and ten TextViews. inflate
 * builds the tree and hands its root to bind, which finds the fourteen children one by one and
 * builds the holder only when all are present; otherwise it throws with the first missing id's
 * resource name. The root has no field besides rootView, so callers reach it only through getRoot.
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

public final class ItemClientInTtInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying this id satisfies bind; callers need a cast for
   * anything type-specific.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBig;

  @NonNull
  public final LinearLayout linearLayoutOtgr;

  /**
   * The layout id behind this field is llo_client_details, as the lookup in bind shows.
   */
  @NonNull
  public final LinearLayout lloClientDetails;

  @NonNull
  public final TextView textViewDeterminate;

  @NonNull
  public final TextView textViewOtgrTesNO;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvCertificate;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvCodeEgrpou;

  @NonNull
  public final TextView tvCreditLimit;

  @NonNull
  public final TextView tvRegistrationDate;

  @NonNull
  public final TextView tvTotalBalances;

  @NonNull
  public final TextView tvTotalOver;

  /**
   * The fourteen child parameters follow rootView in the same order as the fields and the
   * arguments in bind; ten of them are TextView, so a swap in that call would still compile and
   * wire fields to the wrong views.
   */
  private ItemClientInTtInfoBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull View dividerBig, @NonNull LinearLayout linearLayoutOtgr,
      @NonNull LinearLayout lloClientDetails, @NonNull TextView textViewDeterminate,
      @NonNull TextView textViewOtgrTesNO, @NonNull TextView tvAddressName,
      @NonNull TextView tvCertificate, @NonNull TextView tvClientName,
      @NonNull TextView tvCodeEgrpou, @NonNull TextView tvCreditLimit,
      @NonNull TextView tvRegistrationDate, @NonNull TextView tvTotalBalances,
      @NonNull TextView tvTotalOver) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerBig = dividerBig;
    this.linearLayoutOtgr = linearLayoutOtgr;
    this.lloClientDetails = lloClientDetails;
    this.textViewDeterminate = textViewDeterminate;
    this.textViewOtgrTesNO = textViewOtgrTesNO;
    this.tvAddressName = tvAddressName;
    this.tvCertificate = tvCertificate;
    this.tvClientName = tvClientName;
    this.tvCodeEgrpou = tvCodeEgrpou;
    this.tvCreditLimit = tvCreditLimit;
    this.tvRegistrationDate = tvRegistrationDate;
    this.tvTotalBalances = tvTotalBalances;
    this.tvTotalOver = tvTotalOver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientInTtInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientInTtInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which is what
    // bind must receive; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_client_in_tt_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientInTtInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.divider;
      // Typed as View, so this lookup breaks out only when no view carries the id; the later
      // TextView and LinearLayout lookups instead throw ClassCastException when the id sits on
      // another widget type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The resource id divider_big feeds the field dividerBig; the R.id constant here must match
      // the id used in the layout.
      id = R.id.divider_big;
      View dividerBig = ViewBindings.findChildViewById(rootView, id);
      if (dividerBig == null) {
        break missingId;
      }

      id = R.id.linearLayoutOtgr;
      LinearLayout linearLayoutOtgr = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOtgr == null) {
        break missingId;
      }

      id = R.id.llo_client_details;
      LinearLayout lloClientDetails = ViewBindings.findChildViewById(rootView, id);
      if (lloClientDetails == null) {
        break missingId;
      }

      id = R.id.textViewDeterminate;
      TextView textViewDeterminate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeterminate == null) {
        break missingId;
      }

      id = R.id.textViewOtgrTesNO;
      TextView textViewOtgrTesNO = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtgrTesNO == null) {
        break missingId;
      }

      id = R.id.tvAddressName;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tvCertificate;
      TextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvCodeEgrpou;
      TextView tvCodeEgrpou = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeEgrpou == null) {
        break missingId;
      }

      id = R.id.tvCreditLimit;
      TextView tvCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLimit == null) {
        break missingId;
      }

      id = R.id.tvRegistrationDate;
      TextView tvRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationDate == null) {
        break missingId;
      }

      id = R.id.tvTotalBalances;
      TextView tvTotalBalances = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalances == null) {
        break missingId;
      }

      id = R.id.tvTotalOver;
      TextView tvTotalOver = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOver == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all fourteen lookups succeed, so a root of another
      // type surfaces here as ClassCastException, not as a missing-id message.
      return new ItemClientInTtInfoBinding((LinearLayout) rootView, divider, dividerBig,
          linearLayoutOtgr, lloClientDetails, textViewDeterminate, textViewOtgrTesNO, tvAddressName,
          tvCertificate, tvClientName, tvCodeEgrpou, tvCreditLimit, tvRegistrationDate,
          tvTotalBalances, tvTotalOver);
    }
    // Lookups stop at the first null: if tvClientName and tvTotalOver are both absent, only
    // tvClientName is named, and tvTotalOver is reported only once tvClientName exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
