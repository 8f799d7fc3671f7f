/*
 * Binds the activity_base layout, whose ConstraintLayout root holds eight required views: a
 * FrameLayout, a nested ConstraintLayout, five TextViews and one plain View. The inflate overloads
 * create the view tree and hand its root to bind. bind looks up the views in a fixed order and
 * stops at the first one absent, throwing a NullPointerException with that id's resource name. A
 * binding therefore exists only when all eight views were found, and its fields never change
 * afterwards.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ActivityBaseBinding implements ViewBinding {
  /**
   * The outer root returned by getRoot; unlike laytexUrgent, it is not found by a lookup but is
   * the view that bind receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerUrgent;

  /**
   * A ConstraintLayout found under the root by id, separate from rootView even though both have
   * the same type.
   */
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

  /**
   * Declared as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View questIndicatorPhotoLine;

  @NonNull
  public final TextView tvGuideModeIndicator;

  /**
   * Private, so every instance comes from bind with all eight views checked.
   */
  private ActivityBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerUrgent, @NonNull ConstraintLayout laytexUrgent,
      @NonNull TextView laytexUrgentButton, @NonNull TextView laytexUrgentTex,
      @NonNull TextView laytexUrgentTimeNameTex, @NonNull TextView laytexUrgentTimeTex,
      @NonNull View questIndicatorPhotoLine, @NonNull TextView tvGuideModeIndicator) {
    this.rootView = rootView;
    this.containerUrgent = containerUrgent;
    this.laytexUrgent = laytexUrgent;
    this.laytexUrgentButton = laytexUrgentButton;
    this.laytexUrgentTex = laytexUrgentTex;
    this.laytexUrgentTimeNameTex = laytexUrgentTimeNameTex;
    this.laytexUrgentTimeTex = laytexUrgentTimeTex;
    this.questIndicatorPhotoLine = questIndicatorPhotoLine;
    this.tvGuideModeIndicator = tvGuideModeIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching happens on the next lines only when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order, and each sets id first, so a break leaves id on the view that
      // was absent.
      id = R.id.container_urgent;
      FrameLayout containerUrgent = ViewBindings.findChildViewById(rootView, id);
      if (containerUrgent == null) {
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

      id = R.id.quest_indicatorPhotoLine;
      // Looked up as a plain View, so a view of any type with this id passes the check.
      View questIndicatorPhotoLine = ViewBindings.findChildViewById(rootView, id);
      if (questIndicatorPhotoLine == null) {
        break missingId;
      }

      id = R.id.tvGuideModeIndicator;
      TextView tvGuideModeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideModeIndicator == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here instead of the missing-view exception.
      return new ActivityBaseBinding((ConstraintLayout) rootView, containerUrgent, laytexUrgent,
          laytexUrgentButton, laytexUrgentTex, laytexUrgentTimeNameTex, laytexUrgentTimeTex,
          questIndicatorPhotoLine, tvGuideModeIndicator);
    }
    // For example, if only tvGuideModeIndicator is absent, the first seven lookups pass, id
    // becomes R.id.tvGuideModeIndicator, and that resource's full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
