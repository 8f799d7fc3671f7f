/*
 * Gives typed access to the four TextViews of the item_result_of_work_brand_details layout under
 * its LinearLayout root. The inflate methods build the hierarchy and delegate to bind. bind looks
 * up tvCode, tvCount, tvName and tvSum in that order, stops at the first absent view and throws
 * with that view's resource name; otherwise it passes all four to the private constructor.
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

public final class ItemResultOfWorkBrandDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSum;

  private ItemResultOfWorkBrandDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCode, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvSum = tvSum;
  }

  /**
   * Returns the LinearLayout root under a narrower type than the View the interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultOfWorkBrandDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lends layout params to the root; with attachToParent true it must not be
   * null, since addView is then called on it.
   */
  @NonNull
  public static ItemResultOfWorkBrandDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_result_of_work_brand_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultOfWorkBrandDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // findChildViewById searches only below rootView, so a root that carries one of these ids does
    // not count as that child.
    missingId: {
      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      return new ItemResultOfWorkBrandDetailsBinding((LinearLayout) rootView, tvCode, tvCount,
          tvName, tvSum);
    }
    // Builds the message from the full resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
