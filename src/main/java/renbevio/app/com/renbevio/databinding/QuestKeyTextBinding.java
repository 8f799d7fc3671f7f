/*
 * Wraps the quest_key_text layout: a LinearLayout root holding the Button buttonC and the
 * ImageView buttonPencil, with no cannot-answer view. Both inflate paths end in bind, which
 * requires both children and throws a NullPointerException naming the first one it cannot find.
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

public final class QuestKeyTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonC;

  @NonNull
  public final ImageView buttonPencil;

  /**
   * The constructor is private, and bind calls it only once both lookups have returned views.
   */
  private QuestKeyTextBinding(@NonNull LinearLayout rootView, @NonNull Button buttonC,
      @NonNull ImageView buttonPencil) {
    this.rootView = rootView;
    this.buttonC = buttonC;
    this.buttonPencil = buttonPencil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestKeyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestKeyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView itself when attachToParent is true, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.quest_key_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestKeyTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With two lookups there are two exits: id is R.id.buttonC if the first lookup fails, and
    // R.id.buttonPencil if only the second one does.
    missingId: {
      id = R.id.buttonC;
      Button buttonC = ViewBindings.findChildViewById(rootView, id);
      if (buttonC == null) {
        break missingId;
      }

      id = R.id.buttonPencil;
      ImageView buttonPencil = ViewBindings.findChildViewById(rootView, id);
      if (buttonPencil == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a wrong root type
      // surfaces as a ClassCastException here.
      return new QuestKeyTextBinding((LinearLayout) rootView, buttonC, buttonPencil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
