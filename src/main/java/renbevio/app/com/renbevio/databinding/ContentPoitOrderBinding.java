/*
 * Binds the content_poit_order layout: a RelativeLayout root holding a RecyclerView, an ImageView,
 * a LinearLayout and three TextViews. inflate creates the view tree and delegates to bind, which
 * resolves all six children by id before calling the private constructor. Any returned instance
 * therefore has every field set, and an incomplete layout ends in an exception instead.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentPoitOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView allTtList;

  @NonNull
  public final ImageView imageViewSort;

  /**
   * Bound to the id named linearLayout, which matches its type name. It is a child of the root,
   * not the root itself.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textLabelFind;

  /**
   * A second, separately bound TextView under its own id textLabelFind2. It is looked up after
   * textLabelFind.
   */
  @NonNull
  public final TextView textLabelFind2;

  @NonNull
  public final TextView textPointsCount;

  private ContentPoitOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView allTtList, @NonNull ImageView imageViewSort,
      @NonNull LinearLayout linearLayout, @NonNull TextView textLabelFind,
      @NonNull TextView textLabelFind2, @NonNull TextView textPointsCount) {
    this.rootView = rootView;
    this.allTtList = allTtList;
    this.imageViewSort = imageViewSort;
    this.linearLayout = linearLayout;
    this.textLabelFind = textLabelFind;
    this.textLabelFind2 = textLabelFind2;
    this.textPointsCount = textPointsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPoitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPoitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching afterward keeps root as the layout's top
    // view rather than the parent, so bind gets the expected tree.
    View root = inflater.inflate(R.layout.content_poit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPoitOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ASCII order of field name, all_tt_list first. Example: if all_tt_list and
    // imageViewSort are found but linearLayout is not, id holds R.id.linearLayout at the break and
    // the message names it.
    missingId: {
      id = R.id.all_tt_list;
      RecyclerView allTtList = ViewBindings.findChildViewById(rootView, id);
      if (allTtList == null) {
        break missingId;
      }

      id = R.id.imageViewSort;
      ImageView imageViewSort = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSort == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textLabelFind;
      TextView textLabelFind = ViewBindings.findChildViewById(rootView, id);
      if (textLabelFind == null) {
        break missingId;
      }

      id = R.id.textLabelFind2;
      TextView textLabelFind2 = ViewBindings.findChildViewById(rootView, id);
      if (textLabelFind2 == null) {
        break missingId;
      }

      // The id uses underscores, text_points_count, while the field is textPointsCount. A renamed
      // id would need the lookup changed to match.
      id = R.id.text_points_count;
      TextView textPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (textPointsCount == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The root must be a RelativeLayout for
      // the cast to succeed.
      return new ContentPoitOrderBinding((RelativeLayout) rootView, allTtList, imageViewSort,
          linearLayout, textLabelFind, textLabelFind2, textPointsCount);
    }
    // getResourceName converts the failing int id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
