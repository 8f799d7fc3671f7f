/*
 * Binds the content_news_info layout: a RelativeLayout root, one LinearLayout and three TextViews,
 * found once by id and kept in final public fields. inflate builds the view tree and hands it to
 * bind. bind checks each child in a fixed order and builds the object only when all four are
 * present; otherwise it throws, naming the first absent id.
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

public final class ContentNewsInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView captionNewsDetail;

  /**
   * The only non-TextView child. bind needs the view with id layout_news to be a LinearLayout or a
   * subclass, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutNews;

  @NonNull
  public final TextView textNewsDate;

  @NonNull
  public final TextView textNewsDetails;

  private ContentNewsInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView captionNewsDetail, @NonNull LinearLayout layoutNews,
      @NonNull TextView textNewsDate, @NonNull TextView textNewsDetails) {
    this.rootView = rootView;
    this.captionNewsDetail = captionNewsDetail;
    this.layoutNews = layoutNews;
    this.textNewsDate = textNewsDate;
    this.textNewsDetails = textNewsDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNewsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNewsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives root layout params from the parent. It
    // also keeps root as the returned view, which bind requires.
    View root = inflater.inflate(R.layout.content_news_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNewsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run caption, layout, date, details. findChildViewById searches the root's
    // descendants, not the root itself. Example: if caption_news_detail and layout_news are found
    // but text_news_date is not, the break leaves id equal to R.id.text_news_date and the message
    // ends with that view's resource name.
    missingId: {
      id = R.id.caption_news_detail;
      TextView captionNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (captionNewsDetail == null) {
        break missingId;
      }

      id = R.id.layout_news;
      LinearLayout layoutNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutNews == null) {
        break missingId;
      }

      id = R.id.text_news_date;
      TextView textNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (textNewsDate == null) {
        break missingId;
      }

      id = R.id.text_news_details;
      TextView textNewsDetails = ViewBindings.findChildViewById(rootView, id);
      if (textNewsDetails == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The cast requires the inflated root
      // to be a RelativeLayout.
      return new ContentNewsInfoBinding((RelativeLayout) rootView, captionNewsDetail, layoutNews,
          textNewsDate, textNewsDetails);
    }
    // getResourceName turns the int id back into its full package:type/entry name, so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
