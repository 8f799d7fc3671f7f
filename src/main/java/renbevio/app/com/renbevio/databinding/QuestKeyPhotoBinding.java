/*
 * Wraps the quest_key_photo layout: a LinearLayout root that holds a Button and two ImageViews,
 * each reachable as a typed field. Both inflate methods end in bind, and bind can also take a view
 * that was inflated elsewhere. bind checks each child by id in a fixed order and throws at the
 * first one it cannot find, so a returned binding has every field set.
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

public final class QuestKeyPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonC;

  @NonNull
  public final ImageView buttonCannotAnswer;

  @NonNull
  public final ImageView buttonPhoto;

  /**
   * The constructor is private, so bind is its only caller, and bind runs it only after all three
   * lookups succeed.
   */
  private QuestKeyPhotoBinding(@NonNull LinearLayout rootView, @NonNull Button buttonC,
      @NonNull ImageView buttonCannotAnswer, @NonNull ImageView buttonPhoto) {
    this.rootView = rootView;
    this.buttonC = buttonC;
    this.buttonCannotAnswer = buttonCannotAnswer;
    this.buttonPhoto = buttonPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestKeyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestKeyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the root by hand, so the parent still shapes the
    // layout params. A true attachToParent needs a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.quest_key_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestKeyPhotoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks out of this block and skips the return, with id still on that view.
    // For example, if buttonC is found but buttonCannotAnswer is not, id is left as
    // R.id.buttonCannotAnswer.
    missingId: {
      id = R.id.buttonC;
      Button buttonC = ViewBindings.findChildViewById(rootView, id);
      if (buttonC == null) {
        break missingId;
      }

      id = R.id.buttonCannotAnswer;
      ImageView buttonCannotAnswer = ViewBindings.findChildViewById(rootView, id);
      if (buttonCannotAnswer == null) {
        break missingId;
      }

      id = R.id.buttonPhoto;
      ImageView buttonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoto == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all children are found, so a root of another type
      // fails here with a ClassCastException.
      return new QuestKeyPhotoBinding((LinearLayout) rootView, buttonC, buttonCannotAnswer,
          buttonPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
