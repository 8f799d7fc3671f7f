/*
 * Binds the content_my_docs layout, a FrameLayout root holding a DataGrid and a ProgressBar, to
 * typed fields. inflate builds the tree and hands it to bind. bind finds both children by id and
 * throws a NullPointerException naming the first one missing.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.controlls.DataGrid;

public final class ContentMyDocsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * DataGrid is the app's own view class. The layout must use it at dataGridDocList, or the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final DataGrid dataGridDocList;

  @NonNull
  public final ProgressBar pbProgress;

  private ContentMyDocsBinding(@NonNull FrameLayout rootView, @NonNull DataGrid dataGridDocList,
      @NonNull ProgressBar pbProgress) {
    this.rootView = rootView;
    this.dataGridDocList = dataGridDocList;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMyDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMyDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; addView attaches it and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.content_my_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMyDocsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dataGridDocList is looked up before pbProgress, so when both are missing only its name
      // appears in the message.
      id = R.id.dataGridDocList;
      DataGrid dataGridDocList = ViewBindings.findChildViewById(rootView, id);
      if (dataGridDocList == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ContentMyDocsBinding((FrameLayout) rootView, dataGridDocList, pbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
