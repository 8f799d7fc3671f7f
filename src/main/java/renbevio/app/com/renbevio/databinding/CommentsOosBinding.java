/*
 * Binds the out-of-stock comments layout: an editable comment field, a list, and the root
 * container. inflate creates the tree and bind either returns all three as typed fields or throws
 * naming the first required id it fails to find. docSaleComments and the root are the same
 * LinearLayout.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class CommentsOosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText comment;

  @NonNull
  public final LinearLayout docSaleComments;

  @NonNull
  public final ListView listCommentsOos;

  private CommentsOosBinding(@NonNull LinearLayout rootView, @NonNull EditText comment,
      @NonNull LinearLayout docSaleComments, @NonNull ListView listCommentsOos) {
    this.rootView = rootView;
    this.comment = comment;
    this.docSaleComments = docSaleComments;
    this.listCommentsOos = listCommentsOos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsOosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsOosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind; attaching
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.comments_oos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsOosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // Assigned from the root instead of looked up, because findChildViewById only searches
      // descendants and the root's own id would never match. This needs no null check, so a
      // missing list is still reported by its own id below.
      LinearLayout docSaleComments = (LinearLayout) rootView;

      id = R.id.list_comments_oos;
      // The result is assigned as a ListView; a view of another type carrying this id would throw
      // ClassCastException.
      ListView listCommentsOos = ViewBindings.findChildViewById(rootView, id);
      if (listCommentsOos == null) {
        break missingId;
      }

      return new CommentsOosBinding((LinearLayout) rootView, comment, docSaleComments,
          listCommentsOos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
