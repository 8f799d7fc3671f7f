/*
 * Wraps the quest_key_range layout, giving typed access to its LinearLayout root, a Button and two
 * ImageViews. The views come either from inflate, which always ends in bind, or from bind called
 * on an already inflated view. bind fetches buttonC, buttonCannotAnswer and buttonPencil in that
 * order and throws on the first one absent, so no field of a returned binding is null.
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

public final class QuestKeyRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonC;

  @NonNull
  public final ImageView buttonCannotAnswer;

  @NonNull
  public final ImageView buttonPencil;

  /**
   * Only bind calls this private constructor, and only after each child has been found.
   */
  private QuestKeyRangeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonC,
      @NonNull ImageView buttonCannotAnswer, @NonNull ImageView buttonPencil) {
    this.rootView = rootView;
    this.buttonC = buttonC;
    this.buttonCannotAnswer = buttonCannotAnswer;
    this.buttonPencil = buttonPencil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestKeyRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestKeyRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added here instead, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.quest_key_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestKeyRangeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id tracks the lookup in progress. When only buttonPencil is missing, the break leaves id
    // equal to R.id.buttonPencil for the error below.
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

      id = R.id.buttonPencil;
      ImageView buttonPencil = ViewBindings.findChildViewById(rootView, id);
      if (buttonPencil == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout is caught, as a
      // ClassCastException, only after all three children are found.
      return new QuestKeyRangeBinding((LinearLayout) rootView, buttonC, buttonCannotAnswer,
          buttonPencil);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the id
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
