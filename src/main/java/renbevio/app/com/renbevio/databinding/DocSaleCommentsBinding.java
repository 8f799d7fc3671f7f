/*
 * Binds the doc_sale_comments layout. bind takes the root LinearLayout, also exposed as
 * OOSComments, then finds the comment EditText and the tvCurLength and tvError TextViews and
 * stores them all in final fields. inflate builds the tree first and attaches it to a parent only
 * on request.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DocSaleCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout OOSComments;

  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView tvCurLength;

  @NonNull
  public final TextView tvError;

  private DocSaleCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout OOSComments, @NonNull EditText comment, @NonNull TextView tvCurLength,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.OOSComments = OOSComments;
    this.comment = comment;
    this.tvCurLength = tvCurLength;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocSaleCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocSaleCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching so bind runs on the layout's own root. addView does
    // the attaching and throws NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.doc_sale_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocSaleCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException and never reaches the missing-id message.
      LinearLayout OOSComments = (LinearLayout) rootView;

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.tvCurLength;
      TextView tvCurLength = ViewBindings.findChildViewById(rootView, id);
      if (tvCurLength == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new DocSaleCommentsBinding((LinearLayout) rootView, OOSComments, comment, tvCurLength,
          tvError);
    }
    // Every break follows an assignment to id, so id names the absent view here, for example
    // tvError when it alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
