/*
 * Binds the views of the activity_start layout, whose root must be a DrawerLayout, to typed
 * fields. These include a NavigationView, an AndroidX Toolbar and several text and container
 * views. inflate creates the layout and forwards its root to bind, or callers pass an existing
 * root to bind directly. bind checks the required ids one by one, aborts at the first that is
 * absent by throwing an exception naming it, and builds the binding only when all are present.
 * getRoot and drawerLayout return the same object.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import renbevio.app.com.renbevio.R;

public final class ActivityStartBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor receives it and drawerLayout as the same DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout containerBody;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView renbevioTextHeaderVisit2;

  @NonNull
  public final ConstraintLayout laytexUrgent;

  @NonNull
  public final TextView laytexUrgentButton;

  @NonNull
  public final TextView laytexUrgentTex;

  @NonNull
  public final TextView laytexUrgentTimeNameTex;

  @NonNull
  public final TextView laytexUrgentTimeTex;

  @NonNull
  public final LinearLayout laytextClock;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final View questIndicatorPhotoLine;

  @NonNull
  public final TextView textClock;

  /**
   * This is the AndroidX Toolbar type, so the view with the toolbar id must be that class, or bind
   * throws ClassCastException when assigning it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGuideModeIndicator;

  /**
   * Receives the arguments in bind's order. Many of them are TextViews, so keep this parameter
   * list and the call in bind in step, or views land in the wrong fields without a compile error.
   */
  private ActivityStartBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout containerBody,
      @NonNull ConstraintLayout contentContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView renbevioTextHeaderVisit2, @NonNull ConstraintLayout laytexUrgent,
      @NonNull TextView laytexUrgentButton, @NonNull TextView laytexUrgentTex,
      @NonNull TextView laytexUrgentTimeNameTex, @NonNull TextView laytexUrgentTimeTex,
      @NonNull LinearLayout laytextClock, @NonNull NavigationView navView,
      @NonNull View questIndicatorPhotoLine, @NonNull TextView textClock, @NonNull Toolbar toolbar,
      @NonNull TextView tvGuideModeIndicator) {
    this.rootView = rootView;
    this.containerBody = containerBody;
    this.contentContainer = contentContainer;
    this.drawerLayout = drawerLayout;
    this.renbevioTextHeaderVisit2 = renbevioTextHeaderVisit2;
    this.laytexUrgent = laytexUrgent;
    this.laytexUrgentButton = laytexUrgentButton;
    this.laytexUrgentTex = laytexUrgentTex;
    this.laytexUrgentTimeNameTex = laytexUrgentTimeNameTex;
    this.laytexUrgentTimeTex = laytexUrgentTimeTex;
    this.laytextClock = laytextClock;
    this.navView = navView;
    this.questIndicatorPhotoLine = questIndicatorPhotoLine;
    this.textClock = textClock;
    this.toolbar = toolbar;
    this.tvGuideModeIndicator = tvGuideModeIndicator;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means layout parameters declared on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the DrawerLayout root and not the parent. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_body;
      FrameLayout containerBody = ViewBindings.findChildViewById(rootView, id);
      if (containerBody == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The drawer field is the root itself, cast here after two lookups. A root of another class
      // throws ClassCastException before the remaining ids are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.renbevio_text_header_visit2;
      TextView renbevioTextHeaderVisit2 = ViewBindings.findChildViewById(rootView, id);
      if (renbevioTextHeaderVisit2 == null) {
        break missingId;
      }

      id = R.id.laytexUrgent;
      ConstraintLayout laytexUrgent = ViewBindings.findChildViewById(rootView, id);
      if (laytexUrgent == null) {
        break missingId;
      }

      id = R.id.laytexUrgentButton;
      TextView laytexUrgentButton = ViewBindings.findChildViewById(rootView, id);
      if (laytexUrgentButton == null) {
        break missingId;
      }

      id = R.id.laytexUrgentTex;
      TextView laytexUrgentTex = ViewBindings.findChildViewById(rootView, id);
      if (laytexUrgentTex == null) {
        break missingId;
      }

      id = R.id.laytexUrgentTimeNameTex;
      TextView laytexUrgentTimeNameTex = ViewBindings.findChildViewById(rootView, id);
      if (laytexUrgentTimeNameTex == null) {
        break missingId;
      }

      id = R.id.laytexUrgentTimeTex;
      TextView laytexUrgentTimeTex = ViewBindings.findChildViewById(rootView, id);
      if (laytexUrgentTimeTex == null) {
        break missingId;
      }

      id = R.id.laytextClock;
      LinearLayout laytextClock = ViewBindings.findChildViewById(rootView, id);
      if (laytextClock == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // NavigationView comes from the Material library. A plain view carrying the nav_view id
      // would pass the null check but fail this typed assignment.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.quest_indicatorPhotoLine;
      View questIndicatorPhotoLine = ViewBindings.findChildViewById(rootView, id);
      if (questIndicatorPhotoLine == null) {
        break missingId;
      }

      id = R.id.textClock;
      TextView textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGuideModeIndicator;
      TextView tvGuideModeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideModeIndicator == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. It cannot fail here, because the same
      // cast already succeeded for drawerLayout.
      return new ActivityStartBinding((DrawerLayout) rootView, containerBody, contentContainer,
          drawerLayout, renbevioTextHeaderVisit2, laytexUrgent, laytexUrgentButton, laytexUrgentTex,
          laytexUrgentTimeNameTex, laytexUrgentTimeTex, laytextClock, navView,
          questIndicatorPhotoLine, textClock, toolbar, tvGuideModeIndicator);
    }
    // id holds the first lookup that failed. If only toolbar is absent, the message names
    // id/toolbar, and tvGuideModeIndicator is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
