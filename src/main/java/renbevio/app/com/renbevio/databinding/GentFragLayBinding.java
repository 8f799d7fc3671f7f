/*
 * Collects the gent_frag_lay views, a RelativeLayout root with a Button, a LinearLayout, a nested
 * RelativeLayout and a ViewPager, into public final fields. inflate creates the tree and calls
 * bind. bind resolves the four ids in declaration order and returns the binding only when every
 * one is present. Otherwise it throws a NullPointerException built from the first missing id's
 * resource name.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import renbevio.app.com.renbevio.R;

public final class GentFragLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonStartDay;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  /**
   * A RelativeLayout child distinct from the root; it comes from its own lookup, unlike rootView,
   * which is the root that was passed in.
   */
  @NonNull
  public final RelativeLayout viewPagerIndicator;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Reached only from bind, after each child lookup succeeded, so every field is non-null.
   */
  private GentFragLayBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonStartDay,
      @NonNull LinearLayout viewPagerCountDots, @NonNull RelativeLayout viewPagerIndicator,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.buttonStartDay = buttonStartDay;
    this.viewPagerCountDots = viewPagerCountDots;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GentFragLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root lacks container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GentFragLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only provides layout params, and addView below
    // attaches when requested. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.gent_frag_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GentFragLayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup must succeed before the next runs. For example, if viewpager alone is missing,
    // the first three lookups pass and the message names viewpager.
    missingId: {
      id = R.id.buttonStartDay;
      Button buttonStartDay = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartDay == null) {
        break missingId;
      }

      id = R.id.viewPagerCountDots;
      LinearLayout viewPagerCountDots = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCountDots == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      RelativeLayout viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new GentFragLayBinding((RelativeLayout) rootView, buttonStartDay, viewPagerCountDots,
          viewPagerIndicator, viewpager);
    }
    // Resolves the failing id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
