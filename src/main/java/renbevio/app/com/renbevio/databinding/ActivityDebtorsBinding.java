/*
 * Holds typed references to the views of the activity_debtors layout: a CustomViewPager with a
 * TabLayout, a toolbar, and a summary area of layouts and total text views. inflate builds the
 * tree from the layout resource and passes it to bind. bind looks up the ten required children by
 * id in declaration order. Only when every lookup succeeds does it call the private constructor,
 * which stores them in final fields. The first id that is not found ends binding with a
 * NullPointerException whose message carries that id's resource name.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.controlls.CustomViewPager;

public final class ActivityDebtorsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared with the app's CustomViewPager class, so the view with id container must be of that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final CustomViewPager container;

  @NonNull
  public final RelativeLayout debtorsSummary;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textViewDebNameFooter;

  /**
   * Typed LinearLayout, so bind requires a LinearLayout at this id and callers get no TextView
   * methods on it directly.
   */
  @NonNull
  public final LinearLayout textViewDebtOverLay;

  /**
   * Typed LinearLayout like textViewDebtOverLay, with the same requirement in bind.
   */
  @NonNull
  public final LinearLayout textViewTotalDebtsFooter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalDeb;

  @NonNull
  public final TextView totalOverDeb;

  /**
   * Typed as plain View, so any widget with id view satisfies bind; it is checked only for
   * presence.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after all ten lookups have succeeded; each argument goes unchanged into
   * the field of the same name.
   */
  private ActivityDebtorsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomViewPager container, @NonNull RelativeLayout debtorsSummary,
      @NonNull TabLayout tabs, @NonNull TextView textViewDebNameFooter,
      @NonNull LinearLayout textViewDebtOverLay, @NonNull LinearLayout textViewTotalDebtsFooter,
      @NonNull Toolbar toolbar, @NonNull TextView totalDeb, @NonNull TextView totalOverDeb,
      @NonNull View view) {
    this.rootView = rootView;
    this.container = container;
    this.debtorsSummary = debtorsSummary;
    this.tabs = tabs;
    this.textViewDebNameFooter = textViewDebNameFooter;
    this.textViewDebtOverLay = textViewDebtOverLay;
    this.textViewTotalDebtsFooter = textViewTotalDebtsFooter;
    this.toolbar = toolbar;
    this.totalDeb = totalDeb;
    this.totalOverDeb = totalOverDeb;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebtorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebtorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind casts; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_debtors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebtorsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups follow declaration order. With container present but tabs and toolbar both missing,
    // the exception names tabs, since id still holds R.id.tabs when the block is left.
    missingId: {
      id = R.id.container;
      CustomViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.debtors_summary;
      RelativeLayout debtorsSummary = ViewBindings.findChildViewById(rootView, id);
      if (debtorsSummary == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView_deb_name_footer;
      TextView textViewDebNameFooter = ViewBindings.findChildViewById(rootView, id);
      if (textViewDebNameFooter == null) {
        break missingId;
      }

      id = R.id.textView_debtOver_lay;
      LinearLayout textViewDebtOverLay = ViewBindings.findChildViewById(rootView, id);
      if (textViewDebtOverLay == null) {
        break missingId;
      }

      id = R.id.textView_total_debts_footer;
      LinearLayout textViewTotalDebtsFooter = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalDebtsFooter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalDeb;
      TextView totalDeb = ViewBindings.findChildViewById(rootView, id);
      if (totalDeb == null) {
        break missingId;
      }

      id = R.id.totalOverDeb;
      TextView totalOverDeb = ViewBindings.findChildViewById(rootView, id);
      if (totalOverDeb == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout here, so a root of another type throws
      // ClassCastException after all lookups pass.
      return new ActivityDebtorsBinding((CoordinatorLayout) rootView, container, debtorsSummary,
          tabs, textViewDebNameFooter, textViewDebtOverLay, textViewTotalDebtsFooter, toolbar,
          totalDeb, totalOverDeb, view);
    }
    // Reached only by a break, so id is the first missing view's id, turned into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
