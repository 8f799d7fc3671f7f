/*
 * Gives typed, final references to the views of the dialog_orders_history layout under a
 * LinearLayout root. The inflate methods inflate that layout and hand its root to bind. bind looks
 * up ten required children by id and builds the binding only if all are present, throwing
 * otherwise. Filling the list and text views with data is left to the caller.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogOrdersHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind attaches no adapter or layout manager to this RecyclerView; setting them is up to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TableRow trHeader;

  @NonNull
  public final TextView tvButtonCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmptyLabel;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for vTopLine.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  private DialogOrdersHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDocuments, @NonNull TextView textDialogTitle,
      @NonNull TableRow trHeader, @NonNull TextView tvButtonCancel, @NonNull TextView tvDate,
      @NonNull TextView tvEmptyLabel, @NonNull TextView tvForm, @NonNull TextView tvQuantity,
      @NonNull View vBottomLine, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.rvDocuments = rvDocuments;
    this.textDialogTitle = textDialogTitle;
    this.trHeader = trHeader;
    this.tvButtonCancel = tvButtonCancel;
    this.tvDate = tvDate;
    this.tvEmptyLabel = tvEmptyLabel;
    this.tvForm = tvForm;
    this.tvQuantity = tvQuantity;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the layout root bind expects; parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_orders_history, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayout for the cast in the return; the lookups only search the
   * views beneath it.
   */
  @NonNull
  public static DialogOrdersHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in a fixed order, so of several absent views only the first is reported; for
    // example, rvDocuments is named before tvDate.
    missingId: {
      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.trHeader;
      // A view under R.id.trHeader that is not a TableRow fails here with a ClassCastException,
      // not with the missing-view message.
      TableRow trHeader = ViewBindings.findChildViewById(rootView, id);
      if (trHeader == null) {
        break missingId;
      }

      id = R.id.tvButtonCancel;
      TextView tvButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonCancel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmptyLabel;
      TextView tvEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyLabel == null) {
        break missingId;
      }

      id = R.id.tvForm;
      TextView tvForm = ViewBindings.findChildViewById(rootView, id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new DialogOrdersHistoryBinding((LinearLayout) rootView, rvDocuments, textDialogTitle,
          trHeader, tvButtonCancel, tvDate, tvEmptyLabel, tvForm, tvQuantity, vBottomLine,
          vTopLine);
    }
    // id is the id whose lookup returned null, reported by resource name, e.g.
    // "renbevio.app.com.renbevio:id/tvDate".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers thus get either a complete binding or an exception naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
