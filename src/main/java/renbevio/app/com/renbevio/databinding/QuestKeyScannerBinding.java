/*
 * Wraps the quest_key_scanner layout: a LinearLayout root with a Button and two ImageViews, one of
 * which is buttonScan. inflate produces the view tree and hands it to bind, which looks up
 * buttonC, buttonCannotAnswer and buttonScan in turn. bind throws a NullPointerException that
 * names the first id it cannot find, so every field of a built binding refers to a real view.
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

public final class QuestKeyScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonC;

  @NonNull
  public final ImageView buttonCannotAnswer;

  @NonNull
  public final ImageView buttonScan;

  /**
   * The constructor is private; bind passes in views only after each one has been checked for
   * null.
   */
  private QuestKeyScannerBinding(@NonNull LinearLayout rootView, @NonNull Button buttonC,
      @NonNull ImageView buttonCannotAnswer, @NonNull ImageView buttonScan) {
    this.rootView = rootView;
    this.buttonC = buttonC;
    this.buttonCannotAnswer = buttonCannotAnswer;
    this.buttonScan = buttonScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestKeyScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestKeyScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false and added by hand when asked. Passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.quest_key_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestKeyScannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each break exits the labelled block with id on the view just searched. If buttonScan alone
    // is absent, id is R.id.buttonScan and the return is skipped.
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

      id = R.id.buttonScan;
      ImageView buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      return new QuestKeyScannerBinding((LinearLayout) rootView, buttonC, buttonCannotAnswer,
          buttonScan);
    }
    // The numeric id is turned into its resource name here so that the exception text reads as an
    // id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
