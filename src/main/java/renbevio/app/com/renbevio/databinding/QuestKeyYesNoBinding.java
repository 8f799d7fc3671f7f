/*
 * Wraps the quest_key_yes_no layout: a LinearLayout root with three Buttons (buttonC, buttonNo and
 * buttonYes) and the ImageView buttonPhoto. inflate builds the tree and passes it to bind, and
 * bind may also be called directly on an existing view. bind looks up the four children in a fixed
 * order and stops at the first missing one, throwing with its resource name, so a returned binding
 * has all four fields set.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class QuestKeyYesNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonC;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final ImageView buttonPhoto;

  @NonNull
  public final Button buttonYes;

  /**
   * The constructor is private; bind alone calls it, after all four lookups have succeeded.
   */
  private QuestKeyYesNoBinding(@NonNull LinearLayout rootView, @NonNull Button buttonC,
      @NonNull Button buttonNo, @NonNull ImageView buttonPhoto, @NonNull Button buttonYes) {
    this.rootView = rootView;
    this.buttonC = buttonC;
    this.buttonNo = buttonNo;
    this.buttonPhoto = buttonPhoto;
    this.buttonYes = buttonYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestKeyYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestKeyYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.quest_key_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestKeyYesNoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the order buttonC, buttonNo, buttonPhoto, buttonYes. For example, if buttonC
    // and buttonNo exist but buttonPhoto does not, id ends as R.id.buttonPhoto and buttonYes is
    // never checked.
    missingId: {
      id = R.id.buttonC;
      Button buttonC = ViewBindings.findChildViewById(rootView, id);
      if (buttonC == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonPhoto;
      ImageView buttonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoto == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast, after all four children have been
      // found.
      return new QuestKeyYesNoBinding((LinearLayout) rootView, buttonC, buttonNo, buttonPhoto,
          buttonYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
