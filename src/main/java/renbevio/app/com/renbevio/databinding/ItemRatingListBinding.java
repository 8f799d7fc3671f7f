/*
 * Holds typed references to the views of the item_rating_list layout, whose root is a TableRow
 * holding nine views found by id. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind. Both paths end in bind, which looks up each
 * child in a fixed order and builds an instance only when every lookup succeeds. The fields are
 * final and set once, so an instance keeps referring to the views it was bound to.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemRatingListBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as TableRow, so bind casts the root view to that type.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView doneCount;

  @NonNull
  public final TextView fio;

  @NonNull
  public final TextView plant;

  @NonNull
  public final TextView ramanCount;

  @NonNull
  public final TextView rating;

  @NonNull
  public final LinearLayout ratingBarLay;

  @NonNull
  public final RatingBar ratingBarUser;

  @NonNull
  public final TextView route;

  @NonNull
  public final TextView tCount;

  private ItemRatingListBinding(@NonNull TableRow rootView, @NonNull TextView doneCount,
      @NonNull TextView fio, @NonNull TextView plant, @NonNull TextView ramanCount,
      @NonNull TextView rating, @NonNull LinearLayout ratingBarLay,
      @NonNull RatingBar ratingBarUser, @NonNull TextView route, @NonNull TextView tCount) {
    this.rootView = rootView;
    this.doneCount = doneCount;
    this.fio = fio;
    this.plant = plant;
    this.ramanCount = ramanCount;
    this.rating = rating;
    this.ratingBarLay = ratingBarLay;
    this.ratingBarUser = ratingBarUser;
    this.route = route;
    this.tCount = tCount;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached to a container; the caller must add
   * getRoot somewhere itself.
   */
  @NonNull
  public static ItemRatingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the root even when attachToParent is false; with
   * attachToParent true the parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemRatingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, and bind needs
    // the layout root as its argument.
    View root = inflater.inflate(R.layout.item_rating_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so the exception names the first absent view: if fio is found but
   * plant is not, id holds R.id.plant at the break and the message carries that resource name.
   */
  @NonNull
  public static ItemRatingListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.done_count;
      TextView doneCount = ViewBindings.findChildViewById(rootView, id);
      if (doneCount == null) {
        break missingId;
      }

      id = R.id.fio;
      TextView fio = ViewBindings.findChildViewById(rootView, id);
      if (fio == null) {
        break missingId;
      }

      id = R.id.plant;
      TextView plant = ViewBindings.findChildViewById(rootView, id);
      if (plant == null) {
        break missingId;
      }

      id = R.id.raman_count;
      TextView ramanCount = ViewBindings.findChildViewById(rootView, id);
      if (ramanCount == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingBarLay;
      LinearLayout ratingBarLay = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLay == null) {
        break missingId;
      }

      id = R.id.ratingBarUser;
      RatingBar ratingBarUser = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarUser == null) {
        break missingId;
      }

      id = R.id.route;
      TextView route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      id = R.id.t_count;
      TextView tCount = ViewBindings.findChildViewById(rootView, id);
      if (tCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a TableRow, even after all nine
      // children were found.
      return new ItemRatingListBinding((TableRow) rootView, doneCount, fio, plant, ramanCount,
          rating, ratingBarLay, ratingBarUser, route, tCount);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
