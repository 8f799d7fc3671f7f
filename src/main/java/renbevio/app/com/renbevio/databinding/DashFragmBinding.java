/*
 * Binds the dash_fragm layout, whose root is a ConstraintLayout, to typed final fields:
 * LinearLayouts, TextViews, CardViews, an AppCompatButton, an ImageView and a Guideline. The
 * inflate overloads inflate R.layout.dash_fragm and pass the root to bind. bind resolves each
 * child by R.id in a fixed order and either builds the binding from all of them or throws, naming
 * the first missing id. The container field takes no lookup: bind sets it to the root itself, so
 * container and getRoot() give the same object.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DashFragmBinding implements ViewBinding {
  /**
   * The root passed to bind; container refers to this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backgroundDashboardItem;

  @NonNull
  public final LinearLayout backgroundDashboardItem2;

  @NonNull
  public final LinearLayout backgroundDashboardItem3;

  @NonNull
  public final LinearLayout backgroundDashboardItem4;

  /**
   * Typed as AppCompatButton, so the view under btn_exit must be that class or a subclass; a view
   * of another class there makes the lookup's implicit cast throw ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnExit;

  /**
   * Same object as rootView, obtained by casting the root rather than by an id lookup, so a change
   * made through either reference shows through the other.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Guideline is itself a View, so it is looked up like the widgets. Though it draws nothing, its
   * absence under guideline_horizontal still makes bind throw.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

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
  public final CardView textInfoD2aCard;

  @NonNull
  public final TextView textInfoDa;

  @NonNull
  public final TextView textInfoDa3;

  @NonNull
  public final CardView textInfoDaCard;

  @NonNull
  public final TextView textSyncInfo;

  @NonNull
  public final TextView textViewUserName;

  /**
   * Private, and its parameter order must match the argument list in bind, since many parameters
   * share a type and a swap would still compile.
   */
  private DashFragmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backgroundDashboardItem,
      @NonNull LinearLayout backgroundDashboardItem2,
      @NonNull LinearLayout backgroundDashboardItem3,
      @NonNull LinearLayout backgroundDashboardItem4, @NonNull AppCompatButton btnExit,
      @NonNull ConstraintLayout container, @NonNull Guideline guidelineHorizontal,
      @NonNull ImageView imageViewSyncIco, @NonNull LinearLayout resultContainer,
      @NonNull TextView textIn, @NonNull TextView textIn2, @NonNull TextView textIn3,
      @NonNull TextView textIn4, @NonNull TextView textInfoD2a, @NonNull TextView textInfoD2a4,
      @NonNull CardView textInfoD2aCard, @NonNull TextView textInfoDa,
      @NonNull TextView textInfoDa3, @NonNull CardView textInfoDaCard,
      @NonNull TextView textSyncInfo, @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.backgroundDashboardItem = backgroundDashboardItem;
    this.backgroundDashboardItem2 = backgroundDashboardItem2;
    this.backgroundDashboardItem3 = backgroundDashboardItem3;
    this.backgroundDashboardItem4 = backgroundDashboardItem4;
    this.btnExit = btnExit;
    this.container = container;
    this.guidelineHorizontal = guidelineHorizontal;
    this.imageViewSyncIco = imageViewSyncIco;
    this.resultContainer = resultContainer;
    this.textIn = textIn;
    this.textIn2 = textIn2;
    this.textIn3 = textIn3;
    this.textIn4 = textIn4;
    this.textInfoD2a = textInfoD2a;
    this.textInfoD2a4 = textInfoD2a4;
    this.textInfoD2aCard = textInfoD2aCard;
    this.textInfoDa = textInfoDa;
    this.textInfoDa3 = textInfoDa3;
    this.textInfoDaCard = textInfoDaCard;
    this.textSyncInfo = textSyncInfo;
    this.textViewUserName = textViewUserName;
  }

  /**
   * Returns the same root on every call, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params on the root tag are dropped and nothing is attached.
   */
  @NonNull
  public static DashFragmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashFragmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params; attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dash_fragm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs every listed id among the root's descendants and a ConstraintLayout root. A missing id
   * throws NullPointerException with its name; a wrong root type throws ClassCastException.
   */
  @NonNull
  public static DashFragmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing child view, whose id is then reported.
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

      // The root is cast here with no id assigned, so a root that is not a ConstraintLayout throws
      // ClassCastException before the remaining lookups rather than the missing-id error. If
      // btn_exit is missing, the break happens before this cast is reached.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups resume after the cast; id is reassigned before each one, so the failure message
      // reflects the lookup that broke.
      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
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

      // Typed CardView: a view of another class under this id makes the assignment throw
      // ClassCastException rather than take the missing-id path.
      id = R.id.textInfoD2aCard;
      CardView textInfoD2aCard = ViewBindings.findChildViewById(rootView, id);
      if (textInfoD2aCard == null) {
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

      id = R.id.textInfoDaCard;
      CardView textInfoDaCard = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDaCard == null) {
        break missingId;
      }

      id = R.id.textSyncInfo;
      TextView textSyncInfo = ViewBindings.findChildViewById(rootView, id);
      if (textSyncInfo == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      // Only reached when all lookups succeed; the first argument and container are the same
      // object.
      return new DashFragmBinding((ConstraintLayout) rootView, backgroundDashboardItem,
          backgroundDashboardItem2, backgroundDashboardItem3, backgroundDashboardItem4, btnExit,
          container, guidelineHorizontal, imageViewSyncIco, resultContainer, textIn, textIn2,
          textIn3, textIn4, textInfoD2a, textInfoD2a4, textInfoD2aCard, textInfoDa, textInfoDa3,
          textInfoDaCard, textSyncInfo, textViewUserName);
    }
    // id holds the id of the lookup that failed. For example, if textIn3 is the first absent view,
    // id is R.id.textIn3 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name rather than the raw integer, so a missing view
    // can be matched to its layout entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
