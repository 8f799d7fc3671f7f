/*
 * Binds the layout_prompt_bubble layout, whose root is the custom BubbleLayout, to a holder with a
 * confirm TextView and a text TextView. The root is also exposed a second time as the public
 * container field. Both inflate methods inflate the layout and then call bind, which checks for
 * the two TextView children in order. bind throws with the resource name of the first child that
 * is missing. Because getRoot and container return the same BubbleLayout, code can use either one
 * to reach the bubble.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.ui.widgets.bubblelayout.BubbleLayout;

public final class LayoutPromptBubbleBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Holds the root view itself, not a child found by id; it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final BubbleLayout container;

  @NonNull
  public final TextView text;

  private LayoutPromptBubbleBinding(@NonNull BubbleLayout rootView, @NonNull TextView btnConfirm,
      @NonNull BubbleLayout container, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromptBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromptBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach the view; attaching happens only through the addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_prompt_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromptBubbleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it naming the missing view. If
    // btn_confirm is absent, text is never searched for.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is cast to BubbleLayout at this point, between the two lookups. If the root is
      // another type, this throws ClassCastException even when text is missing as well.
      BubbleLayout container = (BubbleLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayoutPromptBubbleBinding((BubbleLayout) rootView, btnConfirm, container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
