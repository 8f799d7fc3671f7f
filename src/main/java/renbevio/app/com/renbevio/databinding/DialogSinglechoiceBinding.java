/*
 * Binds the dialog_singlechoice layout, whose root is a CheckedTextView. Both the root and the
 * cheker field refer to that same view, so changes made through either one show in the other.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

import java.util.Objects;

public final class DialogSinglechoiceBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * The same object as rootView, not a child view: bind assigns the root to both.
   */
  @NonNull
  public final CheckedTextView cheker;

  private DialogSinglechoiceBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView cheker) {
    this.rootView = rootView;
    this.cheker = cheker;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSinglechoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSinglechoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_singlechoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSinglechoiceBinding bind(@NonNull View rootView) {
    // A null rootView throws here with the message "rootView", before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // The root is cast once for cheker and again for rootView, so a root of any other type fails
    // with ClassCastException.
    CheckedTextView cheker = (CheckedTextView) rootView;

    return new DialogSinglechoiceBinding((CheckedTextView) rootView, cheker);
  }
}
