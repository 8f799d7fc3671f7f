/*
 * Holds typed references to the views of the fragment_steps_drawer layout: a CoordinatorLayout
 * root, one ListView, one FloatingActionMenu and four FloatingActionButtons. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order and builds the
 * object only when all six are found. Otherwise it throws a NullPointerException that names the
 * first absent id. Callers read the public final fields directly and use getRoot to place the view
 * tree.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import renbevio.app.com.renbevio.R;

public final class FragmentStepsDrawerBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as CoordinatorLayout so
   * callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton actionNewVisitType;

  @NonNull
  public final FloatingActionButton addAsignmentMenu;

  @NonNull
  public final FloatingActionButton goToNextStep;

  @NonNull
  public final ListView stepsView;

  @NonNull
  public final FloatingActionButton visitCancelMenu;

  @NonNull
  public final FloatingActionMenu visitFloatMenu;

  /**
   * Private, so instances come only from bind, which passes every argument only after its null
   * check; the NonNull fields therefore hold in every instance.
   */
  private FragmentStepsDrawerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton actionNewVisitType, @NonNull FloatingActionButton addAsignmentMenu,
      @NonNull FloatingActionButton goToNextStep, @NonNull ListView stepsView,
      @NonNull FloatingActionButton visitCancelMenu, @NonNull FloatingActionMenu visitFloatMenu) {
    this.rootView = rootView;
    this.actionNewVisitType = actionNewVisitType;
    this.addAsignmentMenu = addAsignmentMenu;
    this.goToNextStep = goToNextStep;
    this.stepsView = stepsView;
    this.visitCancelMenu = visitCancelMenu;
    this.visitFloatMenu = visitFloatMenu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepsDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere,
    // so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepsDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it. The parent only
    // supplies layout params here, and the addView below does the attaching. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_steps_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepsDrawerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block is a single exit. A null lookup breaks out with id still holding that
    // view's id, so the order of lookups decides which one is reported. For example, if steps_view
    // and visit_float_menu are both absent, only steps_view is named.
    missingId: {
      id = R.id.action_new_visit_type;
      FloatingActionButton actionNewVisitType = ViewBindings.findChildViewById(rootView, id);
      if (actionNewVisitType == null) {
        break missingId;
      }

      id = R.id.add_asignment_menu;
      FloatingActionButton addAsignmentMenu = ViewBindings.findChildViewById(rootView, id);
      if (addAsignmentMenu == null) {
        break missingId;
      }

      id = R.id.go_to_nextStep;
      FloatingActionButton goToNextStep = ViewBindings.findChildViewById(rootView, id);
      if (goToNextStep == null) {
        break missingId;
      }

      id = R.id.steps_view;
      ListView stepsView = ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }

      id = R.id.visit_cancel_menu;
      FloatingActionButton visitCancelMenu = ViewBindings.findChildViewById(rootView, id);
      if (visitCancelMenu == null) {
        break missingId;
      }

      id = R.id.visit_float_menu;
      FloatingActionMenu visitFloatMenu = ViewBindings.findChildViewById(rootView, id);
      if (visitFloatMenu == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout. A root of another type fails here
      // with ClassCastException, even after every child was found.
      return new FragmentStepsDrawerBinding((CoordinatorLayout) rootView, actionNewVisitType,
          addAsignmentMenu, goToNextStep, stepsView, visitCancelMenu, visitFloatMenu);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, such as
    // package:id/go_to_nextStep, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
