/*
 * Binds one balance list row: a LinearLayout root holding a plain View named lineGrey, three
 * LinearLayouts and four TextViews. Callers either inflate the layout, optionally into a parent,
 * or pass an existing row root to bind. Both paths rely on bind to find the eight children in the
 * order the fields are declared and to throw on the first one absent. The object keeps only these
 * final references and never changes them.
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

public final class BalanceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so only View members can be reached through this field without a cast.
   */
  @NonNull
  public final View lineGrey;

  @NonNull
  public final LinearLayout linearLayoutDogovor;

  @NonNull
  public final LinearLayout linearLayoutOtgr;

  @NonNull
  public final LinearLayout linearLayoutProsr;

  @NonNull
  public final TextView textViewDolg;

  @NonNull
  public final TextView textViewNumberContent;

  @NonNull
  public final TextView textViewOtgr;

  @NonNull
  public final TextView textViewProsr;

  private BalanceListItemBinding(@NonNull LinearLayout rootView, @NonNull View lineGrey,
      @NonNull LinearLayout linearLayoutDogovor, @NonNull LinearLayout linearLayoutOtgr,
      @NonNull LinearLayout linearLayoutProsr, @NonNull TextView textViewDolg,
      @NonNull TextView textViewNumberContent, @NonNull TextView textViewOtgr,
      @NonNull TextView textViewProsr) {
    this.rootView = rootView;
    this.lineGrey = lineGrey;
    this.linearLayoutDogovor = linearLayoutDogovor;
    this.linearLayoutOtgr = linearLayoutOtgr;
    this.linearLayoutProsr = linearLayoutProsr;
    this.textViewDolg = textViewDolg;
    this.textViewNumberContent = textViewNumberContent;
    this.textViewOtgr = textViewOtgr;
    this.textViewProsr = textViewProsr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself; parent, if given, only supplies layout
    // parameters. The row is added below only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.balance_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so the throw below always names the view that stopped
    // the chain. For example, if textViewOtgr is absent, six views have already been found, the
    // seventh lookup breaks, and the message carries the name of R.id.textViewOtgr.
    missingId: {
      id = R.id.line_grey;
      View lineGrey = ViewBindings.findChildViewById(rootView, id);
      if (lineGrey == null) {
        break missingId;
      }

      id = R.id.linearLayoutDogovor;
      LinearLayout linearLayoutDogovor = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDogovor == null) {
        break missingId;
      }

      id = R.id.linearLayoutOtgr;
      LinearLayout linearLayoutOtgr = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOtgr == null) {
        break missingId;
      }

      id = R.id.linearLayoutProsr;
      LinearLayout linearLayoutProsr = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProsr == null) {
        break missingId;
      }

      id = R.id.textViewDolg;
      TextView textViewDolg = ViewBindings.findChildViewById(rootView, id);
      if (textViewDolg == null) {
        break missingId;
      }

      id = R.id.textViewNumberContent;
      TextView textViewNumberContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberContent == null) {
        break missingId;
      }

      id = R.id.textViewOtgr;
      TextView textViewOtgr = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtgr == null) {
        break missingId;
      }

      id = R.id.textViewProsr;
      TextView textViewProsr = ViewBindings.findChildViewById(rootView, id);
      if (textViewProsr == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // every child lookup passed.
      return new BalanceListItemBinding((LinearLayout) rootView, lineGrey, linearLayoutDogovor,
          linearLayoutOtgr, linearLayoutProsr, textViewDolg, textViewNumberContent, textViewOtgr,
          textViewProsr);
    }
    // getResourceName turns the numeric id into a package:type/entry name, which makes the message
    // readable. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
