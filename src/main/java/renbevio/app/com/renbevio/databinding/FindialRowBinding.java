/*
 * Binds the findial_row layout: a LinearLayout root with two text views, textViCounter and
 * textViewQH. inflate produces the row and optionally adds it to a parent, then calls bind. bind
 * resolves both children by id and builds the binding, or throws naming the first one it could not
 * find. Callers set the texts through the final fields.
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

public final class FindialRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViCounter;

  @NonNull
  public final TextView textViewQH;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private FindialRowBinding(@NonNull LinearLayout rootView, @NonNull TextView textViCounter,
      @NonNull TextView textViewQH) {
    this.rootView = rootView;
    this.textViCounter = textViCounter;
    this.textViewQH = textViewQH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindialRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so bind always gets the row root.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.findial_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindialRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is written before each lookup so that, after a break, it holds the view that was not
      // found. With both views absent the error names textViCounter, since it is checked first.
      id = R.id.textViCounter;
      TextView textViCounter = ViewBindings.findChildViewById(rootView, id);
      if (textViCounter == null) {
        break missingId;
      }

      id = R.id.textViewQH;
      TextView textViewQH = ViewBindings.findChildViewById(rootView, id);
      if (textViewQH == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FindialRowBinding((LinearLayout) rootView, textViCounter, textViewQH);
    }
    // Turns the numeric id into its resource name so the exception message shows which view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
