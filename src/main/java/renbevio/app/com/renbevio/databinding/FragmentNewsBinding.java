/*
 * Binds the fragment_news layout: a RelativeLayout root holding three TextViews and one
 * LinearLayout, each required and kept as a public final field. inflate creates the tree and
 * passes it to bind, which returns a complete binding or throws.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentNewsBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to it; getRoot returns this same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView captionNews;

  @NonNull
  public final LinearLayout layoutNews;

  @NonNull
  public final TextView textNews;

  @NonNull
  public final TextView textViewData;

  private FragmentNewsBinding(@NonNull RelativeLayout rootView, @NonNull TextView captionNews,
      @NonNull LinearLayout layoutNews, @NonNull TextView textNews,
      @NonNull TextView textViewData) {
    this.rootView = rootView;
    this.captionNews = captionNews;
    this.layoutNews = layoutNews;
    this.textNews = textNews;
    this.textViewData = textViewData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only contributes layout params; addView attaches
    // when asked, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Assigning id first means a break leaves the failing ID behind; e.g. with caption_news and
      // layout_news present but text_news absent, the message names text_news.
      id = R.id.caption_news;
      TextView captionNews = ViewBindings.findChildViewById(rootView, id);
      if (captionNews == null) {
        break missingId;
      }

      id = R.id.layout_news;
      LinearLayout layoutNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutNews == null) {
        break missingId;
      }

      id = R.id.text_news;
      TextView textNews = ViewBindings.findChildViewById(rootView, id);
      if (textNews == null) {
        break missingId;
      }

      id = R.id.textViewData;
      TextView textViewData = ViewBindings.findChildViewById(rootView, id);
      if (textViewData == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found, so a root of another class
      // throws ClassCastException rather than the missing-view message.
      return new FragmentNewsBinding((RelativeLayout) rootView, captionNews, layoutNews, textNews,
          textViewData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
