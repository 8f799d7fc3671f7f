/*
 * Ties the quest_key_list LinearLayout to its two required children, buttonC and buttonShowList,
 * along the same inflate-then-bind path as the other key layouts. bind fails fast with the
 * resource name of whichever child is absent.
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

public final class QuestKeyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonC;

  @NonNull
  public final ImageView buttonShowList;

  private QuestKeyListBinding(@NonNull LinearLayout rootView, @NonNull Button buttonC,
      @NonNull ImageView buttonShowList) {
    this.rootView = rootView;
    this.buttonC = buttonC;
    this.buttonShowList = buttonShowList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestKeyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and the flag applied afterwards, so attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.quest_key_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestKeyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // buttonC is searched first, so if both children are absent the message names buttonC.
      id = R.id.buttonC;
      Button buttonC = ViewBindings.findChildViewById(rootView, id);
      if (buttonC == null) {
        break missingId;
      }

      id = R.id.buttonShowList;
      ImageView buttonShowList = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowList == null) {
        break missingId;
      }

      // The root gets no check beyond this cast, which throws ClassCastException for a view that
      // is not a LinearLayout.
      return new QuestKeyListBinding((LinearLayout) rootView, buttonC, buttonShowList);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
