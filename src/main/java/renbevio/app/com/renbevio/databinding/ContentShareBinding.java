/*
 * Binds the content_share layout: a CheckBox, a LinearLayout, a ListView, two TextViews and a
 * plain View under a RelativeLayout root. Both inflate overloads end in bind. bind finds the six
 * ids in order and builds the binding only when all are present; a missing one throws a
 * NullPointerException that names it.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBoxAb;

  /**
   * The id linearLayout is also looked up by the sales points bindings; each binding searches for
   * it only beneath its own root.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView listQ;

  @NonNull
  public final TextView textCheckQH;

  @NonNull
  public final TextView textLabelFind;

  /**
   * Held as a plain View, so any widget type with id underline is accepted.
   */
  @NonNull
  public final View underline;

  private ContentShareBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBoxAb,
      @NonNull LinearLayout linearLayout, @NonNull ListView listQ,
      @NonNull TextView textCheckQH, @NonNull TextView textLabelFind, @NonNull View underline) {
    this.rootView = rootView;
    this.checkBoxAb = checkBoxAb;
    this.linearLayout = linearLayout;
    this.listQ = listQ;
    this.textCheckQH = textCheckQH;
    this.textLabelFind = textLabelFind;
    this.underline = underline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attachment follows only when requested.
    View root = inflater.inflate(R.layout.content_share, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A layout missing list_q, for example, leaves id at R.id.list_q after checkBoxAb and
    // linearLayout were found, and textCheckQH, textLabelFind and underline are never searched.
    missingId: {
      id = R.id.checkBoxAb;
      CheckBox checkBoxAb = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAb == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.list_q;
      ListView listQ = ViewBindings.findChildViewById(rootView, id);
      if (listQ == null) {
        break missingId;
      }

      id = R.id.textCheckQH;
      TextView textCheckQH = ViewBindings.findChildViewById(rootView, id);
      if (textCheckQH == null) {
        break missingId;
      }

      id = R.id.textLabelFind;
      TextView textLabelFind = ViewBindings.findChildViewById(rootView, id);
      if (textLabelFind == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is checked only once all six children are in hand.
      return new ContentShareBinding((RelativeLayout) rootView, checkBoxAb, linearLayout, listQ,
          textCheckQH, textLabelFind, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
