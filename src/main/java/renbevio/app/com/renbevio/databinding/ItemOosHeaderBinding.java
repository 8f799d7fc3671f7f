/*
 * Binds the item_oos_header layout, whose RelativeLayout root holds a header text, a counter, two
 * check boxes, three image views and two nested containers. Callers inflate it or pass an existing
 * view to bind, which resolves each child by id in declaration order and throws on the first one
 * missing. The root is exposed twice, privately as rootView through getRoot and publicly as
 * nodeLayout, so both refer to the same object.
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

public final class ItemOosHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageViewDateToall;

  @NonNull
  public final CheckBox checkBoxAllNo;

  @NonNull
  public final CheckBox checkBoxAllYes;

  @NonNull
  public final ImageView imageViewReasonsToAll;

  /**
   * Looked up by the id item_header_name. Like layOos, nodeImage and panelOosButtons, the field
   * name is a camel-case form of a snake_case id, so renaming the id in the layout must be matched
   * in bind.
   */
  @NonNull
  public final TextView itemHeaderName;

  @NonNull
  public final RelativeLayout layOos;

  @NonNull
  public final ImageView nodeImage;

  /**
   * Not a child view: bind stores the root itself here, so changing nodeLayout changes the whole
   * header.
   */
  @NonNull
  public final RelativeLayout nodeLayout;

  @NonNull
  public final LinearLayout panelOosButtons;

  @NonNull
  public final TextView textViewCounter;

  /**
   * Private. Callers go through bind, which guarantees every argument is non-null before this
   * runs.
   */
  private ItemOosHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ImageViewDateToall, @NonNull CheckBox checkBoxAllNo,
      @NonNull CheckBox checkBoxAllYes, @NonNull ImageView imageViewReasonsToAll,
      @NonNull TextView itemHeaderName, @NonNull RelativeLayout layOos,
      @NonNull ImageView nodeImage, @NonNull RelativeLayout nodeLayout,
      @NonNull LinearLayout panelOosButtons, @NonNull TextView textViewCounter) {
    this.rootView = rootView;
    this.ImageViewDateToall = ImageViewDateToall;
    this.checkBoxAllNo = checkBoxAllNo;
    this.checkBoxAllYes = checkBoxAllYes;
    this.imageViewReasonsToAll = imageViewReasonsToAll;
    this.itemHeaderName = itemHeaderName;
    this.layOos = layOos;
    this.nodeImage = nodeImage;
    this.nodeLayout = nodeLayout;
    this.panelOosButtons = panelOosButtons;
    this.textViewCounter = textViewCounter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOosHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOosHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand only when asked. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_oos_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOosHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id naming exactly the child
    // that was not found.
    missingId: {
      id = R.id.ImageViewDateToall;
      ImageView ImageViewDateToall = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewDateToall == null) {
        break missingId;
      }

      id = R.id.checkBoxAllNo;
      CheckBox checkBoxAllNo = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAllNo == null) {
        break missingId;
      }

      id = R.id.checkBoxAllYes;
      CheckBox checkBoxAllYes = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAllYes == null) {
        break missingId;
      }

      id = R.id.imageViewReasonsToAll;
      ImageView imageViewReasonsToAll = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReasonsToAll == null) {
        break missingId;
      }

      id = R.id.item_header_name;
      TextView itemHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderName == null) {
        break missingId;
      }

      id = R.id.lay_oos;
      RelativeLayout layOos = ViewBindings.findChildViewById(rootView, id);
      if (layOos == null) {
        break missingId;
      }

      id = R.id.node_image;
      ImageView nodeImage = ViewBindings.findChildViewById(rootView, id);
      if (nodeImage == null) {
        break missingId;
      }

      // nodeLayout is taken from the root rather than searched for, because findChildViewById
      // looks only among descendants. It can therefore never be the missing view, and id is left
      // untouched here.
      RelativeLayout nodeLayout = (RelativeLayout) rootView;

      id = R.id.panel_oos_buttons;
      LinearLayout panelOosButtons = ViewBindings.findChildViewById(rootView, id);
      if (panelOosButtons == null) {
        break missingId;
      }

      id = R.id.textViewCounter;
      TextView textViewCounter = ViewBindings.findChildViewById(rootView, id);
      if (textViewCounter == null) {
        break missingId;
      }

      // rootView is passed both as the private root and, through nodeLayout, as a public field, so
      // the same RelativeLayout fills two slots.
      return new ItemOosHeaderBinding((RelativeLayout) rootView, ImageViewDateToall, checkBoxAllNo,
          checkBoxAllYes, imageViewReasonsToAll, itemHeaderName, layOos, nodeImage, nodeLayout,
          panelOosButtons, textViewCounter);
    }
    // Resolves the leftover id to a name such as renbevio.app.com.renbevio:id/lay_oos for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
