/*
 * Wraps an inflated content_start layout so callers get typed references to its views instead of
 * repeated findViewById calls. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required child by id and builds the binding only when every one is
 * found; otherwise it throws with the missing id's name. An instance holds no state beyond these
 * final view references, so they can be read at any point after bind returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentStartBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here and in contentContainer, so both refer
   * to the layout's root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerBody;

  /**
   * Not found by id: bind casts the root itself to ConstraintLayout, so this is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout contentContainer;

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
  public final View questIndicatorPhotoLine;

  @NonNull
  public final TextView textClock;

  /**
   * Private so that bind is the only way to build one; it stores each argument as given and relies
   * on bind to have checked them.
   */
  private ContentStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerBody, @NonNull ConstraintLayout contentContainer,
      @NonNull TextView renbevioTextHeaderVisit2, @NonNull ConstraintLayout laytexUrgent,
      @NonNull TextView laytexUrgentButton, @NonNull TextView laytexUrgentTex,
      @NonNull TextView laytexUrgentTimeNameTex, @NonNull TextView laytexUrgentTimeTex,
      @NonNull LinearLayout laytextClock, @NonNull View questIndicatorPhotoLine,
      @NonNull TextView textClock) {
    this.rootView = rootView;
    this.containerBody = containerBody;
    this.contentContainer = contentContainer;
    this.renbevioTextHeaderVisit2 = renbevioTextHeaderVisit2;
    this.laytexUrgent = laytexUrgent;
    this.laytexUrgentButton = laytexUrgentButton;
    this.laytexUrgentTex = laytexUrgentTex;
    this.laytexUrgentTimeNameTex = laytexUrgentTimeNameTex;
    this.laytexUrgentTimeTex = laytexUrgentTimeTex;
    this.laytextClock = laytextClock;
    this.questIndicatorPhotoLine = questIndicatorPhotoLine;
    this.textClock = textClock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the inflater has no parent to build
    // its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only informs layout params. Attaching
    // happens below via addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStartBinding bind(@NonNull View rootView) {
    // Every required view must exist; on the first missing one, report its id.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. For example, if container_body exists but renbevio_text_header_visit2 does not, the
    // break at that check skips the return and reaches the throw below with that id.
    missingId: {
      id = R.id.container_body;
      FrameLayout containerBody = ViewBindings.findChildViewById(rootView, id);
      if (containerBody == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here only if container_body was found first.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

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

      // Reached only when all ten lookups succeed.
      return new ContentStartBinding((ConstraintLayout) rootView, containerBody,
          contentContainer, renbevioTextHeaderVisit2, laytexUrgent, laytexUrgentButton,
          laytexUrgentTex, laytexUrgentTimeNameTex, laytexUrgentTimeTex, laytextClock,
          questIndicatorPhotoLine, textClock);
    }
    // Reached only through a break; the resource name makes the message readable instead of a bare
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
