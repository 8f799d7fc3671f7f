/*
 * Binds a row layout whose RelativeLayout root holds a LinearLayout, a text view, an image and a
 * checkbox. inflate builds the view tree and delegates to bind. bind looks up each child by id and
 * stops at the first one that is absent. Only when all four are found does it build the binding,
 * so a returned instance never has a null field.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * A view binding class for the {@code treeview_item.xml} layout.
 */
public final class TreeviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout catNameLay;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView disclosureImg;

  @NonNull
  public final CheckBox filterCheck;

  private TreeviewItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout catNameLay,
      @NonNull TextView contentText, @NonNull ImageView disclosureImg,
      @NonNull CheckBox filterCheck) {
    this.rootView = rootView;
    this.catNameLay = catNameLay;
    this.contentText = contentText;
    this.disclosureImg = disclosureImg;
    this.filterCheck = filterCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.treeview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order cat_name_lay, contentText, disclosureImg, filter_check. A break
    // leaves id at the first absent one. For example, if disclosureImg is missing, the message
    // names it and filter_check is never looked up.
    missingId: {
      id = R.id.cat_name_lay;
      LinearLayout catNameLay = ViewBindings.findChildViewById(rootView, id);
      if (catNameLay == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.disclosureImg;
      ImageView disclosureImg = ViewBindings.findChildViewById(rootView, id);
      if (disclosureImg == null) {
        break missingId;
      }

      id = R.id.filter_check;
      CheckBox filterCheck = ViewBindings.findChildViewById(rootView, id);
      if (filterCheck == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type is.
      return new TreeviewItemBinding((RelativeLayout) rootView, catNameLay, contentText,
          disclosureImg, filterCheck);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
