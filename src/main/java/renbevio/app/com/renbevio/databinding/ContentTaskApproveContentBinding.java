/*
 * Binds the content_task_approve_content layout, whose root is a ScrollView, to typed fields for
 * its text views, icons, container layouts, a plain View and two RecyclerViews. inflate produces
 * the view tree and passes its root to bind. bind finds all 28 required children by id in a fixed
 * order and constructs the binding only if none is missing. A missing child stops the search and
 * raises NullPointerException naming that child. The binding does nothing further with the views,
 * leaving text, visibility and list contents to its callers.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentTaskApproveContentBinding implements ViewBinding {
  /**
   * Unlike ContentStartBinding, the root is not also exposed as a public field; callers reach the
   * ScrollView only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView asAdress;

  @NonNull
  public final TextView asCheckNeedPhotoReport;

  @NonNull
  public final TextView asComments;

  @NonNull
  public final TextView asCreatedBy;

  @NonNull
  public final TextView asDate;

  @NonNull
  public final TextView asDesc;

  @NonNull
  public final TextView asExecFio;

  @NonNull
  public final TextView asRole;

  @NonNull
  public final LinearLayout asRoleLay;

  @NonNull
  public final TextView asStatus;

  @NonNull
  public final TextView asTitle;

  @NonNull
  public final TextView create;

  @NonNull
  public final LinearLayout creator;

  @NonNull
  public final LinearLayout execComment;

  @NonNull
  public final LinearLayout execFioLay;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies bind.
   */
  @NonNull
  public final View execLine;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageViewExecBy;

  @NonNull
  public final ImageView imageViewExecComment;

  @NonNull
  public final ImageView imageViewStatus;

  @NonNull
  public final ImageView imageViewType;

  @NonNull
  public final ImageView imageViewasRole;

  @NonNull
  public final LinearLayout layouicPhotoCameraPurp24dp;

  /**
   * bind only locates this list and sets no adapter or layout manager on it; that is left to the
   * code using the binding.
   */
  @NonNull
  public final RecyclerView photoListCreate;

  @NonNull
  public final RecyclerView photoListDone;

  @NonNull
  public final TextView textType;

  /**
   * Private and called only from bind after every view has been found. Arguments are stored in
   * order with no further checks, so this parameter list must stay aligned with bind's constructor
   * call.
   */
  private ContentTaskApproveContentBinding(@NonNull ScrollView rootView, @NonNull TextView asAdress,
      @NonNull TextView asCheckNeedPhotoReport, @NonNull TextView asComments,
      @NonNull TextView asCreatedBy, @NonNull TextView asDate, @NonNull TextView asDesc,
      @NonNull TextView asExecFio, @NonNull TextView asRole, @NonNull LinearLayout asRoleLay,
      @NonNull TextView asStatus, @NonNull TextView asTitle, @NonNull TextView create,
      @NonNull LinearLayout creator, @NonNull LinearLayout execComment,
      @NonNull LinearLayout execFioLay, @NonNull View execLine, @NonNull ImageView imageView2,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageViewExecBy, @NonNull ImageView imageViewExecComment,
      @NonNull ImageView imageViewStatus, @NonNull ImageView imageViewType,
      @NonNull ImageView imageViewasRole, @NonNull LinearLayout layouicPhotoCameraPurp24dp,
      @NonNull RecyclerView photoListCreate, @NonNull RecyclerView photoListDone,
      @NonNull TextView textType) {
    this.rootView = rootView;
    this.asAdress = asAdress;
    this.asCheckNeedPhotoReport = asCheckNeedPhotoReport;
    this.asComments = asComments;
    this.asCreatedBy = asCreatedBy;
    this.asDate = asDate;
    this.asDesc = asDesc;
    this.asExecFio = asExecFio;
    this.asRole = asRole;
    this.asRoleLay = asRoleLay;
    this.asStatus = asStatus;
    this.asTitle = asTitle;
    this.create = create;
    this.creator = creator;
    this.execComment = execComment;
    this.execFioLay = execFioLay;
    this.execLine = execLine;
    this.imageView2 = imageView2;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageViewExecBy = imageViewExecBy;
    this.imageViewExecComment = imageViewExecComment;
    this.imageViewStatus = imageViewStatus;
    this.imageViewType = imageViewType;
    this.imageViewasRole = imageViewasRole;
    this.layouicPhotoCameraPurp24dp = layouicPhotoCameraPurp24dp;
    this.photoListCreate = photoListCreate;
    this.photoListDone = photoListDone;
    this.textType = textType;
  }

  /**
   * Returns ScrollView rather than View, narrowing ViewBinding's return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTaskApproveContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is left detached and bind runs on it directly.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTaskApproveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never adds the view itself. When attachToParent is
    // true the root is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.content_task_approve_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTaskApproveContentBinding bind(@NonNull View rootView) {
    // Every required view must exist; on the first missing one, report its id.
    int id;
    // The labeled block lets any failed lookup exit straight to the throw; id always holds the
    // most recently requested id, which is the missing one.
    missingId: {
      // Lookup order decides which view is reported when several are missing. If as_adress and
      // textType were both absent, only as_adress would appear in the message, because the search
      // stops at the first break.
      id = R.id.as_adress;
      TextView asAdress = ViewBindings.findChildViewById(rootView, id);
      if (asAdress == null) {
        break missingId;
      }

      id = R.id.as_checkNeedPhotoReport;
      TextView asCheckNeedPhotoReport = ViewBindings.findChildViewById(rootView, id);
      if (asCheckNeedPhotoReport == null) {
        break missingId;
      }

      id = R.id.as_comments;
      TextView asComments = ViewBindings.findChildViewById(rootView, id);
      if (asComments == null) {
        break missingId;
      }

      id = R.id.as_created_by;
      TextView asCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (asCreatedBy == null) {
        break missingId;
      }

      id = R.id.as_date;
      TextView asDate = ViewBindings.findChildViewById(rootView, id);
      if (asDate == null) {
        break missingId;
      }

      id = R.id.as_desc;
      TextView asDesc = ViewBindings.findChildViewById(rootView, id);
      if (asDesc == null) {
        break missingId;
      }

      id = R.id.as_execFio;
      TextView asExecFio = ViewBindings.findChildViewById(rootView, id);
      if (asExecFio == null) {
        break missingId;
      }

      id = R.id.as_role;
      TextView asRole = ViewBindings.findChildViewById(rootView, id);
      if (asRole == null) {
        break missingId;
      }

      id = R.id.as_role_lay;
      LinearLayout asRoleLay = ViewBindings.findChildViewById(rootView, id);
      if (asRoleLay == null) {
        break missingId;
      }

      id = R.id.as_status;
      TextView asStatus = ViewBindings.findChildViewById(rootView, id);
      if (asStatus == null) {
        break missingId;
      }

      id = R.id.as_title;
      TextView asTitle = ViewBindings.findChildViewById(rootView, id);
      if (asTitle == null) {
        break missingId;
      }

      id = R.id.create;
      TextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.creator;
      LinearLayout creator = ViewBindings.findChildViewById(rootView, id);
      if (creator == null) {
        break missingId;
      }

      id = R.id.exec_comment;
      LinearLayout execComment = ViewBindings.findChildViewById(rootView, id);
      if (execComment == null) {
        break missingId;
      }

      id = R.id.exec_fio_lay;
      LinearLayout execFioLay = ViewBindings.findChildViewById(rootView, id);
      if (execFioLay == null) {
        break missingId;
      }

      id = R.id.exec_line;
      View execLine = ViewBindings.findChildViewById(rootView, id);
      if (execLine == null) {
        break missingId;
      }

      // The icon lookups follow the same pattern, so an id changed in the layout shows up as a
      // failure naming it rather than as a null field later.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageViewExecBy;
      ImageView imageViewExecBy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExecBy == null) {
        break missingId;
      }

      id = R.id.imageViewExecComment;
      ImageView imageViewExecComment = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExecComment == null) {
        break missingId;
      }

      id = R.id.imageViewStatus;
      ImageView imageViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatus == null) {
        break missingId;
      }

      id = R.id.imageViewType;
      ImageView imageViewType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewType == null) {
        break missingId;
      }

      id = R.id.imageViewas_role;
      ImageView imageViewasRole = ViewBindings.findChildViewById(rootView, id);
      if (imageViewasRole == null) {
        break missingId;
      }

      id = R.id.layouic_photo_camera_purp_24dp;
      LinearLayout layouicPhotoCameraPurp24dp = ViewBindings.findChildViewById(rootView, id);
      if (layouicPhotoCameraPurp24dp == null) {
        break missingId;
      }

      id = R.id.photo_list_create;
      // Both lists are required, so a layout variant that drops either one fails in bind rather
      // than at first use.
      RecyclerView photoListCreate = ViewBindings.findChildViewById(rootView, id);
      if (photoListCreate == null) {
        break missingId;
      }

      id = R.id.photo_list_done;
      RecyclerView photoListDone = ViewBindings.findChildViewById(rootView, id);
      if (photoListDone == null) {
        break missingId;
      }

      // Last of the 28 lookups; passing it is what lets control fall through to the constructor
      // call.
      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all lookups, so a root of another type
      // yields ClassCastException only when every child exists.
      return new ContentTaskApproveContentBinding((ScrollView) rootView, asAdress,
          asCheckNeedPhotoReport, asComments, asCreatedBy, asDate, asDesc, asExecFio, asRole,
          asRoleLay, asStatus, asTitle, create, creator, execComment, execFioLay, execLine,
          imageView2, imageView6, imageView7, imageViewExecBy, imageViewExecComment, imageViewStatus,
          imageViewType, imageViewasRole, layouicPhotoCameraPurp24dp, photoListCreate, photoListDone,
          textType);
    }
    // Only reached via break; getResourceName turns the numeric id into its full resource name so
    // the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
