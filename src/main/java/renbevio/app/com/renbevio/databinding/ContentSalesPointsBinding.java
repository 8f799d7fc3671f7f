/*
 * Binds the content_sales_points layout: a RecyclerView, the imported MaterialCalendarView widget,
 * a LinearLayout and a TextView under a RelativeLayout root. inflate feeds the new tree to bind.
 * bind resolves the four ids in order and throws a NullPointerException naming the first one
 * absent, so every field of a returned binding is set.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import renbevio.app.com.renbevio.R;

public final class ContentSalesPointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView allTtList;

  /**
   * The view with id calendarView must be a MaterialCalendarView or subclass; android's own
   * CalendarView under this id would fail the cast in bind.
   */
  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textPointsCount;

  private ContentSalesPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView allTtList, @NonNull MaterialCalendarView calendarView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textPointsCount) {
    this.rootView = rootView;
    this.allTtList = allTtList;
    this.calendarView = calendarView;
    this.linearLayout = linearLayout;
    this.textPointsCount = textPointsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSalesPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSalesPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params; attaching is done by the next step
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.content_sales_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSalesPointsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run all_tt_list, calendarView, linearLayout, text_points_count. A miss at
    // calendarView, for instance, leaves id there and skips the last two.
    missingId: {
      id = R.id.all_tt_list;
      RecyclerView allTtList = ViewBindings.findChildViewById(rootView, id);
      if (allTtList == null) {
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.text_points_count;
      TextView textPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (textPointsCount == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all four children are found.
      return new ContentSalesPointsBinding((RelativeLayout) rootView, allTtList, calendarView,
          linearLayout, textPointsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
