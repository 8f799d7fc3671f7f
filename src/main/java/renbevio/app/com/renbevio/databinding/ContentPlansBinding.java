/*
 * Wraps the content_plans layout by keeping its RelativeLayout root and the RecyclerView with id
 * list_chart in final fields. inflate builds the tree and passes it to bind. bind either returns a
 * fully set instance or throws naming the absent id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentPlansBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name is the camelCase form of the id list_chart. bind needs that view to be a
   * RecyclerView or a subclass.
   */
  @NonNull
  public final RecyclerView listChart;

  private ContentPlansBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView listChart) {
    this.rootView = rootView;
    this.listChart = listChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is a separate step, so root remains the
    // layout's own top view that bind searches.
    View root = inflater.inflate(R.layout.content_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPlansBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the error path. With a single child, the message can only name
    // list_chart.
    missingId: {
      id = R.id.list_chart;
      RecyclerView listChart = ViewBindings.findChildViewById(rootView, id);
      if (listChart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ContentPlansBinding((RelativeLayout) rootView, listChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
