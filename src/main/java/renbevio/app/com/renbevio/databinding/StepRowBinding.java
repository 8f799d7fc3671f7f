/*
 * Holds typed references into the step_row layout: a LinearLayout root with two plain views, a
 * Button, an ImageView and two TextViews. inflate builds the tree and hands it to bind, which
 * looks up each child by id below the root and throws if any is absent, so an instance only exists
 * with every field set. Code that already has a step_row tree can call bind directly instead of
 * inflating.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class StepRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both line fields are typed as plain View, so only View methods apply to them without a cast.
   */
  @NonNull
  public final View line1Steps;

  @NonNull
  public final View line2Steps;

  @NonNull
  public final Button stepButton;

  @NonNull
  public final ImageView stepIcoImageView;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView stepNumber2;

  private StepRowBinding(@NonNull LinearLayout rootView, @NonNull View line1Steps,
      @NonNull View line2Steps, @NonNull Button stepButton,
      @NonNull ImageView stepIcoImageView, @NonNull TextView stepNumber,
      @NonNull TextView stepNumber2) {
    this.rootView = rootView;
    this.line1Steps = line1Steps;
    this.line2Steps = line2Steps;
    this.stepButton = stepButton;
    this.stepIcoImageView = stepIcoImageView;
    this.stepNumber = stepNumber;
    this.stepNumber2 = stepNumber2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params here; with attach false it returns the
    // row itself, and addView below does the attaching, which throws on a null parent.
    View root = inflater.inflate(R.layout.step_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in field order and stop at the first null; if both step_button and step_number
    // were absent, the break leaves id at step_button, so only that name reaches the message.
    missingId: {
      id = R.id.line_1_steps;
      View line1Steps = ViewBindings.findChildViewById(rootView, id);
      if (line1Steps == null) {
        break missingId;
      }

      id = R.id.line_2_steps;
      View line2Steps = ViewBindings.findChildViewById(rootView, id);
      if (line2Steps == null) {
        break missingId;
      }

      id = R.id.step_button;
      Button stepButton = ViewBindings.findChildViewById(rootView, id);
      if (stepButton == null) {
        break missingId;
      }

      id = R.id.step_ico_imageView;
      ImageView stepIcoImageView = ViewBindings.findChildViewById(rootView, id);
      if (stepIcoImageView == null) {
        break missingId;
      }

      id = R.id.step_number;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.step_number2;
      TextView stepNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber2 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all six children are found and throws
      // ClassCastException if the layout root is another type.
      return new StepRowBinding((LinearLayout) rootView, line1Steps, line2Steps, stepButton,
          stepIcoImageView, stepNumber, stepNumber2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
