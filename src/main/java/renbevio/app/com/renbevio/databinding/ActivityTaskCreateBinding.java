/*
 * Gives typed, named access to the views of the activity_task_create layout: twenty-three required
 * children under a CoordinatorLayout root. Inflating goes through the three-argument inflate,
 * which hands the root to bind. bind looks up each child in a fixed order and stops at the first
 * one not found with a NullPointerException that names its id; otherwise it calls the private
 * constructor with every view. The resulting object is fixed, since all its fields are final, and
 * all are public except the root, which getRoot returns.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.controlls.EditTextEx;

public final class ActivityTaskCreateBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAddImageCreate;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox checkNeedPhotoReport;

  @NonNull
  public final ImageView imageViewDd;

  @NonNull
  public final ImageView imageViewDeleteDescription;

  @NonNull
  public final ImageView imageViewDeletePoints;

  @NonNull
  public final ImageView imageViewDeleteRole;

  @NonNull
  public final ImageView imageViewDeleteTitle;

  @NonNull
  public final ImageView imageViewPAcreate;

  /**
   * Typed as EditTextEx, so bind's assignment succeeds only when the input_title view is that
   * class or a subclass of it.
   */
  @NonNull
  public final EditTextEx inputTitle;

  @NonNull
  public final LinearLayout laFocus;

  @NonNull
  public final EditText laText;

  /**
   * Found as a RecyclerView only; bind attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView photoTocreateListView;

  @NonNull
  public final EditText taskAddress;

  @NonNull
  public final EditTextEx taskDescription;

  @NonNull
  public final Spinner taskWebRole;

  @NonNull
  public final TextView textAddImage;

  @NonNull
  public final EditText textTaskFromDate;

  @NonNull
  public final EditText textTaskToDate;

  @NonNull
  public final Spinner typeOfPA;

  @NonNull
  public final TextView typePATitle;

  @NonNull
  public final TextView typeRole;

  /**
   * Called only from bind, after every lookup has returned a view; it stores each argument in the
   * field of the same name.
   */
  private ActivityTaskCreateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAddImageCreate, @NonNull Button btnDelete, @NonNull Button btnSave,
      @NonNull CheckBox checkNeedPhotoReport, @NonNull ImageView imageViewDd,
      @NonNull ImageView imageViewDeleteDescription, @NonNull ImageView imageViewDeletePoints,
      @NonNull ImageView imageViewDeleteRole, @NonNull ImageView imageViewDeleteTitle,
      @NonNull ImageView imageViewPAcreate, @NonNull EditTextEx inputTitle,
      @NonNull LinearLayout laFocus, @NonNull EditText laText,
      @NonNull RecyclerView photoTocreateListView, @NonNull EditText taskAddress,
      @NonNull EditTextEx taskDescription, @NonNull Spinner taskWebRole,
      @NonNull TextView textAddImage, @NonNull EditText textTaskFromDate,
      @NonNull EditText textTaskToDate, @NonNull Spinner typeOfPA, @NonNull TextView typePATitle,
      @NonNull TextView typeRole) {
    this.rootView = rootView;
    this.btnAddImageCreate = btnAddImageCreate;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.checkNeedPhotoReport = checkNeedPhotoReport;
    this.imageViewDd = imageViewDd;
    this.imageViewDeleteDescription = imageViewDeleteDescription;
    this.imageViewDeletePoints = imageViewDeletePoints;
    this.imageViewDeleteRole = imageViewDeleteRole;
    this.imageViewDeleteTitle = imageViewDeleteTitle;
    this.imageViewPAcreate = imageViewPAcreate;
    this.inputTitle = inputTitle;
    this.laFocus = laFocus;
    this.laText = laText;
    this.photoTocreateListView = photoTocreateListView;
    this.taskAddress = taskAddress;
    this.taskDescription = taskDescription;
    this.taskWebRole = taskWebRole;
    this.textAddImage = textAddImage;
    this.textTaskFromDate = textTaskFromDate;
    this.textTaskToDate = textTaskToDate;
    this.typeOfPA = typeOfPA;
    this.typePATitle = typePATitle;
    this.typeRole = typeRole;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given a container's layout
    // params; the caller must place it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects to receive.
    View root = inflater.inflate(R.layout.activity_task_create, parent, false);
    // Attaching requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any lookup leaves the block before the return and lands on the throw below,
    // with id holding the id of that failed lookup.
    missingId: {
      id = R.id.btn_add_image_create;
      // Each lookup casts its result to the field's type; a view with the right id but a different
      // class throws ClassCastException rather than being reported as missing.
      Button btnAddImageCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImageCreate == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkNeedPhotoReport;
      CheckBox checkNeedPhotoReport = ViewBindings.findChildViewById(rootView, id);
      if (checkNeedPhotoReport == null) {
        break missingId;
      }

      id = R.id.imageViewDd;
      ImageView imageViewDd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDd == null) {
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

      id = R.id.imageViewPAcreate;
      ImageView imageViewPAcreate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPAcreate == null) {
        break missingId;
      }

      id = R.id.input_title;
      // If input_title is absent, every id looked up before it was found and the message names
      // input_title; the later ids, such as la_focus, are never checked.
      EditTextEx inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.la_focus;
      LinearLayout laFocus = ViewBindings.findChildViewById(rootView, id);
      if (laFocus == null) {
        break missingId;
      }

      id = R.id.la_text;
      EditText laText = ViewBindings.findChildViewById(rootView, id);
      if (laText == null) {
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

      id = R.id.taskDescription;
      EditTextEx taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.taskWebRole;
      // The Spinner is only located here; bind sets no adapter or selection on it.
      Spinner taskWebRole = ViewBindings.findChildViewById(rootView, id);
      if (taskWebRole == null) {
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

      id = R.id.typeOfPA;
      Spinner typeOfPA = ViewBindings.findChildViewById(rootView, id);
      if (typeOfPA == null) {
        break missingId;
      }

      id = R.id.typePATitle;
      TextView typePATitle = ViewBindings.findChildViewById(rootView, id);
      if (typePATitle == null) {
        break missingId;
      }

      id = R.id.typeRole;
      TextView typeRole = ViewBindings.findChildViewById(rootView, id);
      if (typeRole == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all twenty-three children are found, so a
      // wrong root type is reported by ClassCastException even when no child is missing.
      return new ActivityTaskCreateBinding((CoordinatorLayout) rootView, btnAddImageCreate,
          btnDelete, btnSave, checkNeedPhotoReport, imageViewDd, imageViewDeleteDescription,
          imageViewDeletePoints, imageViewDeleteRole, imageViewDeleteTitle, imageViewPAcreate,
          inputTitle, laFocus, laText, photoTocreateListView, taskAddress, taskDescription,
          taskWebRole, textAddImage, textTaskFromDate, textTaskToDate, typeOfPA, typePATitle,
          typeRole);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message shows which layout view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked exception, so a layout without one of these ids fails at the bind
    // or inflate call, not later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
