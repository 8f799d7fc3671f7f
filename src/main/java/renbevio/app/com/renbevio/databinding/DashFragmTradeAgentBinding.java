/*
 * Binds the views of the dash_fragm_trade_agent layout to typed fields so callers can reach them
 * without repeated id lookups. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or pass an already inflated root straight to bind. bind
 * finds every required id under the root and only then builds an instance through the private
 * constructor, so a binding is never half filled. getRoot returns the ScrollView root for the host
 * to display, and instances share no state.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Each field is final and set once, and bind passes no nulls, so callers can read any of them
 * without null checks.
 */
public final class DashFragmTradeAgentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the very same object as container.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout backgroundDashboardItem;

  @NonNull
  public final LinearLayout backgroundDashboardItem2;

  @NonNull
  public final LinearLayout backgroundDashboardItem3;

  @NonNull
  public final LinearLayout backgroundDashboardItem4;

  @NonNull
  public final AppCompatButton btnExit;

  /**
   * Not looked up by id: bind casts the root itself to fill this field, so container and getRoot
   * always refer to one ScrollView.
   */
  @NonNull
  public final ScrollView container;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imageViewSyncIco;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final TextView textIn;

  @NonNull
  public final TextView textIn2;

  @NonNull
  public final TextView textIn3;

  @NonNull
  public final TextView textIn4;

  @NonNull
  public final TextView textInfoD2a;

  @NonNull
  public final TextView textInfoD2a4;

  @NonNull
  public final TextView textInfoDa;

  @NonNull
  public final TextView textInfoDa3;

  @NonNull
  public final TextView textViewUserName;

  /**
   * Private so that instances come only from bind, which has already rejected any missing view
   * before calling it.
   */
  private DashFragmTradeAgentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout backgroundDashboardItem, @NonNull LinearLayout backgroundDashboardItem2,
      @NonNull LinearLayout backgroundDashboardItem3, @NonNull LinearLayout backgroundDashboardItem4,
      @NonNull AppCompatButton btnExit, @NonNull ScrollView container,
      @NonNull FrameLayout flContent, @NonNull ImageView imageViewSyncIco,
      @NonNull LinearLayout resultContainer, @NonNull TextView textIn, @NonNull TextView textIn2,
      @NonNull TextView textIn3, @NonNull TextView textIn4, @NonNull TextView textInfoD2a,
      @NonNull TextView textInfoD2a4, @NonNull TextView textInfoDa, @NonNull TextView textInfoDa3,
      @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.backgroundDashboardItem = backgroundDashboardItem;
    this.backgroundDashboardItem2 = backgroundDashboardItem2;
    this.backgroundDashboardItem3 = backgroundDashboardItem3;
    this.backgroundDashboardItem4 = backgroundDashboardItem4;
    this.btnExit = btnExit;
    this.container = container;
    this.flContent = flContent;
    this.imageViewSyncIco = imageViewSyncIco;
    this.resultContainer = resultContainer;
    this.textIn = textIn;
    this.textIn2 = textIn2;
    this.textIn3 = textIn3;
    this.textIn4 = textIn4;
    this.textInfoD2a = textInfoD2a;
    this.textInfoD2a4 = textInfoD2a4;
    this.textInfoDa = textInfoDa;
    this.textInfoDa3 = textInfoDa3;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build params from, so a caller
   * that adds the root somewhere later must supply them.
   */
  @NonNull
  public static DashFragmTradeAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only shapes the root's layout params;
   * attaching is done here with addView. When attachToParent is true, parent must not be null,
   * because addView is called on it directly.
   */
  @NonNull
  public static DashFragmTradeAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dash_fragm_trade_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Ids are checked in field order and the first absent one ends the search. For example, if
   * btn_exit is missing, the four background items were found, id holds R.id.btn_exit, and the
   * exception names that resource.
   */
  @NonNull
  public static DashFragmTradeAgentBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves the id of the first view not found.
    int id;
    missingId: {
      id = R.id.background_dashboard_item;
      LinearLayout backgroundDashboardItem = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDashboardItem == null) {
        break missingId;
      }

      id = R.id.background_dashboard_item2;
      LinearLayout backgroundDashboardItem2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDashboardItem2 == null) {
        break missingId;
      }

      id = R.id.background_dashboard_item3;
      LinearLayout backgroundDashboardItem3 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDashboardItem3 == null) {
        break missingId;
      }

      id = R.id.background_dashboard_item4;
      LinearLayout backgroundDashboardItem4 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDashboardItem4 == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // Only reached once the first five lookups succeed; a root that is not a ScrollView then
      // fails here with ClassCastException instead of a missing-id error.
      ScrollView container = (ScrollView) rootView;

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.imageViewSyncIco;
      ImageView imageViewSyncIco = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSyncIco == null) {
        break missingId;
      }

      id = R.id.result_container;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.textIn;
      TextView textIn = ViewBindings.findChildViewById(rootView, id);
      if (textIn == null) {
        break missingId;
      }

      id = R.id.textIn2;
      TextView textIn2 = ViewBindings.findChildViewById(rootView, id);
      if (textIn2 == null) {
        break missingId;
      }

      id = R.id.textIn3;
      TextView textIn3 = ViewBindings.findChildViewById(rootView, id);
      if (textIn3 == null) {
        break missingId;
      }

      id = R.id.textIn4;
      TextView textIn4 = ViewBindings.findChildViewById(rootView, id);
      if (textIn4 == null) {
        break missingId;
      }

      id = R.id.textInfoD2a;
      TextView textInfoD2a = ViewBindings.findChildViewById(rootView, id);
      if (textInfoD2a == null) {
        break missingId;
      }

      id = R.id.textInfoD2a4;
      TextView textInfoD2a4 = ViewBindings.findChildViewById(rootView, id);
      if (textInfoD2a4 == null) {
        break missingId;
      }

      id = R.id.textInfoDa;
      TextView textInfoDa = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDa == null) {
        break missingId;
      }

      id = R.id.textInfoDa3;
      TextView textInfoDa3 = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDa3 == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the private
      // rootView field.
      return new DashFragmTradeAgentBinding((ScrollView) rootView, backgroundDashboardItem,
          backgroundDashboardItem2, backgroundDashboardItem3, backgroundDashboardItem4, btnExit,
          container, flContent, imageViewSyncIco, resultContainer, textIn, textIn2, textIn3,
          textIn4, textInfoD2a, textInfoD2a4, textInfoDa, textInfoDa3, textViewUserName);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
