/*
 * Binds the history report layout to typed final fields. Its ConstraintLayout root holds the cap_*
 * text views, a LinearLayout, an inner ConstraintLayout, two guidelines, a plain View and a
 * RecyclerView. inflate builds R.layout.fragment_history_report and passes the root to bind. bind
 * resolves fifteen children by id in a fixed order and stops at the first absent one. The
 * container field is not looked up: it is the root itself, so getRoot() and container return the
 * same object.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentHistoryReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView capFact0;

  @NonNull
  public final TextView capFact1;

  @NonNull
  public final TextView capFact2;

  @NonNull
  public final TextView capFact3;

  @NonNull
  public final TextView capFact4;

  @NonNull
  public final TextView capText;

  @NonNull
  public final TextView capWeeks;

  @NonNull
  public final LinearLayout capWeeksContent;

  /**
   * Refers to the same ConstraintLayout as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView planeWeek;

  @NonNull
  public final RecyclerView reportList;

  @NonNull
  public final ConstraintLayout reportListCap;

  /**
   * Declared as a plain View, so a view of any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View topDiviner;

  /**
   * Private, so instances exist only after bind has found all fifteen children.
   */
  private FragmentHistoryReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView capFact0, @NonNull TextView capFact1, @NonNull TextView capFact2,
      @NonNull TextView capFact3, @NonNull TextView capFact4, @NonNull TextView capText,
      @NonNull TextView capWeeks, @NonNull LinearLayout capWeeksContent,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline,
      @NonNull Guideline guidelineSecond, @NonNull TextView name, @NonNull TextView planeWeek,
      @NonNull RecyclerView reportList, @NonNull ConstraintLayout reportListCap,
      @NonNull View topDiviner) {
    this.rootView = rootView;
    this.capFact0 = capFact0;
    this.capFact1 = capFact1;
    this.capFact2 = capFact2;
    this.capFact3 = capFact3;
    this.capFact4 = capFact4;
    this.capText = capText;
    this.capWeeks = capWeeks;
    this.capWeeksContent = capWeeksContent;
    this.container = container;
    this.guideline = guideline;
    this.guidelineSecond = guidelineSecond;
    this.name = name;
    this.planeWeek = planeWeek;
    this.reportList = reportList;
    this.reportListCap = reportListCap;
    this.topDiviner = topDiviner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root rather than the parent. Attaching,
    // if requested, happens next.
    View root = inflater.inflate(R.layout.fragment_history_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if cap_fact_0 to cap_fact_3 are found but cap_fact_4 is not, the break leaves
    // id equal to R.id.cap_fact_4. The remaining ten lookups are skipped, and that name goes into
    // the exception.
    missingId: {
      id = R.id.cap_fact_0;
      TextView capFact0 = ViewBindings.findChildViewById(rootView, id);
      if (capFact0 == null) {
        break missingId;
      }

      id = R.id.cap_fact_1;
      TextView capFact1 = ViewBindings.findChildViewById(rootView, id);
      if (capFact1 == null) {
        break missingId;
      }

      id = R.id.cap_fact_2;
      TextView capFact2 = ViewBindings.findChildViewById(rootView, id);
      if (capFact2 == null) {
        break missingId;
      }

      id = R.id.cap_fact_3;
      TextView capFact3 = ViewBindings.findChildViewById(rootView, id);
      if (capFact3 == null) {
        break missingId;
      }

      id = R.id.cap_fact_4;
      TextView capFact4 = ViewBindings.findChildViewById(rootView, id);
      if (capFact4 == null) {
        break missingId;
      }

      id = R.id.cap_text;
      TextView capText = ViewBindings.findChildViewById(rootView, id);
      if (capText == null) {
        break missingId;
      }

      id = R.id.cap_weeks;
      TextView capWeeks = ViewBindings.findChildViewById(rootView, id);
      if (capWeeks == null) {
        break missingId;
      }

      id = R.id.cap_weeks_content;
      LinearLayout capWeeksContent = ViewBindings.findChildViewById(rootView, id);
      if (capWeeksContent == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, never the root
      // itself, so container comes from a cast instead of a lookup. It can therefore never be the
      // missing id. This cast runs after the first eight lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only once those have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.report_list;
      // Only the list view is resolved here; setting up its adapter and layout manager is left to
      // whoever holds the binding.
      RecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
      if (reportList == null) {
        break missingId;
      }

      id = R.id.report_list_cap;
      ConstraintLayout reportListCap = ViewBindings.findChildViewById(rootView, id);
      if (reportListCap == null) {
        break missingId;
      }

      id = R.id.top_diviner;
      View topDiviner = ViewBindings.findChildViewById(rootView, id);
      if (topDiviner == null) {
        break missingId;
      }

      // rootView and container receive the same object, once through this cast and once through
      // the earlier one.
      return new FragmentHistoryReportBinding((ConstraintLayout) rootView, capFact0, capFact1,
          capFact2, capFact3, capFact4, capText, capWeeks, capWeeksContent, container, guideline,
          guidelineSecond, name, planeWeek, reportList, reportListCap, topDiviner);
    }
    // Turns the failing integer id into its resource name so the message identifies the view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
