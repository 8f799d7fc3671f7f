/*
 * Binds a row layout under a ConstraintLayout root. It holds seven text views (two single ones and
 * five numbered per-week counts) and two Guideline views. inflate creates the tree and passes it
 * to bind. bind looks up nine children by id in order and throws on the first one absent, building
 * the binding only when all nine exist.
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

/**
 * A view binding class for the {@code work_report_history_item.xml} layout.
 */
public final class WorkReportHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * countWeek1 through countWeek5 are bound from count_week_1 through count_week_5, one field per
   * numbered id. The binding offers no array, so code that picks a week by index must map 1 to 5
   * onto these fields itself.
   */
  @NonNull
  public final TextView countWeek1;

  @NonNull
  public final TextView countWeek2;

  @NonNull
  public final TextView countWeek3;

  @NonNull
  public final TextView countWeek4;

  @NonNull
  public final TextView countWeek5;

  /**
   * Guideline is a ConstraintLayout helper that positions other children and draws nothing. It is
   * still a required lookup, so a layout lacking either guideline fails bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView planeWeek;

  private WorkReportHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countWeek1, @NonNull TextView countWeek2, @NonNull TextView countWeek3,
      @NonNull TextView countWeek4, @NonNull TextView countWeek5, @NonNull Guideline guideline,
      @NonNull Guideline guidelineSecond, @NonNull TextView name, @NonNull TextView planeWeek) {
    this.rootView = rootView;
    this.countWeek1 = countWeek1;
    this.countWeek2 = countWeek2;
    this.countWeek3 = countWeek3;
    this.countWeek4 = countWeek4;
    this.countWeek5 = countWeek5;
    this.guideline = guideline;
    this.guidelineSecond = guidelineSecond;
    this.name = name;
    this.planeWeek = planeWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkReportHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkReportHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the row root is returned. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.work_report_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkReportHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checks run count_week_1 to count_week_5, then guideline, guideline_second, name and
      // plane_week. If both count_week_3 and name are absent, id stops at R.id.count_week_3 and
      // name is never looked up.
      id = R.id.count_week_1;
      TextView countWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (countWeek1 == null) {
        break missingId;
      }

      id = R.id.count_week_2;
      TextView countWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (countWeek2 == null) {
        break missingId;
      }

      id = R.id.count_week_3;
      TextView countWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (countWeek3 == null) {
        break missingId;
      }

      id = R.id.count_week_4;
      TextView countWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (countWeek4 == null) {
        break missingId;
      }

      id = R.id.count_week_5;
      TextView countWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (countWeek5 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_second;
      Guideline guidelineSecond = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSecond == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.plane_week;
      TextView planeWeek = ViewBindings.findChildViewById(rootView, id);
      if (planeWeek == null) {
        break missingId;
      }

      // Seven of these arguments are TextViews passed by position, so their order must follow the
      // constructor exactly. Otherwise the name, the planeWeek view and the week counts land in
      // the wrong fields without a compile error.
      return new WorkReportHistoryItemBinding((ConstraintLayout) rootView, countWeek1, countWeek2,
          countWeek3, countWeek4, countWeek5, guideline, guidelineSecond, name, planeWeek);
    }
    // Reached only through a break, so id always holds an id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
