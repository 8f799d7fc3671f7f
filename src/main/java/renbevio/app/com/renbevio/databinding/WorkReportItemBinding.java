/*
 * Binds the work_report_item layout: it takes a ConstraintLayout root, or inflates one, then finds
 * the count and name text views and the vertical guideline by ID and keeps them in final fields.
 * Both inflate overloads end in bind, so every instance comes from the lookup there. A missing
 * child view stops construction with an exception, so no field is ever left null.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class WorkReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final TextView name;

  private WorkReportItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull Guideline guidelineVertical, @NonNull TextView name) {
    this.rootView = rootView;
    this.count = count;
    this.guidelineVertical = guidelineVertical;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards only when attachToParent is
    // true, so in that case parent must be non-null.
    View root = inflater.inflate(R.layout.work_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkReportItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup break out with id still holding the ID that was
    // not found; the return inside is reached only when all three views exist.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new WorkReportItemBinding((ConstraintLayout) rootView, count, guidelineVertical, name);
    }
    // Turns the missing ID into its resource name for the exception message, e.g. a missing name
    // view reports the entry name of R.id.name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
