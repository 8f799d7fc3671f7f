/*
 * Wraps the text_view_for_albbody layout, a single TextView serving as both the root and the text1
 * field. Both inflate overloads end in bind, which throws NullPointerException for null and
 * otherwise casts the view once for each field.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import renbevio.app.com.renbevio.R;

public final class TextViewForAlbbodyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private TextViewForAlbbodyBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewForAlbbodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewForAlbbodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated TextView instead of parent depends on attach being false here; when
    // attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.text_view_for_albbody, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewForAlbbodyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No lookup is done because the text view is the root; a root of any other class throws
    // ClassCastException.
    TextView text1 = (TextView) rootView;

    return new TextViewForAlbbodyBinding((TextView) rootView, text1);
  }
}
