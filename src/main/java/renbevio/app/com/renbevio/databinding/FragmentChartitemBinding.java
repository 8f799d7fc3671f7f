/*
 * Binds the fragment_chartitem layout: a CardView root holding two text views, plansText and
 * plansText2. inflate produces the card, optionally adds it to a parent, and passes it to bind.
 * bind looks up both texts by id and returns a binding only when both exist, otherwise it throws
 * with the first missing id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentChartitemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView plansText;

  @NonNull
  public final TextView plansText2;

  /**
   * Private; bind supplies the card and the two texts it has found.
   */
  private FragmentChartitemBinding(@NonNull CardView rootView, @NonNull TextView plansText,
      @NonNull TextView plansText2) {
    this.rootView = rootView;
    this.plansText = plansText;
    this.plansText2 = plansText2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that root is the card itself; addView then applies
    // attachToParent, throwing NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_chartitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartitemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The ids use underscores (plans_text, plans_text2) while the fields are camel case; the ids
      // must match the layout. If both are absent, plans_text is reported because it is checked
      // first.
      id = R.id.plans_text;
      TextView plansText = ViewBindings.findChildViewById(rootView, id);
      if (plansText == null) {
        break missingId;
      }

      id = R.id.plans_text2;
      TextView plansText2 = ViewBindings.findChildViewById(rootView, id);
      if (plansText2 == null) {
        break missingId;
      }

      // The CardView cast runs only after both texts were found; any other root type throws
      // ClassCastException.
      return new FragmentChartitemBinding((CardView) rootView, plansText, plansText2);
    }
    // id still holds the failed lookup, so the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
