/*
 * Inflates or wraps the fragment_itemclient layout and exposes its LinearLayout root plus seven
 * TextView children as public final fields, so callers reach them without their own findViewById
 * calls. Both inflate overloads end in bind, which resolves every child once; the resulting object
 * holds no other state. Callers display getRoot and fill in the text fields.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentItemclientBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the layout's root to that class; a root of another
   * class makes bind throw ClassCastException after all children have been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentBegDate;

  @NonNull
  public final TextView contentContractHeaderName;

  @NonNull
  public final TextView contentDelayLimit;

  @NonNull
  public final TextView contentEndDate;

  @NonNull
  public final TextView contentHeader;

  @NonNull
  public final TextView contentInfo;

  @NonNull
  public final TextView contentSerNumb;

  private FragmentItemclientBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentBegDate, @NonNull TextView contentContractHeaderName,
      @NonNull TextView contentDelayLimit, @NonNull TextView contentEndDate,
      @NonNull TextView contentHeader, @NonNull TextView contentInfo,
      @NonNull TextView contentSerNumb) {
    this.rootView = rootView;
    this.contentBegDate = contentBegDate;
    this.contentContractHeaderName = contentContractHeaderName;
    this.contentDelayLimit = contentDelayLimit;
    this.contentEndDate = contentEndDate;
    this.contentHeader = contentHeader;
    this.contentInfo = contentInfo;
    this.contentSerNumb = contentSerNumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemclientBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root stays detached and its layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemclientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the explicit addView below does the attaching; passing true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_itemclient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemclientBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, on break, it still holds the ID that failed; e.g. if
      // contentBegDate is found but contentContractHeaderName is not, the exception names
      // contentContractHeaderName and the later lookups are skipped.
      id = R.id.contentBegDate;
      TextView contentBegDate = ViewBindings.findChildViewById(rootView, id);
      if (contentBegDate == null) {
        break missingId;
      }

      id = R.id.contentContractHeaderName;
      TextView contentContractHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (contentContractHeaderName == null) {
        break missingId;
      }

      id = R.id.contentDelayLimit;
      TextView contentDelayLimit = ViewBindings.findChildViewById(rootView, id);
      if (contentDelayLimit == null) {
        break missingId;
      }

      id = R.id.contentEndDate;
      TextView contentEndDate = ViewBindings.findChildViewById(rootView, id);
      if (contentEndDate == null) {
        break missingId;
      }

      id = R.id.contentHeader;
      TextView contentHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentHeader == null) {
        break missingId;
      }

      id = R.id.contentInfo;
      TextView contentInfo = ViewBindings.findChildViewById(rootView, id);
      if (contentInfo == null) {
        break missingId;
      }

      id = R.id.contentSerNumb;
      TextView contentSerNumb = ViewBindings.findChildViewById(rootView, id);
      if (contentSerNumb == null) {
        break missingId;
      }

      return new FragmentItemclientBinding((LinearLayout) rootView, contentBegDate,
          contentContractHeaderName, contentDelayLimit, contentEndDate, contentHeader, contentInfo,
          contentSerNumb);
    }
    // Reached only by a break; getResourceName turns the numeric ID into a package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
