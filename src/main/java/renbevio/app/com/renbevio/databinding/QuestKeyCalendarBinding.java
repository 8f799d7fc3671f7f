/*
 * Ties the quest_key_calendar layout, whose root is a LinearLayout, to its two required children,
 * buttonC and buttonCalendar. bind checks both by id before constructing. inflate reaches bind
 * after creating the layout and, if asked, attaching it.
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

public final class QuestKeyCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonC;

  @NonNull
  public final ImageView buttonCalendar;

  private QuestKeyCalendarBinding(@NonNull LinearLayout rootView, @NonNull Button buttonC,
      @NonNull ImageView buttonCalendar) {
    this.rootView = rootView;
    this.buttonC = buttonC;
    this.buttonCalendar = buttonCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestKeyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestKeyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only in the check below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.quest_key_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestKeyCalendarBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips construction and falls through to the throw with id set to
    // the absent view.
    missingId: {
      id = R.id.buttonC;
      Button buttonC = ViewBindings.findChildViewById(rootView, id);
      if (buttonC == null) {
        break missingId;
      }

      id = R.id.buttonCalendar;
      ImageView buttonCalendar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalendar == null) {
        break missingId;
      }

      // The root is kept only in rootView; the cast throws ClassCastException if it is not a
      // LinearLayout.
      return new QuestKeyCalendarBinding((LinearLayout) rootView, buttonC, buttonCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
