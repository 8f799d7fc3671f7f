/*
 * Binds the fragment_chart_item_list layout, which consists of a single RecyclerView serving as
 * its root. inflate ends in bind. bind rejects a null view, casts it and stores the one
 * RecyclerView as both root and listChart, so no child lookup can fail.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

public final class FragmentChartItemListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView listChart;

  /**
   * Both parameters receive the same RecyclerView from bind, so listChart and getRoot() are the
   * same object.
   */
  private FragmentChartItemListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listChart) {
    this.rootView = rootView;
    this.listChart = listChart;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView rather than by the inflater, so root stays the RecyclerView;
    // a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_chart_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartItemListBinding bind(@NonNull View rootView) {
    // Without any child lookup, this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView listChart = (RecyclerView) rootView;

    return new FragmentChartItemListBinding((RecyclerView) rootView, listChart);
  }
}
