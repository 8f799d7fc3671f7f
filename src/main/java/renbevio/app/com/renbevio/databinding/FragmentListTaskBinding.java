/*
 * Binds the fragment_list_task layout to a LinearLayout root and nineteen required children of
 * four classes (TextView, ImageView, RelativeLayout and a plain View), each kept in a public final
 * field. Both inflate overloads build the view tree and pass it to bind, which can also be called
 * on a tree inflated elsewhere from the same layout. bind either fills every field or throws, so a
 * returned object never has an unset view. The object keeps no state beyond these references.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentListTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView asRole;

  @NonNull
  public final RelativeLayout asRoleLay;

  @NonNull
  public final ImageView asgnDelete;

  @NonNull
  public final TextView assignmentDesc;

  @NonNull
  public final TextView assignmentTitle;

  @NonNull
  public final TextView idTaskDate;

  @NonNull
  public final TextView idTaskPoint;

  @NonNull
  public final ImageView imageViewCal;

  @NonNull
  public final ImageView imageViewExecComment;

  @NonNull
  public final ImageView imageViewPoint;

  @NonNull
  public final ImageView imageViewType;

  @NonNull
  public final ImageView imageViewasRole;

  @NonNull
  public final RelativeLayout pointLay;

  @NonNull
  public final RelativeLayout stusLay;

  @NonNull
  public final TextView textCounter;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textType;

  @NonNull
  public final RelativeLayout typeLay;

  /**
   * Declared as plain View, so callers needing a subclass method must cast it themselves; bind
   * checks only that a view with this ID exists.
   */
  @NonNull
  public final View viewIndictor;

  /**
   * Private: instances come only from bind, which has already checked every argument for null, so
   * the constructor does no checks of its own.
   */
  private FragmentListTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView asRole,
      @NonNull RelativeLayout asRoleLay, @NonNull ImageView asgnDelete,
      @NonNull TextView assignmentDesc, @NonNull TextView assignmentTitle,
      @NonNull TextView idTaskDate, @NonNull TextView idTaskPoint, @NonNull ImageView imageViewCal,
      @NonNull ImageView imageViewExecComment, @NonNull ImageView imageViewPoint,
      @NonNull ImageView imageViewType, @NonNull ImageView imageViewasRole,
      @NonNull RelativeLayout pointLay, @NonNull RelativeLayout stusLay,
      @NonNull TextView textCounter, @NonNull TextView textStatus, @NonNull TextView textType,
      @NonNull RelativeLayout typeLay, @NonNull View viewIndictor) {
    this.rootView = rootView;
    this.asRole = asRole;
    this.asRoleLay = asRoleLay;
    this.asgnDelete = asgnDelete;
    this.assignmentDesc = assignmentDesc;
    this.assignmentTitle = assignmentTitle;
    this.idTaskDate = idTaskDate;
    this.idTaskPoint = idTaskPoint;
    this.imageViewCal = imageViewCal;
    this.imageViewExecComment = imageViewExecComment;
    this.imageViewPoint = imageViewPoint;
    this.imageViewType = imageViewType;
    this.imageViewasRole = imageViewasRole;
    this.pointLay = pointLay;
    this.stusLay = stusLay;
    this.textCounter = textCounter;
    this.textStatus = textStatus;
    this.textType = textType;
    this.typeLay = typeLay;
    this.viewIndictor = viewIndictor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and its layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params;
    // addView then attaches, and throws NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it holding the failing ID; e.g.
      // if as_role and as_role_lay are found but asgn_delete is not, the message names asgn_delete
      // and the later views are never searched.
      id = R.id.as_role;
      TextView asRole = ViewBindings.findChildViewById(rootView, id);
      if (asRole == null) {
        break missingId;
      }

      id = R.id.as_role_lay;
      RelativeLayout asRoleLay = ViewBindings.findChildViewById(rootView, id);
      if (asRoleLay == null) {
        break missingId;
      }

      id = R.id.asgn_delete;
      ImageView asgnDelete = ViewBindings.findChildViewById(rootView, id);
      if (asgnDelete == null) {
        break missingId;
      }

      id = R.id.assignmentDesc;
      TextView assignmentDesc = ViewBindings.findChildViewById(rootView, id);
      if (assignmentDesc == null) {
        break missingId;
      }

      id = R.id.assignmentTitle;
      TextView assignmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTitle == null) {
        break missingId;
      }

      id = R.id.id_task_date;
      TextView idTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (idTaskDate == null) {
        break missingId;
      }

      id = R.id.id_task_point;
      TextView idTaskPoint = ViewBindings.findChildViewById(rootView, id);
      if (idTaskPoint == null) {
        break missingId;
      }

      id = R.id.imageViewCal;
      ImageView imageViewCal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCal == null) {
        break missingId;
      }

      id = R.id.imageViewExecComment;
      ImageView imageViewExecComment = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExecComment == null) {
        break missingId;
      }

      id = R.id.imageViewPoint;
      ImageView imageViewPoint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoint == null) {
        break missingId;
      }

      id = R.id.imageViewType;
      ImageView imageViewType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewType == null) {
        break missingId;
      }

      // The resource ID keeps the mixed spelling imageViewas_role while the field is
      // imageViewasRole; renaming the ID in the layout means changing this line too.
      id = R.id.imageViewas_role;
      ImageView imageViewasRole = ViewBindings.findChildViewById(rootView, id);
      if (imageViewasRole == null) {
        break missingId;
      }

      id = R.id.point_lay;
      RelativeLayout pointLay = ViewBindings.findChildViewById(rootView, id);
      if (pointLay == null) {
        break missingId;
      }

      // The order of these lookups decides which ID is reported when several are missing;
      // reordering them changes only the message, not whether bind succeeds.
      id = R.id.stus_lay;
      RelativeLayout stusLay = ViewBindings.findChildViewById(rootView, id);
      if (stusLay == null) {
        break missingId;
      }

      id = R.id.text_counter;
      TextView textCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCounter == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.type_lay;
      RelativeLayout typeLay = ViewBindings.findChildViewById(rootView, id);
      if (typeLay == null) {
        break missingId;
      }

      // Last lookup; any view class is accepted here, so any widget carrying this ID satisfies it.
      id = R.id.view_indictor;
      View viewIndictor = ViewBindings.findChildViewById(rootView, id);
      if (viewIndictor == null) {
        break missingId;
      }

      // Built only after all nineteen lookups succeed; the cast to LinearLayout comes last, so a
      // root of another class fails with ClassCastException even when every child is present.
      return new FragmentListTaskBinding((LinearLayout) rootView, asRole, asRoleLay, asgnDelete,
          assignmentDesc, assignmentTitle, idTaskDate, idTaskPoint, imageViewCal,
          imageViewExecComment, imageViewPoint, imageViewType, imageViewasRole, pointLay, stusLay,
          textCounter, textStatus, textType, typeLay, viewIndictor);
    }
    // Reached only through a break; getResourceName turns the numeric ID left in id into a
    // package:id/name string, e.g. one ending in id/text_counter, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
