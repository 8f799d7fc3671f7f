/*
 * Wraps the content_task_edit layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree from R.layout.content_task_edit
 * and passes its root to bind. bind looks up each child by resource id, stops at the first one
 * that is absent and reports that id by name, or else hands every view to the private constructor.
 * The resulting object holds only final references, so after one successful bind every field is
 * non-null and keeps pointing at the same view; getRoot gives back the NestedScrollView at the top
 * of the tree.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import renbevio.app.com.renbevio.R;

/**
 * Implements ViewBinding, whose one contract method is getRoot. The rest is public final view
 * fields plus the static factories inflate and bind, which are the only way to get an instance
 * because the constructor is private.
 */
public final class ContentTaskEditBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below holds the child found under the matching R.id in bind. None is
   * reassigned, and none can be null, because bind throws before construction when any lookup
   * fails.
   */
  @NonNull
  public final TextView asAdress;

  @NonNull
  public final TextView asCheckNeedPhotoRep;

  @NonNull
  public final TextView asChild;

  @NonNull
  public final TextView asCreatedBy;

  @NonNull
  public final TextView asDate;

  @NonNull
  public final TextView asDesc;

  @NonNull
  public final TextView asRole;

  @NonNull
  public final LinearLayout asRoleLay;

  @NonNull
  public final TextView asStatus;

  @NonNull
  public final TextView asTitle;

  /**
   * The one Button bound here; this class registers no listeners on it or on any other view, so
   * click handling is attached by callers.
   */
  @NonNull
  public final Button btnAddImageCreate;

  /**
   * Checked state is read and set by callers; bind leaves it as the layout inflated it.
   */
  @NonNull
  public final CheckBox checkNeedPhotoReport;

  @NonNull
  public final TextView create;

  @NonNull
  public final LinearLayout creator;

  @NonNull
  public final LinearLayout doneLay;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageViewDeleteComments;

  @NonNull
  public final ImageView imageViewDeleteDescription;

  @NonNull
  public final ImageView imageViewDeletePoints;

  @NonNull
  public final ImageView imageViewDeleteRole;

  @NonNull
  public final ImageView imageViewDeleteTitle;

  @NonNull
  public final ImageView imageViewStatus;

  @NonNull
  public final ImageView imageViewType;

  @NonNull
  public final ImageView imageViewasRole;

  @NonNull
  public final EditText inputTitle;

  @NonNull
  public final LinearLayout layCleate;

  @NonNull
  public final LinearLayout layouicPhotoCameraPurp24dp;

  /**
   * photoListCreate, photoTocreateListView and tasksList are the RecyclerViews. This class sets no
   * adapter or layout manager on any of them, and a RecyclerView shows no items until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView photoListCreate;

  @NonNull
  public final RecyclerView photoTocreateListView;

  @NonNull
  public final EditText taskAddress;

  @NonNull
  public final EditText taskComments;

  /**
   * taskCommentsLay and taskComments come from separate ids into separate fields, so code can
   * reach the TextInputLayout and the EditText directly without casting.
   */
  @NonNull
  public final TextInputLayout taskCommentsLay;

  @NonNull
  public final EditText taskDescription;

  /**
   * taskStatus, taskWebRole and typeOfPA are the Spinners. No adapter is set here, so
   * getSelectedItem returns null on each until a caller gives it one.
   */
  @NonNull
  public final Spinner taskStatus;

  @NonNull
  public final TextView taskStatusTitle;

  @NonNull
  public final Spinner taskWebRole;

  @NonNull
  public final TextView taskWebRoleTitle;

  @NonNull
  public final RecyclerView tasksList;

  @NonNull
  public final TextView textAddImage;

  /**
   * textTaskFromDate and textTaskToDate are plain EditTexts. Nothing here parses or compares their
   * text, so any date format or from/to ordering rule is up to callers.
   */
  @NonNull
  public final EditText textTaskFromDate;

  @NonNull
  public final EditText textTaskToDate;

  @NonNull
  public final TextView textType;

  @NonNull
  public final Spinner typeOfPA;

  @NonNull
  public final TextView typePATitle;

  /**
   * Only bind calls this. Arguments are positional and many share a type, so swapping two
   * TextViews here or in the call in bind still compiles but wires the wrong views; keep this
   * order, the field order and the call in bind in step.
   */
  private ContentTaskEditBinding(@NonNull NestedScrollView rootView, @NonNull TextView asAdress,
      @NonNull TextView asCheckNeedPhotoRep, @NonNull TextView asChild, @NonNull TextView asCreatedBy,
      @NonNull TextView asDate, @NonNull TextView asDesc, @NonNull TextView asRole,
      @NonNull LinearLayout asRoleLay, @NonNull TextView asStatus, @NonNull TextView asTitle,
      @NonNull Button btnAddImageCreate, @NonNull CheckBox checkNeedPhotoReport,
      @NonNull TextView create, @NonNull LinearLayout creator, @NonNull LinearLayout doneLay,
      @NonNull ImageView imageView2, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageViewDeleteComments, @NonNull ImageView imageViewDeleteDescription,
      @NonNull ImageView imageViewDeletePoints, @NonNull ImageView imageViewDeleteRole,
      @NonNull ImageView imageViewDeleteTitle, @NonNull ImageView imageViewStatus,
      @NonNull ImageView imageViewType, @NonNull ImageView imageViewasRole,
      @NonNull EditText inputTitle, @NonNull LinearLayout layCleate,
      @NonNull LinearLayout layouicPhotoCameraPurp24dp, @NonNull RecyclerView photoListCreate,
      @NonNull RecyclerView photoTocreateListView, @NonNull EditText taskAddress,
      @NonNull EditText taskComments, @NonNull TextInputLayout taskCommentsLay,
      @NonNull EditText taskDescription, @NonNull Spinner taskStatus,
      @NonNull TextView taskStatusTitle, @NonNull Spinner taskWebRole,
      @NonNull TextView taskWebRoleTitle, @NonNull RecyclerView tasksList,
      @NonNull TextView textAddImage, @NonNull EditText textTaskFromDate,
      @NonNull EditText textTaskToDate, @NonNull TextView textType, @NonNull Spinner typeOfPA,
      @NonNull TextView typePATitle) {
    // Plain assignments with no null checks; @NonNull is not enforced at run time, so non-null
    // fields rest on bind having rejected every missing view first.
    this.rootView = rootView;
    this.asAdress = asAdress;
    this.asCheckNeedPhotoRep = asCheckNeedPhotoRep;
    this.asChild = asChild;
    this.asCreatedBy = asCreatedBy;
    this.asDate = asDate;
    this.asDesc = asDesc;
    this.asRole = asRole;
    this.asRoleLay = asRoleLay;
    this.asStatus = asStatus;
    this.asTitle = asTitle;
    this.btnAddImageCreate = btnAddImageCreate;
    this.checkNeedPhotoReport = checkNeedPhotoReport;
    this.create = create;
    this.creator = creator;
    this.doneLay = doneLay;
    this.imageView2 = imageView2;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageViewDeleteComments = imageViewDeleteComments;
    this.imageViewDeleteDescription = imageViewDeleteDescription;
    this.imageViewDeletePoints = imageViewDeletePoints;
    this.imageViewDeleteRole = imageViewDeleteRole;
    this.imageViewDeleteTitle = imageViewDeleteTitle;
    this.imageViewStatus = imageViewStatus;
    this.imageViewType = imageViewType;
    this.imageViewasRole = imageViewasRole;
    this.inputTitle = inputTitle;
    this.layCleate = layCleate;
    this.layouicPhotoCameraPurp24dp = layouicPhotoCameraPurp24dp;
    this.photoListCreate = photoListCreate;
    this.photoTocreateListView = photoTocreateListView;
    this.taskAddress = taskAddress;
    this.taskComments = taskComments;
    this.taskCommentsLay = taskCommentsLay;
    this.taskDescription = taskDescription;
    this.taskStatus = taskStatus;
    this.taskStatusTitle = taskStatusTitle;
    this.taskWebRole = taskWebRole;
    this.taskWebRoleTitle = taskWebRoleTitle;
    this.tasksList = tasksList;
    this.textAddImage = textAddImage;
    this.textTaskFromDate = textTaskFromDate;
    this.textTaskToDate = textTaskToDate;
    this.textType = textType;
    this.typeOfPA = typeOfPA;
    this.typePATitle = typePATitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // This is the view to hand to setContentView or to return from a fragment's onCreateView; the
    // child fields are only meaningful while this tree is the one on screen.
    return rootView;
  }

  @NonNull
  public static ContentTaskEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to anything; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTaskEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true. The parent still
    // supplies layout params for the root, and attaching is done by hand below, because inflating
    // with attach set returns the parent rather than the inflated root that bind needs.
    View root = inflater.inflate(R.layout.content_task_edit, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so any missing child in the freshly inflated tree surfaces
    // as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from content_task_edit, for example one a fragment or adapter
   * obtained elsewhere. It either returns a fully populated binding or throws; it never returns a
   * partly filled one.
   */
  @NonNull
  public static ContentTaskEditBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after the block and skips the
    // constructor. Getting past the block any other way is impossible, because its last statement
    // is a return.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed.
      // For example, if R.id.as_date is absent, as_adress through as_created_by were found and the
      // error names as_date.
      id = R.id.as_adress;
      TextView asAdress = ViewBindings.findChildViewById(rootView, id);
      if (asAdress == null) {
        break missingId;
      }

      id = R.id.as_checkNeedPhotoRep;
      TextView asCheckNeedPhotoRep = ViewBindings.findChildViewById(rootView, id);
      if (asCheckNeedPhotoRep == null) {
        break missingId;
      }

      id = R.id.as_child;
      TextView asChild = ViewBindings.findChildViewById(rootView, id);
      if (asChild == null) {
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

      id = R.id.as_role;
      TextView asRole = ViewBindings.findChildViewById(rootView, id);
      if (asRole == null) {
        break missingId;
      }

      // findChildViewById is generic and takes its type from the assignment. A view of another
      // class under this id would therefore raise ClassCastException here instead of taking the
      // missing-id path.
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

      id = R.id.btn_add_image_create;
      Button btnAddImageCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImageCreate == null) {
        break missingId;
      }

      // Lookups run in field declaration order. If several views are missing, only the first in
      // this order is reported, and fixing it may expose the next one on the following run.
      id = R.id.checkNeedPhotoReport;
      CheckBox checkNeedPhotoReport = ViewBindings.findChildViewById(rootView, id);
      if (checkNeedPhotoReport == null) {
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

      id = R.id.done_lay;
      LinearLayout doneLay = ViewBindings.findChildViewById(rootView, id);
      if (doneLay == null) {
        break missingId;
      }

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

      id = R.id.imageViewDeleteComments;
      ImageView imageViewDeleteComments = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteComments == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteDescription;
      ImageView imageViewDeleteDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteDescription == null) {
        break missingId;
      }

      id = R.id.imageViewDeletePoints;
      ImageView imageViewDeletePoints = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeletePoints == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteRole;
      ImageView imageViewDeleteRole = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteRole == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteTitle;
      ImageView imageViewDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteTitle == null) {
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

      id = R.id.input_title;
      EditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.lay_cleate;
      LinearLayout layCleate = ViewBindings.findChildViewById(rootView, id);
      if (layCleate == null) {
        break missingId;
      }

      id = R.id.layouic_photo_camera_purp_24dp;
      LinearLayout layouicPhotoCameraPurp24dp = ViewBindings.findChildViewById(rootView, id);
      if (layouicPhotoCameraPurp24dp == null) {
        break missingId;
      }

      id = R.id.photo_list_create;
      RecyclerView photoListCreate = ViewBindings.findChildViewById(rootView, id);
      if (photoListCreate == null) {
        break missingId;
      }

      id = R.id.photo_tocreate_listView;
      RecyclerView photoTocreateListView = ViewBindings.findChildViewById(rootView, id);
      if (photoTocreateListView == null) {
        break missingId;
      }

      id = R.id.taskAddress;
      EditText taskAddress = ViewBindings.findChildViewById(rootView, id);
      if (taskAddress == null) {
        break missingId;
      }

      id = R.id.taskComments;
      EditText taskComments = ViewBindings.findChildViewById(rootView, id);
      if (taskComments == null) {
        break missingId;
      }

      // The TextInputLayout is required like every other view; a layout variant without it fails
      // bind even if taskComments is present.
      id = R.id.taskCommentsLay;
      TextInputLayout taskCommentsLay = ViewBindings.findChildViewById(rootView, id);
      if (taskCommentsLay == null) {
        break missingId;
      }

      id = R.id.taskDescription;
      EditText taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.taskStatus;
      Spinner taskStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskStatus == null) {
        break missingId;
      }

      id = R.id.taskStatusTitle;
      TextView taskStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusTitle == null) {
        break missingId;
      }

      id = R.id.taskWebRole;
      Spinner taskWebRole = ViewBindings.findChildViewById(rootView, id);
      if (taskWebRole == null) {
        break missingId;
      }

      id = R.id.taskWebRoleTitle;
      TextView taskWebRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskWebRoleTitle == null) {
        break missingId;
      }

      id = R.id.tasks_list;
      RecyclerView tasksList = ViewBindings.findChildViewById(rootView, id);
      if (tasksList == null) {
        break missingId;
      }

      id = R.id.textAddImage;
      TextView textAddImage = ViewBindings.findChildViewById(rootView, id);
      if (textAddImage == null) {
        break missingId;
      }

      id = R.id.textTaskFromDate;
      EditText textTaskFromDate = ViewBindings.findChildViewById(rootView, id);
      if (textTaskFromDate == null) {
        break missingId;
      }

      id = R.id.textTaskToDate;
      EditText textTaskToDate = ViewBindings.findChildViewById(rootView, id);
      if (textTaskToDate == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.typeOfPA;
      Spinner typeOfPA = ViewBindings.findChildViewById(rootView, id);
      if (typeOfPA == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds every local is non-null, which is what lets the constructor
      // call below skip any further checks.
      id = R.id.typePATitle;
      TextView typePATitle = ViewBindings.findChildViewById(rootView, id);
      if (typePATitle == null) {
        break missingId;
      }

      // The root cast happens only after all children were found. A root that is not a
      // NestedScrollView therefore throws ClassCastException, not the missing-view error.
      return new ContentTaskEditBinding((NestedScrollView) rootView, asAdress, asCheckNeedPhotoRep,
          asChild, asCreatedBy, asDate, asDesc, asRole, asRoleLay, asStatus, asTitle,
          btnAddImageCreate, checkNeedPhotoReport, create, creator, doneLay, imageView2, imageView6,
          imageView7, imageViewDeleteComments, imageViewDeleteDescription, imageViewDeletePoints,
          imageViewDeleteRole, imageViewDeleteTitle, imageViewStatus, imageViewType, imageViewasRole,
          inputTitle, layCleate, layouicPhotoCameraPurp24dp, photoListCreate, photoTocreateListView,
          taskAddress, taskComments, taskCommentsLay, taskDescription, taskStatus, taskStatusTitle,
          taskWebRole, taskWebRoleTitle, tasksList, textAddImage, textTaskFromDate, textTaskToDate,
          textType, typeOfPA, typePATitle);
    }
    // getResourceName gives the full package:type/entry form, e.g. a missing as_date reads as the
    // app package followed by ":id/as_date", which names the id exactly as the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the @NonNull return of bind and of both inflate
    // overloads holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
