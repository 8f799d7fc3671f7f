/*
 * Drives one screen that creates a personal assignment, edits one, or shows it read-only,
 * depending on the intent extras and the loaded assignment's editable flag. onCreate loads the
 * assignment by id and then calls initViews, which needs that object to be non-null. initViews
 * sets the widgets, default or stored dates, the role spinner and the type spinner; setFields then
 * copies stored values in for an existing assignment. Saving runs a role check, then the Saripaar
 * field check, then onValidationSucceeded, which inserts or updates the assignment and leaves
 * through onBackPressed. Picked points come in through RenbevioContext's selected-address slot. A
 * photo path is carried in mTempPhotoCreate and mImageUriCreatePath from addImageCreate through
 * onActivityResult to the save.
 */
package renbevio.app.com.renbevio.main.activities.personal_assignments;

import android.Manifest;
import android.app.ActionBar;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.MultiFileDownloadListener;
import com.krishna.fileloader.request.MultiFileLoadRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.AddPointActivity;
import renbevio.app.com.renbevio.main.activities.RenbevioActivity;
import renbevio.app.com.renbevio.main.activities.PictureActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.utils.AssignmentValidator;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapterForPA;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.AssignmentTypes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QItemPA;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WebRoles;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.camera.CameraActivity;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.controlls.EditTextEx;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.ImageUtils;
import renbevio.app.com.renbevio.main.utils.files.PersonalAssignmentFilesHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * As Validator.ValidationListener, the activity receives the result of validator.validate() in
 * onValidationSucceeded or onValidationFailed, after the annotated EditText fields below are
 * checked.
 */
public class TaskCreateActivity extends RenbevioActivity implements Validator.ValidationListener {

    /**
     * Request code used when asking for camera and storage permission in addImageCreate.
     */
    private static final int REQUEST_CODE_PERMISSION_RECEIVE_CAMERA = 102;
    /**
     * Request code for the chooser started in addImageCreate; its result is handled under this
     * code in onActivityResult.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 103;
    /**
     * Request code for AddPointActivity; onActivityResult then reads the picked points from
     * RenbevioContext.
     */
    private static final int REQUEST_CODE_SELECT_POINTS = 111;
    /**
     * Passed to setResult as the result code, not as a request code, after a delete succeeds, so
     * the caller can tell a deletion apart from RESULT_OK.
     */
    public static final int REQUEST_CODE_DELETE_PA = 1488;

    @NotEmpty
    private EditTextEx input_title;
    @NotEmpty
    private EditText taskAddress;
    @NotEmpty
    private EditText textTaskFromDate;
    @NotEmpty
    private EditText textTaskToDate;
    /**
     * Shows role labels; onValidationSucceeded maps the chosen label back to a role id through
     * webRoles.
     */
    private Spinner taskWebRole;
    private EditTextEx taskDescription;
    private CheckBox checkNeedPhotoReport;

    private Button btn_save_or_update;
    private Spinner taskType;
    private PersonalAssignment personalAssignment;
    /**
     * Role label to role id, with an extra " " to "" entry added in initViews so a blank role can
     * be chosen.
     */
    private Map<String, String> webRoles;
    /**
     * Type label to type value, filled in initPersonalAssignmentsTypesLogic; when it is empty, the
     * save uses PersonalAssignment.TASK_ENUM.
     */
    private Map<String, String> paTypes;
    /**
     * Set from the "CreateNew" extra; when true a new assignment is inserted on save, otherwise
     * the loaded one is updated.
     */
    private boolean createNewTask = false;

    /**
     * Date parts backing the two date pickers; months are zero-based as in Calendar, so 0 is
     * January and 11 is December.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;

    private Validator validator;
    private String itemHeaderSupervizer;
    /**
     * Read from the "lastAnswTime" extra, defaulting to 0, and used with qitemID to find the role
     * of the last answer's creator.
     */
    private double lastAnswerTime;
    private String qitemID;
    private TextView typePATitle;
    /**
     * Set from the "CreateFromVisit" extra; when true the current point of sale is preselected and
     * the flag is passed to insertNewPersonalAssignment.
     */
    private boolean createFromVisit;

    /**
     * Points chosen for the assignment, filled by refreshSelectedPoints or setFields; on save
     * their ext IDs are joined into the trade point id string.
     */
    private List<PointsOfSale> selectedAdr = null;
    private RecyclerView rcFilesCreate;
    /**
     * Set to true once a save succeeds, so onBackPressed keeps the temp photo instead of deleting
     * it.
     */
    private boolean isFilesSave = false;
    /**
     * Stays null until files are shown or a photo is added; it is created lazily in initViews or
     * addImageCreate.
     */
    private ImageListAdapterForPA adapterToCreate = null;
    /**
     * When true, the next onBackPressed call only clears the flag and does not leave the screen;
     * the back-key handlers on the text fields set it.
     */
    private boolean isbackpresed;
    /**
     * Path the save step attaches as the assignment's file; it is attached only if it is non-empty
     * and the file exists.
     */
    private String mImageUriCreatePath = "";
    /**
     * Target file from createImage that the camera writes to, or that a gallery pick is copied
     * into.
     */
    private File mTempPhotoCreate;
    private ImageView imageViewPAcreate;
    /**
     * A focus target: the text fields' back and done handlers move focus here so the edited field
     * loses it.
     */
    private LinearLayout la_focus;
    private TextView la_text;

    // инициализируем все формы
    private void initViews() {
        // Any exception in setup is passed to ErrorHandler and the remaining setup steps are
        // skipped, leaving later widgets unconfigured.
        try {

            // инициализируем все формы
            input_title = findViewById(R.id.input_title);
            checkNeedPhotoReport = findViewById(R.id.checkNeedPhotoReport);
            taskAddress = findViewById(R.id.taskAddress);
            taskWebRole = findViewById(R.id.taskWebRole);
            taskDescription = findViewById(R.id.taskDescription);
            textTaskFromDate = findViewById(R.id.textTaskFromDate);
            textTaskToDate = findViewById(R.id.textTaskToDate);
            TextView textImage = findViewById(R.id.textAddImage);
            Button buttonAddImage = findViewById(R.id.btn_add_image_create);
            rcFilesCreate = findViewById(R.id.photo_tocreate_listView);
            ImageView imageViewDeletePoints = findViewById(R.id.imageViewDeletePoints);
            ImageView imageViewDeleteTitle = findViewById(R.id.imageViewDeleteTitle);
            ImageView imageViewDeleteDescription = findViewById(R.id.imageViewDeleteDescription);
            imageViewPAcreate = findViewById(R.id.imageViewPAcreate);
            la_focus = findViewById(R.id.la_focus);
            la_text = findViewById(R.id.la_text);

            // ВИД PA
            taskType = findViewById(R.id.typeOfPA);
            ImageView imageViewDeleteRole = findViewById(R.id.imageViewDeleteRole);
            typePATitle = findViewById(R.id.typePATitle);


            // Gives the title keyboard a Done action, so the editor-action listener below receives
            // it.
            input_title.setImeOptions(EditorInfo.IME_ACTION_DONE);
            input_title.setOnKeyListener(new View.OnKeyListener() {


                // Only the key code is tested, not whether the key went down or up, so every
                // back-key event on the title hides the keyboard, sets isbackpresed and consumes
                // the key.
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                        if (input_title != null) {
                            // hides keyboard if it is presented at the moment
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(input_title.getWindowToken(), 0);
                            }
                        }
                        // Makes the next onBackPressed call clear the flag instead of finishing
                        // the activity.
                        isbackpresed = true;
                        if (input_title != null) {
                            input_title.clearFocus();
                        }
                        la_focus.requestFocus();
                        la_text.setText("");
                        la_text.setText(" ");
                        return true;
                    }

                    return false;
                }
            });

            taskDescription.setOnKeyListener(new View.OnKeyListener() {


                // Same back-key handling as the title, but the window token passed to
                // hideSoftInputFromWindow is taken from input_title.
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                        if (input_title != null) {
                            // hides keyboard if it is presented at the moment
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(input_title.getWindowToken(), 0);
                            }
                        }
                        isbackpresed = true;
                        taskDescription.clearFocus();
                        la_focus.requestFocus();
                        la_text.setText("");
                        la_text.setText(" ");
                        return true;
                    }


                    return false;
                }
            });

            input_title.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // This is a bit test, not an equality check: IME_ACTION_DONE is 6, so GO (2),
                    // SEARCH (3), SEND (4), NEXT (5) and PREVIOUS (7) also pass, while NONE (1)
                    // and UNSPECIFIED (0) give 0 and are not handled.
                    if ((actionId & EditorInfo.IME_ACTION_DONE) != 0) {
                        if (input_title != null) {
                            // hides keyboard if it is presented at the moment
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(input_title.getWindowToken(), 0);
                            }
                        }
                        if (input_title != null) {
                            input_title.clearFocus();
                        }
                        la_focus.requestFocus();
                        la_text.setText("");
                        la_text.setText(" ");
                        handled = true;
                    }
                    return handled;
                }
            });

            btn_save_or_update = findViewById(R.id.btn_save);
            btn_save_or_update.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The role check in AssignmentValidator runs first; Saripaar validation starts
                    // only if it passes. validator is set in onCreate after initViews, so it
                    // exists by the time the user can click.
                    AssignmentValidator assignmentValidator = new AssignmentValidator();
                    if (assignmentValidator.validateSelectedRoleInAssignment(TaskCreateActivity.this, taskWebRole)) {
                        validator.validate();
                    }
                }
            });


            Button delete_pa_button = findViewById(R.id.btn_delete);
            delete_pa_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    MaterialDialog materialDialog = new MaterialDialog.Builder(TaskCreateActivity.this)
                            .title(R.string.pa_name)
                            .content(R.string.pa_delete)
                            .positiveText(R.string.client_list_exitAppOk)
                            .negativeText(R.string.client_list_exitAppCancel)
                            .cancelable(false)
                            .autoDismiss(true)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    try {
                                        // Because of the short-circuit &&, the QItemPA links are
                                        // deleted only after the assignment delete returns true;
                                        // nothing happens on screen if either call returns false.
                                        if (personalAssignment.deletePersonalAssignment() && QItemPA.deleteQitemPA(personalAssignment.getId())) {
                                            Intent resultIntent = new Intent();
                                            // The result code is REQUEST_CODE_DELETE_PA rather
                                            // than RESULT_OK, which lets the caller tell a
                                            // deletion apart from a save.
                                            setResult(REQUEST_CODE_DELETE_PA, resultIntent);
                                            // Clears the flag so the following onBackPressed
                                            // really finishes; it also deletes an unsaved temp
                                            // photo, because isFilesSave is still false.
                                            isbackpresed = false;
                                            onBackPressed();
                                        }

                                    } catch (Exception e) {
                                        ErrorHandler.catchError(e);
                                    }
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            }).show();


                }
            });

            taskDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
            taskDescription.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if ((actionId & EditorInfo.IME_ACTION_DONE) != 0) {
                        if (taskDescription != null) {
                            // hides keyboard if it is presented at the moment
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(taskDescription.getWindowToken(), 0);
                            }
                        }
                        taskDescription.clearFocus();
                        la_focus.requestFocus();
                        la_text.setText("");
                        la_text.setText(" ");
                        handled = true;
                    }
                    return handled;
                }
            });

            checkNeedPhotoReport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes to the loaded assignment right away. In create mode the save builds a
                    // separate object and reads the checkbox again, so this write matters only for
                    // the loaded object.
                    if (isChecked) personalAssignment.setNeedPhotoReport(1);
                    else personalAssignment.setNeedPhotoReport(0);
                }
            });

            buttonAddImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Allows only one image: with an adapter that already holds any item, a
                        // warning toast is shown instead of opening the picker.
                        if (adapterToCreate != null) {
                            if (adapterToCreate.getItemCount() > 0) {
                                Toast.makeText(TaskCreateActivity.this, R.string.one_image_warnning, Toast.LENGTH_SHORT).show();
                            } else {
                                addImageCreate();
                            }
                        } else {
                            addImageCreate();
                        }
                    } catch (Exception e) {
                        ErrorHandler.catchError(e);
                    }
                }
            });


            // if "Editable==0", we are in read mode
            if (personalAssignment.getEditable() == 0) {


                // Read-only mode hides the clear buttons and the photo controls and disables every
                // text field; only the first stored file is shown as a preview.
                imageViewDeletePoints.setVisibility(View.INVISIBLE);
                imageViewDeleteTitle.setVisibility(View.INVISIBLE);
                imageViewDeleteDescription.setVisibility(View.INVISIBLE);
                textTaskFromDate.setEnabled(false);
                textTaskToDate.setEnabled(false);
                taskAddress.setEnabled(false);
                input_title.setEnabled(false);
                checkNeedPhotoReport.setVisibility(View.GONE);
                textImage.setVisibility(View.GONE);
                rcFilesCreate.setVisibility(View.GONE);
                buttonAddImage.setVisibility(View.GONE);
                taskDescription.setEnabled(false);
                //check and show all files
                final ArrayList<FilesPersAssignment> filesUrls = FilesPersAssignment.getFilesUrlByIdPA(personalAssignment.getId(), 0);
                // Only the first file of the list drives the preview and the click action,
                // although a missing file triggers a download of every file in the list.
                if (filesUrls.size() > 0) {
                    imageViewPAcreate.setVisibility(View.VISIBLE);
                    File f = new File(filesUrls.get(0).getFilePath());
                    boolean exists = f.exists();
                    if (exists) {
                        // NO_CACHE and NO_STORE make Picasso skip its memory cache, so the image
                        // is read from disk each time and a file replaced at the same path is
                        // reloaded.
                        Picasso.get()
                                .load(f)
                                .fit().centerCrop()
                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                .into(imageViewPAcreate);
                    }
                    // Progress wheel shown in place of the preview while the files download.
                    final ProgressWheel pw = findViewById(R.id.progress_wheel);
                    imageViewPAcreate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           // The file's existence is checked again at click time, so a file
                           // downloaded earlier opens in PictureActivity instead of being
                           // downloaded again.
                           File f = new File(filesUrls.get(0).getFilePath());
                           boolean exists = f.exists();
                           if(!exists){
                               //Lets try to download
                               imageViewPAcreate.setClickable(false);
                               pw.setVisibility(View.VISIBLE);
                               pw.animate();
                               imageViewPAcreate.setVisibility(View.GONE);
                               List<MultiFileLoadRequest> requests = new ArrayList<>();
                               // The remote URL is the base photo URL, then the user's schema name
                               // and "/", then each file's stored path, so the stored path is also
                               // used as the path relative to the server.
                               String urlPAPhotos = NetworkURLs.URLPAPhotos + RenbevioContext.getInstance().getUserRenbevio().getSchemaName() + "/";
                               for (int i = 0; i < filesUrls.size(); i++) {
                                   MultiFileLoadRequest fileLoadRequest = new MultiFileLoadRequest(urlPAPhotos + filesUrls.get(i).getFilePath(),
                                           "/.filese/PAFiles/",
                                           3, false);
                                   requests.add(fileLoadRequest);
                               }

                               FileLoader.multiFileDownload(TaskCreateActivity.this)
                                       .fromDirectory(Environment.DIRECTORY_DOWNLOADS, 3)
                                       .progressListener(new MultiFileDownloadListener() {
                                           @Override
                                           public void onProgress(final File downloadedFile, int progress, final int totalFiles) {
                                               // Each downloaded file replaces the preview, so with
                                               // several files the preview ends on the last one
                                               // reported.
                                               pw.setVisibility(View.GONE);
                                               imageViewPAcreate.setVisibility(View.VISIBLE);
                                               Picasso.get()
                                                       .load(downloadedFile)
                                                       .fit().centerCrop()
                                                       .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                                       .into(imageViewPAcreate);
                                               // progress is taken as the 1-based number of the
                                               // finished file, so progress 1 updates
                                               // filesUrls.get(0). Storing the new absolute path
                                               // lets the next click find the file locally.
                                               filesUrls.get(progress-1).updatePathInDBCreate(downloadedFile.getAbsolutePath());
                                               imageViewPAcreate.setClickable(true);
                                               // multi file download progress.
                                           }

                                           @Override
                                           public void onError(Exception e, final int progress) {

                                              // UI changes in onError are posted with
                                              // runOnUiThread; the download icon shows that the
                                              // user can tap again to retry.
                                              runOnUiThread(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      try {
                                                          pw.setVisibility(View.GONE);
                                                          imageViewPAcreate.setVisibility(View.VISIBLE);
                                                          imageViewPAcreate.setImageDrawable(getResources().getDrawable(R.drawable.download_iccc));
                                                          imageViewPAcreate.setClickable(true);
                                                      } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                      }

                                                  }
                                              });
                                               // error while download single file.
                                               super.onError(e, progress);
                                           }
                                       })
                                       .loadMultiple(requests);


                           } else {
                               // Request code 666 is not handled in this class's onActivityResult,
                               // so the viewer's result has no effect here.
                               Intent intentShowPhoto = new Intent(TaskCreateActivity.this, PictureActivity.class);
                               intentShowPhoto.putExtra("photo_url", filesUrls.get(0).getFilePath());
                               startActivityForResult(intentShowPhoto, 666);
                           }
                        }
                    });

                } else {
                    imageViewPAcreate.setVisibility(View.GONE);
                }
                this.setTitle(getString(R.string.processing_task));
            } else {
                // Editable mode lists the stored files in a horizontal row, but only when an
                // adapter does not exist yet, so an adapter made earlier is not replaced.
                ArrayList<FilesPersAssignment> filesUrlByIdPA = FilesPersAssignment.getFilesUrlByIdPA(personalAssignment.getId(), 0);
                if (filesUrlByIdPA.size() > 0 && adapterToCreate == null) {
                    LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    rcFilesCreate.setLayoutManager(horizontalLayoutManagaer);
                    adapterToCreate = new ImageListAdapterForPA(this, filesUrlByIdPA, false);
                    rcFilesCreate.setAdapter(adapterToCreate);
                }
                // getActionBar() is the framework action bar and may be null; the custom small
                // title view is set only when it exists.
                ActionBar actionBar = getActionBar();
                TextView titleTextView = new TextView(this);
                RelativeLayout.LayoutParams lays = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                titleTextView.setLayoutParams(lays);
                titleTextView.setText(getString(R.string.title_activity_task_edit));
                titleTextView.setTextSize(12);

                if (actionBar != null) {
                    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                    actionBar.setCustomView(titleTextView);
                }
            }


            // Create mode turns every control back on, which overrides the read-only settings
            // above if the loaded assignment had Editable 0, and puts the "ItemNameHeader" extra
            // in the title.
            if (createNewTask) {

                imageViewDeletePoints.setVisibility(View.VISIBLE);
                imageViewDeleteTitle.setVisibility(View.VISIBLE);
                imageViewDeleteDescription.setVisibility(View.VISIBLE);
                textTaskFromDate.setEnabled(true);
                textTaskToDate.setEnabled(true);
                taskAddress.setEnabled(true);
                input_title.setEnabled(true);
                taskDescription.setEnabled(true);
                textImage.setVisibility(View.VISIBLE);
                rcFilesCreate.setVisibility(View.VISIBLE);
                checkNeedPhotoReport.setVisibility(View.VISIBLE);
                buttonAddImage.setVisibility(View.VISIBLE);
                input_title.setText(itemHeaderSupervizer);

                // Set default type of pa
                String defType = AssignmentTypes.getDefType();
                // The default type is applied only when AssignmentTypes returns a non-empty value;
                // initPersonalAssignmentsTypesLogic later uses it to preselect the type spinner.
                if (!defType.isEmpty())
                    personalAssignment.setType(defType);
            }

            // clear buttons for title and description
            addCleaner(input_title, imageViewDeleteTitle);
            addCleaner(taskDescription, imageViewDeleteDescription);

            // set date value
            if (createNewTask) {

                // The default start is one day after the settings-adjusted current date.
                // Calendar.add carries over month and year ends, so day 31 of month index 0 plus
                // one gives day 1 of month index 1.
                Date javaDateWithSettingsTrueTimeFromCalendar = Convert.getJavaDateWithSettingsTrueTimeFromCalendar();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(javaDateWithSettingsTrueTimeFromCalendar);
                calendar.add(Calendar.DATE, 1);
                startYear = calendar.get(Calendar.YEAR);
                startMonth = calendar.get(Calendar.MONTH);
                startDay = calendar.get(Calendar.DAY_OF_MONTH);

                //set the end date +1week
                Date endDate = Convert.getJavaDateWithSettingsTrueTimeFromCalendar();
                // The default end is eight days after the current date, which is seven days after
                // the default start: from day 30 of month index 0 this gives day 7 of month index
                // 1.
                Calendar calendarEnd = Calendar.getInstance();
                calendarEnd.setTime(endDate);
                calendarEnd.add(Calendar.DATE, 8);
                endYear = calendarEnd.get(Calendar.YEAR);
                endMonth = calendarEnd.get(Calendar.MONTH);
                endDay = calendarEnd.get(Calendar.DAY_OF_MONTH);


            } else {
                // Editing shows the delete button and reads the pickers' start values by parsing
                // the stored date strings with Convert.getDateFromString.
                delete_pa_button.setVisibility(View.VISIBLE);

                this.setTitle(R.string.title_activity_task_edit);

                Calendar startDate = Convert.getDateFromString(personalAssignment.getStartDate());
                Calendar endDate = Convert.getDateFromString(personalAssignment.getEndDate());

                startYear = startDate.get(Calendar.YEAR);
                startMonth = startDate.get(Calendar.MONTH);
                startDay = startDate.get(Calendar.DAY_OF_MONTH);

                endYear = endDate.get(Calendar.YEAR);
                endMonth = endDate.get(Calendar.MONTH);
                endDay = endDate.get(Calendar.DAY_OF_MONTH);
            }

            // initialize Spinner of roles and select the assignment's role or the role of the last answer creator
            webRoles = WebRoles.getWebRolesList();
            // Adding the " " key gives a blank choice that maps to an empty role id. After
            // sorting, " " comes before every label whose first character is above the space, so
            // position 0 is the blank entry, and the delete-role button selects it. Example: Agent
            // and Driver plus " " sort to " ", Agent, Driver.
            webRoles.put(" ", "");
            Set<String> rolesKeySet = webRoles.keySet();
            // Labels are the map's keys, so each label appears once; the spinner order is the
            // sorted order, not the map's order.
            String[] spinnerData = new String[rolesKeySet.size()];
            rolesKeySet.toArray(spinnerData);
            Arrays.sort(spinnerData);

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_task_item, spinnerData);
            taskWebRole.setAdapter(adapter);

            // Selecting position 0 picks the blank " " entry that the sort put first.
            imageViewDeleteRole.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    taskWebRole.setSelection(0);
                }
            });

            // Despite its name, this holds a role label: the else branch compares it with the
            // spinner's label strings.
            String wRoleId = WebRoles.getWebRoleByID(personalAssignment.getWebRoleId());

            // A null or empty role id takes this branch. Any other id goes to the else branch and
            // is matched by label.
            if (personalAssignment.getWebRoleId() == null || (personalAssignment.getWebRoleId() != null && (personalAssignment.getWebRoleId().isEmpty()))) {

                //get - who can do this program
                String qhLastVisitAnswerCreatorRole = LastAnswers.getQHLastVisitAnswerCreatorRole(lastAnswerTime, qitemID);

                // When no last answer creator role is found, the spinner keeps its first entry,
                // the blank role.
                if (qhLastVisitAnswerCreatorRole != null) {

                    // The loop bound equals the spinner item count, because both come from the
                    // same key set. Each label is mapped back to its id and compared with the
                    // creator's role id, and the first match is selected.
                    for (int i = 0; i < webRoles.size(); i++) {
                        String role = webRoles.get(taskWebRole.getAdapter().getItem(i).toString());
                        if (role.equals(qhLastVisitAnswerCreatorRole)) {
                            taskWebRole.setSelection(i);
                            break;
                        }
                    }
                }
            } else {
                // Selects the first spinner label equal to the stored role's label; if none
                // matches, the blank first entry stays selected.
                for (int i = 0; i < webRoles.size(); i++) {
                    if (taskWebRole.getAdapter().getItem(i).equals(wRoleId)) {
                        taskWebRole.setSelection(i);
                        break;
                    }
                }
            }


            //Заполняем тип ПЗ Если в настоящее время поддерживаемые
            initPersonalAssignmentsTypesLogic();

            // Removing the key listeners stops typing in these three fields, so their text comes
            // only from the date pickers and the point picker.
            textTaskFromDate.setKeyListener(null);
            textTaskToDate.setKeyListener(null);
            taskAddress.setKeyListener(null);
            // When text arrives in these fields, the watchers clear a required-field error set by
            // onValidationFailed.
            addTextWatcher(taskAddress);
            addTextWatcher(textTaskToDate);
            addTextWatcher(textTaskFromDate);

            textTaskFromDate.clearFocus();
            // AddPointActivity leaves its selection in RenbevioContext; onActivityResult then
            // calls refreshSelectedPoints under REQUEST_CODE_SELECT_POINTS.
            taskAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TaskCreateActivity.this, AddPointActivity.class);
                    intent.putExtra("isAssignment", true);
                    startActivityForResult(intent, REQUEST_CODE_SELECT_POINTS);
                }
            });
            imageViewDeletePoints.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty list in the shared slot makes refreshSelectedPoints empty both the
                    // address text and selectedAdr.
                    RenbevioContext.getInstance().setSelectedAdr(new LinkedList<PointsOfSale>());
                    refreshSelectedPoints();
                }
            });
            // preselect the current point of sale when created from a visit
            if (createFromVisit) {
                // The point is built from the ext ID alone and goes through the same shared slot
                // as a manual pick, so selectedAdr ends up with this single point.
                List<PointsOfSale> selectedPoints = new LinkedList<>();
                selectedPoints.add(new PointsOfSale(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()));
                RenbevioContext.getInstance().setSelectedAdr(selectedPoints);
                refreshSelectedPoints();
            }


        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Only removes an error, on any non-empty text; emptying the field again does not bring the
     * error back until the next validation.
     */
    private void addTextWatcher(final EditText editTextName) {
        editTextName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty())
                {
                    editTextName.setError(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Wires a clear button so that tapping it empties the given field.
     */
    private void addCleaner(final EditText editText, ImageView imageView) {

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
    }

    /**
     * Takes the pending selection out of RenbevioContext and then sets the shared slot to null, so
     * each selection is used only once. RenbevioContext must hold a non-null list when this is
     * called. Calling it a second time with no new selection would pass null to the loop below.
     */
    private void refreshSelectedPoints() {
        selectedAdr = RenbevioContext.getInstance().getSelectedAdr();
        RenbevioContext.getInstance().setSelectedAdr(null);
        String addressValue = "";
        for (int i = 0; i < selectedAdr.size(); i++) {
            // The text starts empty and each point adds " ─ name(street)", with two line
            // separators between points but none after the last. For points A at s1 and B at s2
            // the result is " ─ A(s1)", two line breaks, then " ─ B(s2)", starting with a space.
            addressValue = String.format("%s ─ %s(%s)%s", addressValue, selectedAdr.get(i).getName(), selectedAdr.get(i).getStreetAddress(),
                    i == selectedAdr.size() - 1 ? "" : (System.getProperty("line.separator") + System.getProperty("line.separator")));
        }
        taskAddress.setText(addressValue);
        taskAddress.clearFocus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A result with a data Uri is handled as a picked image. A result without one
                // means the camera wrote straight into mTempPhotoCreate, through the output extra
                // or CameraActivity's "file_p" path.
                case REQUEST_CODE_TAKE_PHOTO:
                    if (data != null && data.getData() != null) {
                        Uri _uri = data.getData();
                        // Resolves the content Uri to a file system path so that
                        // FileUtils.copyFile can read it.
                        String _path = ImageUtils.getRealPathFromURI(_uri, TaskCreateActivity.this);
                        try {

                            // Replaces the FileProvider Uri path set in addImageCreate with the
                            // real absolute path of the temp file.
                            mImageUriCreatePath = mTempPhotoCreate.getAbsolutePath();
                            // A gallery pick is copied into the temp file, so camera and gallery
                            // results both end up at mTempPhotoCreate. If the copy throws
                            // IOException, the error is printed, the path is cleared and the
                            // image is not listed.
                            FileUtils.copyFile(new File(_path), new File(mTempPhotoCreate.getAbsolutePath()));
                        } catch (IOException e) {
                            e.printStackTrace();
                            mImageUriCreatePath = "";
                            break;
                        }
                        // Compression and rotation rewrite the temp file in place before it is
                        // listed. adapterToCreate is never null here, because addImageCreate
                        // creates it before starting the picker.
                        ImageUtils.compressAndRotatePhoto(mTempPhotoCreate.getAbsolutePath());
                        adapterToCreate.getImageUrls().add(new FilesPersAssignment(mTempPhotoCreate.getAbsolutePath(), this.personalAssignment.getId()));
                        adapterToCreate.notifyDataSetChanged();

                    } else if (mImageUriCreatePath != null) {
                        // The camera path does the same work as the gallery path without a copy,
                        // and is skipped if no temp file was created.
                        if (mTempPhotoCreate != null) {
                            mImageUriCreatePath = mTempPhotoCreate.getAbsolutePath();
                            ImageUtils.compressAndRotatePhoto(mTempPhotoCreate.getAbsolutePath());
                            adapterToCreate.getImageUrls().add(new FilesPersAssignment(mTempPhotoCreate.getAbsolutePath(), this.personalAssignment.getId()));
                            adapterToCreate.notifyDataSetChanged();
                        }
                    }
                    break;
                case REQUEST_CODE_SELECT_POINTS:
                    // The picker is expected to have put a list in RenbevioContext;
                    // refreshSelectedPoints takes it and clears the slot.
                    refreshSelectedPoints();
                    break;
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_task_create);
            // initialize values from extra
            Bundle extras = getIntent().getExtras();
            // Missing boolean extras read as false and missing strings read as ""; without any
            // extras personalAssignment stays null and initViews fails inside its try block.
            if (extras != null) {
                createFromVisit = extras.getBoolean("CreateFromVisit");
                createNewTask = extras.getBoolean("CreateNew");
                itemHeaderSupervizer = extras.getString("ItemNameHeader", "");
                qitemID = extras.getString("qitemID", "");
                String paID = extras.getString("assignmentID");
                // Loads the assignment with the "assignmentID" extra; initViews reads it in both
                // create and edit mode.
                personalAssignment = PersonalAssignment.getPersonalAssignmentByID(paID);
                lastAnswerTime = extras.getDouble("lastAnswTime", 0);
            }
            initViews();
            // In create mode the support action bar gets a small custom title view; the framework
            // action bar was already handled in initViews for editable assignments.
            if (createNewTask) {
                this.setTitle(getString(R.string.create_new_asgn));
                androidx.appcompat.app.ActionBar sProfile = getSupportActionBar();
                TextView titleTextView = new TextView(this);
                RelativeLayout.LayoutParams lays = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                titleTextView.setLayoutParams(lays);
                titleTextView.setText(getString(R.string.title_activity_task_edit));
                titleTextView.setTextSize(12);
                if (sProfile != null) {
                    sProfile.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                    sProfile.setCustomView(titleTextView);
                }
            } else {
                // Edit mode labels the button as an update and fills the form from the stored
                // assignment, which also fills selectedAdr from its trade point ids.
                btn_save_or_update.setText(R.string.update_pa);
                setFields();
            }

            // set validation listener to Validator
            validator = new Validator(this);
            // Saripaar finds the @NotEmpty fields on this activity and reports the result of each
            // validate() call to the listener set here.
            validator.setValidationListener(this);

            // don't show auto-opened keyboardState
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            textTaskFromDate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    // The picker opens on the current start fields, which are the defaults or the
                    // parsed stored date, and each date picked replaces them so the next opening
                    // starts there.
                    new DatePickerDialog(TaskCreateActivity.this, R.style.DatePickerDialog,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // set the global variables
                                    startYear = year;
                                    startMonth = monthOfYear;
                                    startDay = dayOfMonth;

                                    // update date text
                                    String string = String.format("%02d-%02d-%02d", year, startMonth + 1, startDay);
                                    // The text is year, month and day joined by "-"; picking month
                                    // index 2 and day 5 writes year-03-05, with month + 1 turning
                                    // the zero-based month into a calendar month.
                                    textTaskFromDate.setText(string);
                                }
                            }, startYear, startMonth, startDay)
                            .show();

                }
            });

            if (createNewTask) {
                // In create mode the default start date is written to the field here, after the
                // click listener is set; in edit mode setFields already wrote the stored string.
                String string = String.format("%02d-%02d-%02d", startYear, startMonth + 1, startDay);
                textTaskFromDate.setText(string);
            }

            textTaskToDate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Same picker logic as the start date, but it reads and writes the end fields.
                    new DatePickerDialog(TaskCreateActivity.this, R.style.DatePickerDialog,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    // set the global variables
                                    endYear = year;
                                    endMonth = monthOfYear;
                                    endDay = dayOfMonth;

                                    // update date text
                                    String string = String.format("%02d-%02d-%02d", endYear, endMonth + 1, endDay);
                                    textTaskToDate.setText(string);
                                }
                            }, endYear, endMonth, endDay)
                            .show();

                }
            });

            if (createNewTask) {
                // Writes the default end date (eight days after today) in create mode only.
                String endign = String.format("%02d-%02d-%02d", endYear, endMonth + 1, endDay);
                textTaskToDate.setText(endign);
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Does nothing if no assignment was loaded; selectedAdr is created when needed so the loop
     * below can add to it.
     */
    private void setFields() {
        if (personalAssignment != null) {
            if (selectedAdr == null)
                selectedAdr = new LinkedList<>();

            input_title.setText(personalAssignment.getTitle());

            int need_photo = personalAssignment.getNeedPhotoReport();
            checkNeedPhotoReport.setChecked(need_photo == 1);

            taskDescription.setText(personalAssignment.getDescription());
            String tradeIDS = personalAssignment.getTradePointId();
            // Stored ids are joined with ";;" after each id, and String.split drops trailing empty
            // strings, so "7;;9;;" gives ["7", "9"].
            String[] splitTrade = tradeIDS.split(";;");
            String addressValue = "";
            for (int i = 0; i < splitTrade.length; i++) {
                // Each point is rebuilt from its id through this PointsOfSale constructor, and its
                // name and street go into the same address format refreshSelectedPoints uses.
                PointsOfSale pointOfSale = new PointsOfSale(splitTrade[i], true);
                addressValue = String.format("%s ─ %s(%s)%s", addressValue, pointOfSale.getName(), pointOfSale.getStreetAddress(),
                        i == splitTrade.length - 1 ? "" : (System.getProperty("line.separator") + System.getProperty("line.separator")));
                // Keeping the points in selectedAdr means an update saved without picking again
                // writes the same trade point ids back.
                selectedAdr.add(pointOfSale);
            }
            taskAddress.setText(addressValue);
            // The stored date strings go into the fields unchanged, so they are saved back
            // unchanged unless a picker overwrites them.
            textTaskFromDate.setText(personalAssignment.getStartDate());
            textTaskToDate.setText(personalAssignment.getEndDate());
        }
    }


    @Override
    public void onBackPressed() {
        // A normal back press deletes the temp photo when no save succeeded, then finishes. Errors
        // while deleting are printed and do not stop the exit.
        if (!isbackpresed) {
            try {
                if (mTempPhotoCreate != null) {
                    if (!isFilesSave) {
                        if (mTempPhotoCreate.exists())
                            FileUtils.deleteFile(mTempPhotoCreate);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onBackPressed();
        } else {
            // A flagged press is swallowed and the flag cleared, so only that one back press is
            // ignored.
            isbackpresed = false;
        }
    }

    /**
     * Runs only after the role check and the Saripaar check both passed. Create mode builds and
     * inserts a new object; edit mode updates the loaded one. Both attach the photo and close the
     * screen only on success.
     */
    @Override
    public void onValidationSucceeded() {

        try {
            if (createNewTask) {

                String ids = "";
                for (int i = 0; i < selectedAdr.size(); i++) {
                    // Every ext ID is followed by ";;", so ext IDs 7 and 9 give "7;;9;;", and no
                    // points give "".
                    ids = String.format("%s%s;;", ids, selectedAdr.get(i).getExtID());
                }

                String status = "NEW";
                // This local object shadows the personalAssignment field, so values written into
                // the loaded object, such as by the checkbox listener, are not used here; every
                // value is read from the form again.
                PersonalAssignment personalAssignment = new PersonalAssignment();
                personalAssignment.setClientId("");
                personalAssignment.setAssignedTo("");
                personalAssignment.setExecutedTime("");
                personalAssignment.setTradePointId(ids);
                personalAssignment.setStatus(status);
                personalAssignment.setDescription(taskDescription.getText().toString());
                personalAssignment.setTitle(input_title.getText().toString());
                personalAssignment.setCreatedBy(RenbevioContext.getInstance().getUserRenbevio().getEmployeeID());
                personalAssignment.setStartDate(textTaskFromDate.getText().toString());
                personalAssignment.setEndDate(textTaskToDate.getText().toString());
                personalAssignment.setCreatedByFio(RenbevioContext.getInstance().getUserRenbevio().getUserName());

                // The photo flag is stored as 1 when checked and 0 otherwise.
                int need_photo = checkNeedPhotoReport.isChecked() ? 1 : 0;
                personalAssignment.setNeedPhotoReport(need_photo);
                String webRoleSelectedValue = taskWebRole.getSelectedItem().toString();

                // The blank spinner entry maps to "", so no role chosen saves an empty role id.
                String webRoleId = webRoles.get(webRoleSelectedValue);

                personalAssignment.setWebRoleId(webRoleId);
                personalAssignment.setQuestItemId(qitemID);
                // With no types defined the spinner is hidden and has no selection, so the type
                // falls back to PersonalAssignment.TASK_ENUM.
                if (paTypes.size() > 0) {
                    String paTypeSelectedValue = taskType.getSelectedItem().toString();
                    String paType = paTypes.get(paTypeSelectedValue);
                    personalAssignment.setType(paType);
                } else {
                    personalAssignment.setType(PersonalAssignment.TASK_ENUM);
                }
                // createFromVisit is passed on to the insert.
                boolean correctInsert = personalAssignment.insertNewPersonalAssignment(createFromVisit);
                // The photo is attached by the new assignment's id, but only when the path is
                // non-empty and the file is on disk.
                if (mImageUriCreatePath != null) {
                    if (!mImageUriCreatePath.isEmpty()) {
                        File createdFile = new File(mImageUriCreatePath);
                        if (createdFile.exists()) {
                            FilesPersAssignment.addNewFile(personalAssignment.getId(), mImageUriCreatePath);
                            if(RenbevioContext.getInstance().getUserRenbevio().getSchemaName().equals("u232")) {
                                ErrorHandler.catchError(new Exception("PA create files add - " + personalAssignment.getId() + " "+ mImageUriCreatePath));
                            }
                        }
                    }
                }

                // On success the caller gets RESULT_OK, the temp photo is marked as saved so
                // onBackPressed keeps it, and a QItemPA row links the assignment to the quest
                // item.
                if (correctInsert) {
                    Intent resultIntent = new Intent();
                    setResult(RESULT_OK, resultIntent);
                    isFilesSave = true;
                    // а добавить пометку в бд что это ПЗ создано визитом
                    QItemPA qItemPA = new QItemPA();
                    // The link row uses the id of the assignment just inserted.
                    qItemPA.setPaID(personalAssignment.getId());
                    // Links the new assignment to the current visit, if any (one made from the
                    // side menu has none), and the quest item from the extras.
                    Visits visit = RenbevioContext.getInstance().getCurrentVisit();
                    qItemPA.setVisitID(visit != null ? visit.getId() : "");
                    qItemPA.setQuestItemID(qitemID);
                    qItemPA.insertQIPAinDB();
                    // Clearing the flag makes the next onBackPressed finish the activity instead
                    // of being swallowed.
                    isbackpresed = false;
                    onBackPressed();

                }
            } else {
                // The update changes the loaded object in place, writing the form's values over
                // its fields.
                personalAssignment.setClientId("");
                personalAssignment.setAssignedTo("");

                if (mImageUriCreatePath != null) {
                    if (!mImageUriCreatePath.isEmpty()) {
                        File createdFile = new File(mImageUriCreatePath);
                        if (createdFile.exists()) {
                            FilesPersAssignment.addNewFile(personalAssignment.getId(), mImageUriCreatePath);
                            if(RenbevioContext.getInstance().getUserRenbevio().getSchemaName().equals("u232")){
                                ErrorHandler.catchError(new Exception("PA update files  - " + personalAssignment.getId() + " "+ mImageUriCreatePath));
                            }
                        }
                    }
                }

                String ids = "";
                // selectedAdr may still be null if nothing filled it; the trade point ids are then
                // saved as "".
                if (selectedAdr != null) {
                    for (int i = 0; i < selectedAdr.size(); i++) {
                        ids = String.format("%s%s;;", ids, selectedAdr.get(i).getExtID());
                    }
                }
                //TODO update selected points logic
                personalAssignment.setTradePointId(ids);
                // The photo flag is read from the checkbox again, so the last state on screen is
                // what gets stored.
                int need_photo = checkNeedPhotoReport.isChecked() ? 1 : 0;
                personalAssignment.setNeedPhotoReport(need_photo);

                personalAssignment.setDescription(taskDescription.getText().toString());
                personalAssignment.setTitle(input_title.getText().toString());
                personalAssignment.setStartDate(textTaskFromDate.getText().toString());
                String webRoleSelectedValue = taskWebRole.getSelectedItem().toString();
                String webRoleId = webRoles.get(webRoleSelectedValue);
                personalAssignment.setWebRoleId(webRoleId);
                if (paTypes.size() > 0) {
                    String paTypeSelectedValue = taskType.getSelectedItem().toString();
                    String paType = paTypes.get(paTypeSelectedValue);
                    personalAssignment.setType(paType);
                } else {
                    personalAssignment.setType(PersonalAssignment.TASK_ENUM);
                }
                personalAssignment.setEndDate(textTaskToDate.getText().toString());
                // The update is passed whether the assignment is editable (Editable == 1).
                boolean correctUpdate = personalAssignment.updatePersonalAssignment(personalAssignment.getEditable() == 1);

                // On success a toast confirms it, RESULT_OK is set, the temp photo is marked as
                // saved, and the screen closes through onBackPressed.
                if (correctUpdate) {
                    Toast.makeText(this, R.string.update_assign, Toast.LENGTH_SHORT).show();
                    Intent resultIntent = new Intent();
                    setResult(RESULT_OK, resultIntent);
                    isFilesSave = true;
                    isbackpresed = false;
                    onBackPressed();
                }

            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        try {
            // Exceptions while showing errors are only printed, so the form stays open in its
            // current state.
            for (ValidationError error : errors) {
                View view = error.getView();
                String message = getString(R.string.feedback_req_field);
                if (view instanceof EditText) {
                    ((EditText) view).setError(message);
                } else {
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds one copy of the intent for each activity that can handle it, each limited to that
     * activity's package, to the given list and returns the same list. If nothing can handle it,
     * the list is left unchanged.
     */
    private static List<Intent> addIntentsToList(Context context, List<Intent> list, Intent intent) {
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;
            // Copying first keeps the original intent free of a package, so it can be queried
            // again.
            Intent targetedIntent = new Intent(intent);
            targetedIntent.setPackage(packageName);
            list.add(targetedIntent);
        }
        return list;
    }

    private static File createImage() {
        String timeFormat = "yyyyMMdd_HHmmss_SSS";
        // The first timestamp uses the device's default zone and locale; the two checks below
        // replace it only when LocalSettings.isNeedTime() is true.
        String timeStamp = new SimpleDateFormat(timeFormat, Locale.getDefault()).format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar());

        String timezoneUTC = LocalSettings.getTimeZone();
        // A time zone setting of "0" is read as UTC; any other value is passed to
        // TimeZone.getTimeZone, which falls back to GMT for an id it does not know.
        if (timezoneUTC.equals("0") && LocalSettings.isNeedTime()) {
            timeFormat = "yyyyMMdd_HHmmss_SSS";
            SimpleDateFormat formatUtc = new SimpleDateFormat(timeFormat, Locale.US);
            formatUtc.setTimeZone(TimeZone.getTimeZone("UTC"));
            timeStamp = formatUtc.format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar());

        }

        if (!timezoneUTC.equals("0") && LocalSettings.isNeedTime()) {
            timeFormat = "yyyyMMdd_HHmmss_SSS";
            SimpleDateFormat formatUtc = new SimpleDateFormat(timeFormat, Locale.US);
            formatUtc.setTimeZone(TimeZone.getTimeZone(timezoneUTC));
            timeStamp = formatUtc.format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar());

        }
        // The name is "photo_" followed by the timestamp in yyyyMMdd_HHmmss_SSS form. The
        // milliseconds part keeps two photos taken in the same second apart.
        String imageFileName = "photo_" + timeStamp;
        return PersonalAssignmentFilesHelper.Companion.createImageForPersonalAssign(imageFileName
        );
    }


    /**
     * Opens a chooser for the app's own camera, gallery apps and camera apps when both camera and
     * storage permissions are granted; otherwise only asks for the missing permissions.
     */
    private void addImageCreate() {

        // First Request permission if it is not granted
        boolean isPermissionCameraOn = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        // Both permissions are checked first, and the branch below depends on both of them.
        boolean isPermissionWriteOn = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED; 
        
        // INIT ADAPTER
        if (adapterToCreate == null) {
            // The adapter is created before any picker starts, so onActivityResult can always add
            // the new image to it.
            LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rcFilesCreate.setLayoutManager(horizontalLayoutManagaer);
            adapterToCreate = new ImageListAdapterForPA(this, new ArrayList<FilesPersAssignment>(), false);
            rcFilesCreate.setAdapter(adapterToCreate);
        }

        if (isPermissionCameraOn && isPermissionWriteOn)
        {
            List<Intent> cameraIntents = new ArrayList<>();

            try {
                // A new temp file is made each time; onActivityResult and the save step both use
                // it.
                mTempPhotoCreate = createImage();

                // The app's own camera activity goes into the list first and receives the temp
                // file path under "file_p".
                Intent selfCameraIntent = new Intent(this, CameraActivity.class);
                selfCameraIntent.putExtra("file_p", mTempPhotoCreate.getAbsolutePath());
                cameraIntents.add(selfCameraIntent);

                Intent chooserIntent ;

                // write the file to the given path; get path from file
                Uri fileUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    fileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProv", mTempPhotoCreate);
                    mImageUriCreatePath = fileUri.getPath();
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // The action and the "output" key are the MediaStore image-capture action and
                    // its EXTRA_OUTPUT key, so the camera app writes straight into the temp file.
                    Intent intentCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    // setFlags replaces any other flags and grants read access to the Uri passed
                    // in the intent.
                    intentCamera.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intentCamera.putExtra("output", fileUri);
                    // Gallery copies are added after the app's camera and external camera copies
                    // after those, so the chooser's main intent is the last external camera, or an
                    // earlier entry when none is installed.
                    cameraIntents = addIntentsToList(this,
                            cameraIntents, galleryIntent);
                    cameraIntents = addIntentsToList(this,
                            cameraIntents, intentCamera);

                    if (!cameraIntents.isEmpty()) {
                        // The last intent becomes the chooser's main target, and the rest of the
                        // list goes into EXTRA_INITIAL_INTENTS as extra entries at the top.
                        chooserIntent = Intent.createChooser(
                                cameraIntents.remove(cameraIntents.size() - 1),
                                getString(R.string.select_image_sour));

                        // add other intents to show
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                                cameraIntents.toArray(new Parcelable[]{}));
                    } else {
                        chooserIntent = null;
                    }
                    startActivityForResult(chooserIntent, REQUEST_CODE_TAKE_PHOTO);

                } else {
                    //getting uri
                    mImageUriCreatePath = mTempPhotoCreate.getAbsolutePath();
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Intent intentCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    intentCamera.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intentCamera.putExtra("output", Uri.fromFile(mTempPhotoCreate));
                    // collect all camera intents
                    cameraIntents = addIntentsToList(this,
                            cameraIntents, galleryIntent);
                    cameraIntents = addIntentsToList(this,
                            cameraIntents, intentCamera);

                    if (!cameraIntents.isEmpty()) {
                        chooserIntent = Intent.createChooser(
                                cameraIntents.remove(cameraIntents.size() - 1),
                                getString(R.string.select_image_sour));

                        // add other intents to show
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                                cameraIntents.toArray(new Parcelable[]{}));
                    } else {
                        chooserIntent = null;
                    }
                    startActivityForResult(chooserIntent, REQUEST_CODE_TAKE_PHOTO);
                }
            } catch (Exception e) {
                ErrorHandler.catchError(e);
            }
        } else {
            // Only the missing permissions are requested, with the camera permission request code;
            // a photo is not started in this call.
            String[] permission = null;
            if (!isPermissionCameraOn && !isPermissionWriteOn) {
                permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            } else if (!isPermissionCameraOn) {
                permission = new String[]{Manifest.permission.CAMERA};
            } else {
                permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }

            ActivityCompat.requestPermissions(this, permission, REQUEST_CODE_PERMISSION_RECEIVE_CAMERA);
        }
    }

    private void initPersonalAssignmentsTypesLogic() {
        // Initialize PA types spinner
        //TODO - Make hided type if there only one type
        paTypes = AssignmentTypes.getPATypesMapList();
        // With more than one type, the labels are sorted and the stored type's label is
        // preselected; if nothing matches, the first sorted label stays selected.
        if (paTypes.size() > 1) {
            Set<String> paTypesKeySet = paTypes.keySet();
            String[] spinnerData = new String[paTypesKeySet.size()];
            paTypesKeySet.toArray(spinnerData);
            Arrays.sort(spinnerData);
            ArrayAdapter<String> paTypeAdapter = new ArrayAdapter<>(this, R.layout.spinner_task_item, spinnerData);
            taskType.setAdapter(paTypeAdapter);
            // match is type of PA retrieved from local is exists
            String paTypeFromAdapter = AssignmentTypes.getAsTypeByID(personalAssignment.getType());
            // getAsTypeByID is called before this null check; its label is compared only when a
            // stored type exists.
            if (personalAssignment.getType() != null) {
                for (int i = 0; i < paTypes.size(); i++) {
                    // The loop bound equals the spinner count, because the spinner data comes from
                    // the same key set.
                    if ((taskType.getAdapter().getItem(i)).equals(paTypeFromAdapter)) {
                        taskType.setSelection(i);
                        break;
                    }
                }
            }
        }

        // A single type is shown but disabled, so it is always the saved type.
        if (paTypes.size() == 1) {
            Set<String> paTypesKeySet = paTypes.keySet();
            String[] spinnerData = new String[paTypesKeySet.size()];
            paTypesKeySet.toArray(spinnerData);
            taskType.setEnabled(false);
            ArrayAdapter<String> paTypeAdapter = new ArrayAdapter<>(this, R.layout.spinner_task_item, spinnerData);
            taskType.setAdapter(paTypeAdapter);
            taskType.setSelection(0);

        }

        // With no types the spinner gets no adapter and is hidden with its title, so its listener
        // never fires and the save falls back to TASK_ENUM.
        if (paTypes.size() == 0) {
            typePATitle.setVisibility(View.GONE);
            taskType.setVisibility(View.GONE);
        }


        // A Spinner also reports its first selection after layout, so this listener can change the
        // checkbox state that setFields just set.
        taskType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the selected label back to its type value. Both the labels and the map come
                // from paTypes, so the lookup finds the value.
                String type = paTypes.get(taskType.getSelectedItem().toString());
                // enable is false for the INFO and REPORT types and true for any other type.
                boolean enable = !(type.equals(PersonalAssignment.INFO_ENUM) || type.equals(PersonalAssignment.REPORT_ENUM));
                //If Info or report - disable photo report
                checkNeedPhotoReport.setEnabled(false);
                // The checkbox is disabled for every type, and its checked state follows enable.
                // Through its change listener, this also writes 1 or 0 into the loaded
                // assignment's photo flag.
                checkNeedPhotoReport.setChecked(enable);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

}
