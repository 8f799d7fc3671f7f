/*
 * An Android screen that creates a personal assignment or subtask, edits an existing one, or
 * closes one as done. onCreate reads the intent extras and loads the assignment and its parent.
 * initViews sets up the widgets by the editable flag and by the create, subtask and visit flags,
 * and setFields fills them for an existing assignment. Points of sale pass through the
 * selected-address list in RenbevioContext, and photos come back through onActivityResult into one
 * of two image adapters. Saving runs through the Saripaar Validator: the save menu item and donePA
 * both call validate, and onValidationSucceeded either inserts a new assignment or updates the
 * loaded one.
 */
package renbevio.app.com.renbevio.main.activities.personal_assignments;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.AddPointActivity;
import renbevio.app.com.renbevio.main.activities.RenbevioActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.adapters.TaskRecyclerViewAdapter;
import renbevio.app.com.renbevio.main.activities.personal_assignments.utils.AssignmentValidator;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapterForPA;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.ImageListAdapterForLoader;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.AssignmentTypes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FakeEvent;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WebRoles;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.camera.CameraActivity;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.ImageUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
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
import java.util.TimeZone;
import java.util.UUID;

import org.apache.commons.io.FileUtils;

public class TaskEditActivity extends RenbevioActivity implements Validator.ValidationListener {
    public static final int REQUEST_CODE_CREATE_NEW_ASGN = 1932;
    public static final int REQUEST_CODE_UPDATE_OK = 3232;
    /**
     * Private request codes route results in onActivityResult. 103 is the creation-photo chooser,
     * 322 is the completion photo and 111 is point selection. 102 only tags the runtime permission
     * request.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 103;
    private static final int REQUEST_CODE_TAKE_PHOTO_FOR_DONE = 322;
    private static final int REQUEST_CODE_PERMISSION_RECEIVE_CAMERA = 102;
    private static final int REQUEST_CODE_SELECT_POINTS = 111;
    /**
     * The annotation applies to each of the four fields declared on the next line. Saripaar
     * therefore rejects the save when the title, either date or the address text is empty.
     */
    @NotEmpty
    private EditText input_title, textTaskFromDate, textTaskToDate, taskAddress;
    private CheckBox checkNeedPhotoReport;
    private EditText taskDescription, taskComments;
    private Spinner taskWebRole,taskType;
    private TextView typePATitle;
    /**
     * Loaded in onCreate from the "assignmentID" extra and changed in place by listeners, the
     * close dialog and the save paths. parent_personalAssignment is only needed for subtasks.
     */
    private PersonalAssignment personalAssignment, parent_personalAssignment;
    /**
     * adapterToCreate lists images attached at creation (file kind 0). adapterToDone lists
     * completion photos (file kind 1) inside the close dialog and is only built when that dialog
     * opens.
     */
    private ImageListAdapterForPA adapterToCreate = null, adapterToDone = null;
    private boolean needDeletePhotos = true;
    private Validator validator;
    /**
     * The points that become the ";;"-joined trade point id on save. It is filled from
     * RenbevioContext by refreshSelectedPoints, or from the stored id by setFields.
     */
    private List<PointsOfSale> selectedAdr;
    /**
     * Mode flags read from the intent extras "CreateNew", "CreateSubtask" and "CreateFromVisit".
     */
    private boolean createNewTask = false, createSubtask, createFromVisit;
    /**
     * Both maps go from display name to id. The spinners show the sorted keys, and the selected
     * key is looked up again to get the id that is stored.
     */
    private Map<String, String> webRoles, paTypes;
    /**
     * Month fields are zero-based, as Calendar and DatePickerDialog use them. One is added only
     * when the text is formatted.
     */
    private int startYear, startMonth, startDay, endYear, endMonth, endDay;
    private File mTempPhotoCreate, mTempPhotoDone;
    /**
     * The id of a copied subtask, made before insert. Files copied in initViews are registered
     * under it, and onValidationSucceeded inserts the copy with the same id so they line up.
     */
    private String genId;
    /**
     * The last photo path for each list. An empty string means no creation photo is pending for
     * save.
     */
    private String mImageUriCreatePath = "", mImageUriDonePath = "";
    private RecyclerView rcFilesCreate;
    /**
     * Set to true only after a successful insert or update, so that onBackPressed keeps the photo
     * files instead of deleting them.
     */
    private boolean isFilesSave;
    private boolean isSubtaskCopy = false;
    /**
     * Each message sent to this handler rebuilds the child task list from the database.
     */
    private Handler handlerSubtasks;
    private RecyclerView recyclerTasksChild;
    private TaskRecyclerViewAdapter taskRecyclerViewAdapter;
    private ImageView imageViewDeleteComments;

    /**
     * Needs personalAssignment already loaded by onCreate, because it is used throughout.
     * Visibility is set in layers: first by the editable flag, then overridden for new tasks, then
     * for subtasks. If any step throws, the rest of setup is skipped and the error goes to
     * ErrorHandler.
     */
    private void initViews() {
        try {
            TextView taskStatusTitle = findViewById(R.id.taskStatusTitle);

            input_title = findViewById(R.id.input_title);

            checkNeedPhotoReport = findViewById(R.id.checkNeedPhotoReport);


            taskAddress = findViewById(R.id.taskAddress);

            typePATitle = findViewById(R.id.typePATitle);

            LinearLayout layDone = findViewById(R.id.done_lay);

            taskDescription = findViewById(R.id.taskDescription);
            taskWebRole = findViewById(R.id.taskWebRole);
            taskType = findViewById(R.id.typeOfPA);
            taskComments = findViewById(R.id.taskComments);


            textTaskFromDate = findViewById(R.id.textTaskFromDate);
            textTaskToDate = findViewById(R.id.textTaskToDate);



            TextInputLayout cm_lay = findViewById(R.id.taskCommentsLay);


            TextView txtPhotoTC = findViewById(R.id.textAddImage);
            Button btnAddPTC = findViewById(R.id.btn_add_image_create);
            rcFilesCreate = findViewById(R.id.photo_tocreate_listView);


            final ImageView cancelStart = findViewById(R.id.imageViewDeletePoints);
            final ImageView cancelTitle = findViewById(R.id.imageViewDeleteTitle);
            final ImageView cancelDiscription = findViewById(R.id.imageViewDeleteDescription);
            final ImageView cancelRole = findViewById(R.id.imageViewDeleteRole);

            imageViewDeleteComments = findViewById(R.id.imageViewDeleteComments);


            // The assignment object is updated at once. The save paths later overwrite this value
            // from isChecked() anyway.
            checkNeedPhotoReport.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (isChecked)
                    personalAssignment.setNeedPhotoReport(1);
                else
                    personalAssignment.setNeedPhotoReport(0);


            });

            // At most one creation image is allowed. A missing adapter counts as empty, so the
            // picker opens; with one or more items only a warning toast is shown.
            btnAddPTC.setOnClickListener(v -> {

                if (adapterToCreate != null) {
                    if (adapterToCreate.getItemCount() > 0)
                        Toast.makeText(TaskEditActivity.this, R.string.one_image_warnning, Toast.LENGTH_SHORT).show();
                    else
                        addImageCreate();
                } else addImageCreate();
            });

            // An editable value of 0 means the creation fields are read-only: the clear icons are
            // hidden, the inputs are disabled and the photo-adding controls are gone.
            if (personalAssignment.getEditable() == 0) {
                cancelStart.setVisibility(View.INVISIBLE);
                cancelTitle.setVisibility(View.INVISIBLE);
                cancelDiscription.setVisibility(View.INVISIBLE);
                textTaskFromDate.setEnabled(false);
                textTaskToDate.setEnabled(false);
                taskAddress.setEnabled(false);
                input_title.setEnabled(false);
                checkNeedPhotoReport.setVisibility(View.GONE);
                txtPhotoTC.setVisibility(View.GONE);
                rcFilesCreate.setVisibility(View.GONE);
                btnAddPTC.setVisibility(View.GONE);
                taskComments.setEnabled(false);
                taskDescription.setEnabled(false);

                // This enable comes after the disable above, so the comment field ends up editable
                // in this mode.
                taskComments.setEnabled(true);


                // Existing creation images (kind 0) are shown through the loader adapter, but only
                // when at least one exists.
                ArrayList<FilesPersAssignment> imageUrls = FilesPersAssignment.getFilesUrlByIdPA(personalAssignment.getId(), 0);

                if (imageUrls.size() > 0) {
                    RecyclerView list = findViewById(R.id.photo_list_create);
                    list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    list.setAdapter(new ImageListAdapterForLoader(this, imageUrls));
                }

                setTitle(getString(R.string.processing_task));
            } else {


                ArrayList<FilesPersAssignment> imageUrls = FilesPersAssignment.getFilesUrlByIdPA(personalAssignment.getId(), 0);

                if (imageUrls.size() > 0) {
                    RecyclerView list = findViewById(R.id.photo_list_create);
                    list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    list.setAdapter(new ImageListAdapterForLoader(this, imageUrls));
                }
                // When the assignment is editable, the comment layout, its clear icon and the
                // status label do not apply, so they are hidden.
                cm_lay.setVisibility(View.GONE);
                imageViewDeleteComments.setVisibility(View.GONE);
                taskStatusTitle.setVisibility(View.GONE);

                setTitle(getString(R.string.title_activity_task_edit));

            }

            // A new task overrides the visibility set above whatever its editable flag is. The
            // default type from AssignmentTypes is applied only when it is non-empty.
            if (createNewTask) {

                cancelStart.setVisibility(View.VISIBLE);
                cancelTitle.setVisibility(View.VISIBLE);
                cancelDiscription.setVisibility(View.VISIBLE);
                textTaskFromDate.setEnabled(true);
                textTaskToDate.setEnabled(true);
                taskAddress.setEnabled(true);
                input_title.setEnabled(true);
                taskStatusTitle.setVisibility(View.GONE);
                taskDescription.setEnabled(true);
                cm_lay.setVisibility(View.GONE);
                imageViewDeleteComments.setVisibility(View.GONE);
                txtPhotoTC.setVisibility(View.VISIBLE);
                rcFilesCreate.setVisibility(View.VISIBLE);
                String defType = AssignmentTypes.getDefType();
                if (!defType.isEmpty())
                    personalAssignment.setType(defType);
                checkNeedPhotoReport.setVisibility(View.VISIBLE);

                btnAddPTC.setVisibility(View.VISIBLE);
            } else {
                // An existing read-only assignment swaps the creation layout for the done layout,
                // which setFieldForDone fills.
                if (personalAssignment.getEditable() == 0) {
                    layDone.setVisibility(View.VISIBLE);
                    LinearLayout layCreate = findViewById(R.id.lay_cleate);
                    layCreate.setVisibility(View.GONE);
                    setFieldForDone();
                }
            }

            // A read-only assignment that has already been sent keeps its comment field enabled.
            if (personalAssignment.getEditable() == 0 && personalAssignment.getSent() == 1) {

                taskComments.setEnabled(true);
            }


            // Each clear icon empties its paired text field.
            addCleaner(input_title, cancelTitle);

            addCleaner(taskDescription, cancelDiscription);
            addCleaner(taskComments, imageViewDeleteComments);

            webRoles = WebRoles.getWebRolesList();
            // The " " key maps to an empty role id. It sorts ahead of any name that starts with a
            // printable character, so index 0, which the clear-role icon selects, is normally this
            // blank entry.
            webRoles.put(" ", "");
            String[] items = webRoles.keySet().toArray(new String[0]);
            Arrays.sort(items);

            ArrayAdapter<String> webRolesAdapter = new ArrayAdapter<>(this,
                    R.layout.spinner_task_item, items);

            taskWebRole.setAdapter(webRolesAdapter);

            cancelRole.setOnClickListener(v -> {
                taskWebRole.setSelection(0);
            });

            // Preselects the spinner row whose name matches the stored role id by scanning the
            // adapter. The loop bound webRoles.size() equals the item count because the items came
            // from the same keys.
            String roleById = WebRoles.getWebRoleByID(personalAssignment.getWebRoleId());

            if ((personalAssignment.getWebRoleId() != null) && (
                    (personalAssignment.getWebRoleId() != null || personalAssignment.getWebRoleId().isEmpty()))) {
                for (int i = 0; i < webRoles.size(); i++) {
                    if (taskWebRole.getAdapter().getItem(i).equals(roleById)) {
                        taskWebRole.setSelection(i);
                        break;
                    }
                }
            }

            // Sets up the type spinner and its listener. That listener also drives the
            // photo-report checkbox.
            initPersonalAssignmentsTypesLogic();


            // With no key listener, these fields cannot be typed into but stay clickable. Their
            // text only comes from the date pickers and the point picker.
            textTaskFromDate.setKeyListener(null);
            textTaskToDate.setKeyListener(null);
            taskAddress.setKeyListener(null);

            // Clears a validation error as soon as the field gets text, because typing cannot do
            // it for these key-less fields.
            addTextWatcher(taskAddress);
            addTextWatcher(textTaskToDate);
            addTextWatcher(textTaskFromDate);


            textTaskFromDate.clearFocus();
            // The chosen points are not returned in the Intent. AddPointActivity leaves them in
            // RenbevioContext, and the REQUEST_CODE_SELECT_POINTS result triggers
            // refreshSelectedPoints.
            taskAddress.setOnClickListener(v -> {
                Intent intent = new Intent(TaskEditActivity.this, AddPointActivity.class);
                intent.putExtra("isAssignment", true);

                startActivityForResult(intent, REQUEST_CODE_SELECT_POINTS);
            });

            cancelStart.setOnClickListener(v -> {

                // An empty list is stored rather than null, so that refreshSelectedPoints consumes
                // it: the address text becomes empty and selectedAdr becomes an empty list.
                RenbevioContext.getInstance().setSelectedAdr(new LinkedList<>());
                refreshSelectedPoints();
            });


            // A new task starts tomorrow and ends eight days from now by the settings clock.
            // Calendar.add carries over months: from day 28 of a 30-day month, +1 gives day 29 and
            // +8 gives day 6 of the next month.
            if (createNewTask) {

                Date d = Convert.getJavaDateWithSettingsTrueTimeFromCalendar();
                Calendar c = Calendar.getInstance();
                c.setTime(d);
                c.add(Calendar.DAY_OF_MONTH, 1);
                startYear = c.get(Calendar.YEAR);
                startMonth = c.get(Calendar.MONTH);
                startDay = c.get(Calendar.DAY_OF_MONTH);

                d = Convert.getJavaDateWithSettingsTrueTimeFromCalendar();
                c = Calendar.getInstance();
                c.setTime(d);
                c.add(Calendar.DAY_OF_MONTH, 8);
                endYear = c.get(Calendar.YEAR);
                endMonth = c.get(Calendar.MONTH);
                endDay = c.get(Calendar.DAY_OF_MONTH);

            } else {

                // For existing tasks the pickers are seeded from the stored strings. An empty
                // string leaves that date's fields at their default zero.
                if (!personalAssignment.getStartDate().isEmpty()) {
                    Calendar c = Convert.getDateFromString(personalAssignment.getStartDate());
                    startYear = c.get(Calendar.YEAR);
                    startMonth = c.get(Calendar.MONTH);
                    startDay = c.get(Calendar.DAY_OF_MONTH);
                }
                if (!personalAssignment.getEndDate().isEmpty()) {
                    Calendar c = Convert.getDateFromString(personalAssignment.getEndDate());

                    endYear = c.get(Calendar.YEAR);
                    endMonth = c.get(Calendar.MONTH);
                    endDay = c.get(Calendar.DAY_OF_MONTH);
                }
            }

            // A task created from a visit starts with the current point of sale already selected,
            // going through the same RenbevioContext handoff.
            if (createFromVisit) {

                List<PointsOfSale> visitPoints = new LinkedList<>();
                visitPoints.add(new PointsOfSale(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()));
                RenbevioContext.getInstance().setSelectedAdr(visitPoints);
                refreshSelectedPoints();
            }

            recyclerTasksChild = findViewById(R.id.tasks_list);

            // Loads the children of this assignment by its id. If there are any, it shows them
            // reverse-stacked and refreshes the parent's status text. With none, it hides a
            // visible list. Returning false also lets the Handler's own handleMessage run.
            handlerSubtasks = new Handler(msg -> {


                List<PersonalAssignment> taskChildObjects = PersonalAssignment.getAssignByParent(personalAssignment.getId());

                if (taskChildObjects.size() > 0) {
                    TextView childTitle = findViewById(R.id.as_child);
                    childTitle.setVisibility(View.VISIBLE);

                    taskRecyclerViewAdapter = new TaskRecyclerViewAdapter(taskChildObjects, TaskEditActivity.this, false, false, true);

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TaskEditActivity.this);

                    linearLayoutManager.setReverseLayout(true);
                    linearLayoutManager.setStackFromEnd(true);

                    recyclerTasksChild.setLayoutManager(linearLayoutManager);
                    recyclerTasksChild.setAdapter(taskRecyclerViewAdapter);

                    if (recyclerTasksChild.getVisibility() == View.GONE)
                        recyclerTasksChild.setVisibility(View.VISIBLE);

                    recyclerTasksChild.setNestedScrollingEnabled(false);
                    // The list is frozen, with nested scrolling off and wrap-content height, so it
                    // lays out at full height inside the outer scrolling screen and does not
                    // scroll on its own.
                    recyclerTasksChild.setLayoutFrozen(true);

                    ViewGroup.LayoutParams params = recyclerTasksChild.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    recyclerTasksChild.setLayoutParams(params);

                    personalAssignment.refreshStatus();
                    ((TextView) findViewById(R.id.as_status)).setText(personalAssignment.getTranslateStatus());

                } else if (recyclerTasksChild.getVisibility() == View.VISIBLE)
                    recyclerTasksChild.setVisibility(View.GONE);


                return false;
            });
            // Fills the subtask list once at startup. Later refreshes come through
            // getHandlerSubtasks.
            handlerSubtasks.sendEmptyMessage(0);


            // Covers both a subtask being created and an existing child task. The address is
            // locked to the parent's trade point id, so parent_personalAssignment must be loaded
            // here.
            if (createSubtask || (personalAssignment.getParentId() != null && !personalAssignment.getParentId().isEmpty())) {
                isSubtaskCopy = true;
                List<PointsOfSale> parentPoints = new LinkedList<>();
                parentPoints.add(new PointsOfSale(parent_personalAssignment.getTradePointId(), false));
                RenbevioContext.getInstance().setSelectedAdr(parentPoints);
                refreshSelectedPoints();
                taskAddress.setEnabled(false);
                taskAddress.setTextColor(getResources().getColor(R.color.text_opacity90_black));
                cancelStart.setVisibility(View.INVISIBLE);
                ArrayList<FilesPersAssignment> imageUrls = null;
                // A new subtask has no id yet. It copies the parent's title and description, takes
                // a fresh UUID as its id, and copies each parent creation image that still exists
                // into its own file registered under that id.
                if (personalAssignment.getId() == null) {

                    taskDescription.setText(parent_personalAssignment.description);

                    input_title.setText(parent_personalAssignment.getTitle());

                    imageUrls = FilesPersAssignment.getFilesUrlByIdPA(parent_personalAssignment.getId(), 0);

                    genId = UUID.randomUUID().toString();

                    personalAssignment.setId(genId); //new subtask id for copy files

                    for (int i = 0; i < imageUrls.size(); i++) {
                        File source = new File(imageUrls.get(i).getFilePath());
                        if (source.exists()) {
                            // The index suffix keeps the copy names apart when several copies are
                            // made within the same millisecond timestamp.
                            File f = createTempImageFile(String.valueOf(i));
                            FileUtils.copyFile(source, f);
                            FilesPersAssignment.addNewFile(personalAssignment.getId(), f.getAbsolutePath());
                        }
                    }
                } else {

                    imageUrls = FilesPersAssignment.getFilesUrlByIdPA(personalAssignment.getId(), 0);

                    personalAssignment.setId(personalAssignment.getId());
                    genId = personalAssignment.getId();

                }
                // Shows the subtask's own creation images. When it has none, the parent's creation
                // images are listed instead, looked up by parent id.
                if (imageUrls.size() > 0) {

                    LinearLayoutManager layoutManager
                            = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    rcFilesCreate.setLayoutManager(layoutManager);
                    adapterToCreate = new ImageListAdapterForPA(this, FilesPersAssignment.getFilesUrlByIdPA(personalAssignment.getId(), 0), true);
                    rcFilesCreate.setAdapter(adapterToCreate);
                } else {

                    LinearLayoutManager layoutManager
                            = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    rcFilesCreate.setLayoutManager(layoutManager);
                    adapterToCreate = new ImageListAdapterForPA(this, FilesPersAssignment.getFilesUrlByIdPA(personalAssignment.getParentId(), 0), true); // parent
                    rcFilesCreate.setAdapter(adapterToCreate);
                }
            } else {

                // Ordinary tasks list their own creation images in the editable adapter.
                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                rcFilesCreate.setLayoutManager(layoutManager);


                adapterToCreate = new ImageListAdapterForPA(this, FilesPersAssignment.getFilesUrlByIdPA(personalAssignment.getId(), 0), true);
                rcFilesCreate.setAdapter(adapterToCreate);
            }

        } catch (Exception e) {

            ErrorHandler.catchError(e);
        }
    }

    /**
     * Removes the validation error once the field holds text. An empty change leaves the error in
     * place.
     */
    private void addTextWatcher(final EditText edit) {

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.toString().isEmpty())
                    edit.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void addCleaner(final EditText editText, ImageView cleanerCommentsImg) {

        cleanerCommentsImg.setOnClickListener(v -> {
            editText.setText("");
        });

    }


    /**
     * Fills the read-only done layout with formatted values rather than input fields.
     */
    private void setFieldForDone() {

        try {
            TextView date = findViewById(R.id.as_date);
            TextView title = findViewById(R.id.as_title);
            title.setVisibility(View.VISIBLE);
            TextView address = findViewById(R.id.as_adress);
            TextView create = findViewById(R.id.create);
            TextView desc = findViewById(R.id.as_desc);
            desc.setVisibility(View.VISIBLE);
            TextView status = findViewById(R.id.as_status);
            TextView createdBy = findViewById(R.id.as_created_by);
            TextView needPh = findViewById(R.id.as_checkNeedPhotoRep);
            LinearLayout photoIc = findViewById(R.id.layouic_photo_camera_purp_24dp);


            TextView type = findViewById(R.id.textType);

            // A missing type shows the generic task label. Otherwise the type id is turned into
            // its display name.
            if (personalAssignment.getType() != null && !personalAssignment.getType().isEmpty())
                type.setText(AssignmentTypes.getAsTypeByID(personalAssignment.getType()));
            else
                type.setText(getString(R.string.task_text));


            LinearLayout roleLay = findViewById(R.id.as_role_lay);
            TextView role = findViewById(R.id.as_role);

            // The role row is shown only when a role id is set.
            if (personalAssignment.getWebRoleId() != null && !personalAssignment.getWebRoleId().isEmpty()) {
                roleLay.setVisibility(View.VISIBLE);
                role.setText(WebRoles.getWebRoleByID(personalAssignment.getWebRoleId()));
            } else
                roleLay.setVisibility(View.GONE);


            if (personalAssignment != null) {
                date.setText(String.format(getString(R.string.range_date_pa),
                        Convert.getFormattedDateForPersonal(personalAssignment.getStartDate()),
                        Convert.getFormattedDateForPersonal(personalAssignment.getEndDate())));
                title.setText(personalAssignment.getTitle());
                String adresString = "";

                // The trade point id is a ";;"-joined list of point ids, as built on save with a
                // trailing ";;". String.split drops trailing empty pieces, so "A;;B;;" gives two
                // entries, and a blank line separates them with none after the last.
                String[] adr = personalAssignment.getTradePointId().split(";;");

                for (int i = 0; i < adr.length; i++) {
                    PointsOfSale p = new PointsOfSale(adr[i], true);
                    adresString += String.format("%s(%s)%s", p.getName(), p.getStreetAddress(),
                            i != adr.length - 1 ? System.getProperty("line.separator") + System.getProperty("line.separator") : "");
                }
                address.setText(adresString);
                // The creation time is shown only when the assignment has one.
                if (personalAssignment.getCreatedAt() != null)
                    create.setText((Convert.getDateFromStringForPA(personalAssignment.getCreatedAt())));
                desc.setText(personalAssignment.getDescription());
                status.setText(personalAssignment.getTranslateStatus());
                createdBy.setText(personalAssignment.getCreatedByFio());
                String needPhotoString = personalAssignment.getNeedPhotoReport() == 1 ?
                        getResources().getString(R.string.ass_need_photo) : getResources().getString(R.string.ass_no_need_photo);
                needPh.setText(needPhotoString);

                // When no photo report is required, the photo icon is hidden.
                if (personalAssignment.getNeedPhotoReport() == 0) {
                    photoIc.setVisibility(View.GONE);
                }

                status.setText(personalAssignment.getTranslateStatus());
            }


        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Consumes the point selection that AddPointActivity or this screen left in RenbevioContext, then
     * resets it to null so it is read only once. It does nothing once the assignment has a parent
     * id, so a subtask's address stays the parent's.
     */
    private void refreshSelectedPoints() {

        // Points are read only from RenbevioContext, so callers must store the list there before
        // calling.
        if (personalAssignment.getParentId() == null || personalAssignment.getParentId().isEmpty()) {

            selectedAdr = RenbevioContext.getInstance().getSelectedAdr();

            if (selectedAdr != null) {
                RenbevioContext.getInstance().setSelectedAdr(null);

                String adresString = "";

                // Builds one " ─ name(street)" line per point, with a blank line between points.
                // An empty list gives empty address text.
                for (int i = 0; i < selectedAdr.size(); i++) {
                    adresString += String.format(" ─ %s(%s)%s", selectedAdr.get(i).getName(), selectedAdr.get(i).getStreetAddress(),
                            (i != selectedAdr.size() - 1 ? System.getProperty("line.separator") + System.getProperty("line.separator") : "")
                    );
                }

                taskAddress.setText(adresString);
                taskAddress.clearFocus();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Any result other than RESULT_OK is ignored, so a cancelled capture leaves the lists
        // unchanged.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {

            // Completion photo. With no data Uri, the system or custom camera wrote straight into
            // mTempPhotoDone. With a Uri, the picked image is copied into that temp file. Either
            // way the file is compressed, rotated, added to the dialog list and registered at once
            // with addNewFileExec, unlike creation photos.
            case REQUEST_CODE_TAKE_PHOTO_FOR_DONE: {

                try {
                    if (imageReturnedIntent == null || imageReturnedIntent.getData() == null) {

                        if (mImageUriDonePath != null) {

                            // Replaces the FileProvider Uri path stored by addImageDone with the
                            // real file path, which the record below needs.
                            mImageUriDonePath = mTempPhotoDone.getAbsolutePath();
                            ImageUtils.compressAndRotatePhoto(mTempPhotoDone.getAbsolutePath());

                            if (adapterToDone != null) {
                                adapterToDone.getImageUrls().add(new FilesPersAssignment(mTempPhotoDone.getAbsolutePath(), personalAssignment.getId()));
                                adapterToDone.notifyDataAndCounter();

                            }
                            if ((mImageUriDonePath != null) && (!mImageUriDonePath.isEmpty()))
                                FilesPersAssignment.addNewFileExec(personalAssignment.getId(), mImageUriDonePath);

                        }

                    } else {

                        String picturePath = ImageUtils.getRealPathFromURI(imageReturnedIntent.getData(), this);

                        try {

                            mImageUriDonePath = mTempPhotoDone.getAbsolutePath();

                            renbevio.app.com.renbevio.main.utils.FileUtils.copyFile(new File(picturePath), new File(mTempPhotoDone.getAbsolutePath()));
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }

                        ImageUtils.compressAndRotatePhoto(mTempPhotoDone.getAbsolutePath());

                        adapterToDone.getImageUrls().add(new FilesPersAssignment(mTempPhotoDone.getAbsolutePath(), personalAssignment.getId()));

                        adapterToDone.notifyDataAndCounter();

                        if ((mImageUriDonePath != null) && (!mImageUriDonePath.isEmpty()))

                            FilesPersAssignment.addNewFileExec(personalAssignment.getId(), mImageUriDonePath);

                    }

                } catch (Exception e) {

                    ErrorHandler.catchError(e);
                }

            }

            break;
            // Reads the points that AddPointActivity left in RenbevioContext.
            case REQUEST_CODE_SELECT_POINTS: {
                refreshSelectedPoints();
            }
            break;

            // Creation photo. The file is only shown in the list here. It is registered on save
            // from mImageUriCreatePath, which now holds the real file path instead of the
            // FileProvider Uri path set in addImageCreate, so that the exists() checks on save can
            // find it.
            case REQUEST_CODE_TAKE_PHOTO: {

                if (imageReturnedIntent != null && imageReturnedIntent.getData() != null) {

                    String picturePath = ImageUtils.getRealPathFromURI(imageReturnedIntent.getData(), this);


                    try {

                        mImageUriCreatePath = mTempPhotoCreate.getAbsolutePath();

                        renbevio.app.com.renbevio.main.utils.FileUtils.copyFile(new File(picturePath), new File(mTempPhotoCreate.getAbsolutePath()));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The path is reset on copy failure so that save does not register a file
                        // that is not there.
                        mImageUriCreatePath = "";
                        return;
                    }

                    ImageUtils.compressAndRotatePhoto(mTempPhotoCreate.getAbsolutePath());

                    adapterToCreate.getImageUrls().add(new FilesPersAssignment(mTempPhotoCreate.getAbsolutePath(), personalAssignment.getId()));

                    adapterToCreate.notifyDataSetChanged();

                } else if (mImageUriCreatePath != null) {

                    mImageUriCreatePath = mTempPhotoCreate.getAbsolutePath();


                    ImageUtils.compressAndRotatePhoto(mTempPhotoCreate.getAbsolutePath());

                    adapterToCreate.getImageUrls().add(new FilesPersAssignment(mTempPhotoCreate.getAbsolutePath(), personalAssignment.getId()));

                    adapterToCreate.notifyDataSetChanged();
                }

            }

            break;
        }
    }

    /**
     * The order matters. The extras load the assignment before initViews uses it, setFields runs
     * after the views exist, and the date listeners read the year, month and day that initViews
     * computed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            setBaseContentView(R.layout.activity_task_edit);
            setSupportActionBar(findViewById(R.id.toolbar));
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                createSubtask = bundle.getBoolean("CreateSubtask");
                createFromVisit = bundle.getBoolean("CreateFromVisit");
                createNewTask = bundle.getBoolean("CreateNew");
                parent_personalAssignment = PersonalAssignment.getPersonalAssignmentByID(bundle.getString("parent_personalAssignment"));
                personalAssignment = PersonalAssignment.getPersonalAssignmentByID(bundle.getString("assignmentID"));
                // When no parent was passed but the assignment names one, the parent is loaded
                // from that parent id so the subtask logic in initViews can use it.
                if ((parent_personalAssignment == null || parent_personalAssignment.getId() == null) && personalAssignment.getParentId() != null && !personalAssignment.getParentId().isEmpty()) {
                    parent_personalAssignment = PersonalAssignment.getPersonalAssignmentByID(personalAssignment.getParentId());
                }
            }

            initViews();

            // These titles override the one set in initViews, and the subtask title wins because
            // it is set last.
            if (createNewTask) {
                setTitle(getString(R.string.create_new_asgn));
            } else setFields();
            if (createSubtask)
                setTitle(R.string.create_subtask);


            // The Saripaar Validator scans this activity's annotated fields. The save item and
            // donePA only call validate after this point.
            validator = new Validator(this);
            validator.setValidationListener(this);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            // The picker opens at the current start values. Its result is formatted with the month
            // shifted by one: month index 2 and day 5 give text ending in "-03-05".
            textTaskFromDate.setOnClickListener(v -> {


                DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                    startYear = year;
                    startMonth = month;
                    startDay = dayOfMonth;
                    textTaskFromDate.setText(
                            String.format("%02d-%02d-%02d", startYear, (startMonth + 1), startDay));

                }, startYear, startMonth, startDay);

                datePickerDialog.show();

            });

            // New tasks show the computed default dates at once. Existing ones get the stored
            // strings from setFields.
            if (createNewTask)
                textTaskFromDate.setText(String.format("%02d-%02d-%02d", startYear, (startMonth + 1), startDay));


            textTaskToDate.setOnClickListener(v -> {


                DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                    endYear = year;
                    endMonth = month;
                    endDay = dayOfMonth;
                    textTaskToDate.setText(
                            String.format("%02d-%02d-%02d", endYear, (endMonth + 1), endDay));

                }, endYear, endMonth, endDay);

                datePickerDialog.show();

            });
            if (createNewTask)
                textTaskToDate.setText(String.format("%02d-%02d-%02d", endYear, (endMonth + 1), endDay));


        } catch (Exception e) {

            ErrorHandler.catchError(e);
        }

    }


    /**
     * Fills the inputs for an existing assignment. It also rebuilds selectedAdr from the stored
     * ";;" list, so saving without picking points keeps the same points.
     */
    private void setFields() {

        if (personalAssignment != null) {

            if (selectedAdr == null)
                selectedAdr = new LinkedList<>();

            input_title.setText(personalAssignment.getTitle());

            checkNeedPhotoReport.setChecked(personalAssignment.getNeedPhotoReport() == 1 ? true : false);

            taskDescription.setText(personalAssignment.getDescription());

            taskComments.setText(personalAssignment.getComment());

            String adresString = "";

            // This is the same ";;" split as the done view, but it uses the " ─ " prefix that
            // refreshSelectedPoints uses for edit mode.
            String[] adr = personalAssignment.getTradePointId().split(";;");

            for (int i = 0; i < adr.length; i++) {
                PointsOfSale p = new PointsOfSale(adr[i], true);
                adresString += String.format(" ─ %s(%s)%s", p.getName(), p.getStreetAddress(),
                        (i != adr.length - 1 ? System.getProperty("line.separator") + System.getProperty("line.separator") : ""));
                selectedAdr.add(p);
            }

            taskAddress.setText(adresString);

            textTaskFromDate.setText(personalAssignment.getStartDate());

            textTaskToDate.setText(personalAssignment.getEndDate());

            // A new assignment that has not been sent keeps its comment field locked and its clear
            // icon hidden.
            if (personalAssignment.getStatus().equals(PersonalAssignment.STATUS_NEW) && personalAssignment.getSent() == 0) {
                taskComments.setEnabled(false);
                imageViewDeleteComments.setVisibility(View.GONE);
            }


        }

    }

    /**
     * Save is shown for new tasks and for editable, unsent ones. Close is shown for read-only
     * tasks with status NEW. Both are hidden for PROCESSED ones. Any other case keeps the
     * visibility from the menu resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        try {
            getMenuInflater().inflate(R.menu.menu_task_edit, menu);

            if (createNewTask ||
                    (personalAssignment.getEditable() == 1 &&
                            personalAssignment.getSent() == 0)) {
                menu.findItem(R.id.action_task_save).setVisible(true);
            } else if (personalAssignment.getStatus() != null &&
                    personalAssignment.getEditable() == 0 &&
                    personalAssignment.getStatus().equals(PersonalAssignment.STATUS_NEW)) {
                menu.findItem(R.id.action_task_close).setVisible(true);
                menu.findItem(R.id.action_task_save).setVisible(false);
            } else if (personalAssignment.getStatus() != null &&
                    personalAssignment.getEditable() == 0 &&
                    personalAssignment.getStatus().equals(PersonalAssignment.STATUS_PROCESSED)) {
                menu.findItem(R.id.action_task_close).setVisible(false);
                menu.findItem(R.id.action_task_save).setVisible(false);
            }

        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:

                onBackPressed();

                return true;

            case R.id.action_task_save:


                // The role check in AssignmentValidator runs first. Only when it passes does the
                // Validator run, and it calls back onValidationSucceeded or onValidationFailed.
                if (new AssignmentValidator().validateSelectedRoleInAssignment(this, taskWebRole) && validator != null)

                    validator.validate();


                return true;
            case R.id.action_task_close:

                // Closing goes through the dialog, whose positive button calls donePA and so
                // reaches the same save path.
                showClosePADialog(TaskEditActivity.this);

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unless a save has marked the files as kept, the pending creation photo is deleted. For a new
     * subtask, the images copied from the parent are deleted too. Then the activity finishes
     * normally.
     */
    @Override
    public void onBackPressed() {
        try {
            if (mTempPhotoCreate != null && isFilesSave == false && mTempPhotoCreate.exists()) {
                renbevio.app.com.renbevio.main.utils.FileUtils.deleteFile(mTempPhotoCreate);
            }
            if (isSubtaskCopy && isFilesSave == false && createSubtask) {
                for (int i = 0; i < adapterToCreate.getImageUrls().size(); i++) {

                    adapterToCreate.getImageUrls().get(i).deletePersonalAssignmentCreateFile();

                }
            }
        } catch (Exception e) {

            ErrorHandler.catchError(e);
        }

        super.onBackPressed();
    }

    @Override
    public void onValidationSucceeded() {
        try {

            // Before saving, a creation photo that was remembered but no longer exists on disk is
            // recorded through FakeEvent with its path, the assignment id and the current time.
            FilesPersAssignment.checkPhotoExistByPaID(personalAssignment.getId(), "Save PersonalAssignment");
            if (!TextUtils.isEmpty(mImageUriCreatePath) && !new File(mImageUriCreatePath).exists()) {
                FakeEvent.insertVisitFakePhotosFromRes(App.getCurrentActivity(),
                        null, "error not found " + mImageUriCreatePath + " in PersonalAssignmentID: " + personalAssignment.getId() + " " +
                                Constants.DATE_TIME_FORMAT.format(new Date()), "Save PersonalAssignment");
            }

            // New task. The trade point id is built as each point id followed by ";;", so points A
            // and B give "A;;B;;", which setFields and setFieldForDone split again.
            if (createNewTask) {

                String selectedAdrString = "";
                for (int i = 0; i < selectedAdr.size(); i++) {
                    selectedAdrString += String.format("%s;;", selectedAdr.get(i).getExtID());
                }

                PersonalAssignment pa = new PersonalAssignment();

                pa.setClientId("");

                pa.setAssignedTo("");

                pa.setExecutedTime("");

                pa.setTradePointId(selectedAdrString);

                pa.setComment(taskComments.getText().toString());

                pa.setDescription(taskDescription.getText().toString());

                pa.setStatus(PersonalAssignment.STATUS_NEW);


                pa.setTitle(input_title.getText().toString());

                pa.setCreatedBy(RenbevioContext.getInstance().getUserRenbevio().getEmployeeID());

                pa.setStartDate(textTaskFromDate.getText().toString());

                // The selected role name is mapped back to its id. The blank row gives an empty
                // id.
                pa.setWebRoleId(webRoles.get(taskWebRole.getSelectedItem().toString()));
                // The type comes from the spinner only when types exist and this is not a subtask.
                // Otherwise it is TASK_ENUM.
                if (paTypes.size() > 0 && !createSubtask)
                    pa.setType(paTypes.get(taskType.getSelectedItem().toString()));
                else
                    pa.setType(PersonalAssignment.TASK_ENUM);

                pa.setEndDate(textTaskToDate.getText().toString());

                pa.setCreatedByFio((RenbevioContext.getInstance().getUserRenbevio().getUserName()));

                pa.setNeedPhotoReport(checkNeedPhotoReport.isChecked() ? 1 : 0);

                // A subtask stores its parent id, and the parent is set to in-progress before the
                // insert result is known.
                if (parent_personalAssignment != null) {

                    pa.setParentId(parent_personalAssignment.getId());

                    PersonalAssignment.setPAStatus(PersonalAssignment.STATUS_IN_PROGRESS, parent_personalAssignment.getId());

                }
                boolean result;

                // A copied subtask is inserted with genId, the id its copied files were already
                // registered under in initViews.
                if (isSubtaskCopy == false) {
                    result = pa.insertNewPersonalAssignment(createFromVisit);
                } else {
                    pa.setId(genId);//subtasId
                    result = pa.insertNewPersonalAssignCopy(createFromVisit);

                }

                // The creation photo is registered under the new assignment's id only when its
                // file really exists.
                if ((mImageUriCreatePath != null) && (!mImageUriCreatePath.isEmpty()) && (new File(mImageUriCreatePath).exists())) {

                    FilesPersAssignment.addNewFile(pa.getId(), mImageUriCreatePath);
                }


                // On success the caller gets RESULT_OK, the files are marked kept, and
                // onBackPressed closes the screen without deleting them.
                if (result) {

                    setResult(Activity.RESULT_OK, new Intent());
                    isFilesSave = true;
                    onBackPressed();
                }
            } else {
                // update PA
                personalAssignment.setClientId("");

                personalAssignment.setAssignedTo("");


                // Update path. The creation photo is registered before the update, under the
                // existing id.
                if ((mImageUriCreatePath != null) && (!mImageUriCreatePath.isEmpty()) && (new File(mImageUriCreatePath).exists())) {

                    FilesPersAssignment.addNewFile(personalAssignment.getId(), mImageUriCreatePath);


                }

                String selectedAdrString = "";

                // selectedAdr may still be null here, and then the trade point id is saved as an
                // empty string.
                if (selectedAdr != null) {

                    for (int i = 0; i < selectedAdr.size(); i++) {
                        selectedAdrString += String.format("%s;;", selectedAdr.get(i).getExtID());
                    }

                }

                personalAssignment.setTradePointId(selectedAdrString);

                personalAssignment.setNeedPhotoReport(checkNeedPhotoReport.isChecked() ? 1 : 0);

                personalAssignment.setDescription(taskDescription.getText().toString());

                String webRoleId = webRoles.get(taskWebRole.getSelectedItem().toString());

                personalAssignment.setWebRoleId(webRoleId);
                // This is the same type rule as for inserts: the spinner value unless there are no
                // types or this is a subtask, otherwise TASK_ENUM.
                if (paTypes.size() > 0 && !createSubtask) {
                    String typeId = paTypes.get(taskType.getSelectedItem().toString());
                    personalAssignment.setType(typeId);
                } else
                    personalAssignment.setType(PersonalAssignment.TASK_ENUM);
                personalAssignment.setTitle(input_title.getText().toString());

                personalAssignment.setStartDate(textTaskFromDate.getText().toString());

                personalAssignment.setEndDate(textTaskToDate.getText().toString());


                // donePA also ends here, with status PROCESSED and the extended description. The
                // flag passes whether the assignment was editable.
                if (personalAssignment.updatePersonalAssignment(personalAssignment.getEditable() == 1)) {

                    Toast.makeText(this, R.string.update_assign, Toast.LENGTH_SHORT).show();

                    setResult(Activity.RESULT_OK, new Intent());
                    isFilesSave = true;

                    onBackPressed();
                }
            }
        } catch (Exception e) {

            ErrorHandler.catchError(e);
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // Each failing EditText gets an inline error that the text watchers clear later. A failing
        // view of any other kind produces a toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = getString(R.string.feedback_req_field);
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows a chooser of the in-app CameraActivity, every gallery app and every camera app. The
     * photo goes into a new temp file, and the result arrives as REQUEST_CODE_TAKE_PHOTO. Without
     * both permissions, only the missing ones are requested and nothing is launched.
     */
    private void addImageCreate() {
        boolean cameraAccepted = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        boolean storageAccepted = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;


        // The adapter is created lazily, so the result handler always has a list to add the photo
        // to.
        if (adapterToCreate == null) {

            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rcFilesCreate.setLayoutManager(layoutManager);
            adapterToCreate = new ImageListAdapterForPA(this, new ArrayList<FilesPersAssignment>(), false);
            rcFilesCreate.setAdapter(adapterToCreate);
        }

        if (cameraAccepted && storageAccepted) {
            List<Intent> cameraIntents = new ArrayList<>();

            try {

                mTempPhotoCreate = createTempImageFile();


                Intent customCameraIntent = new Intent(this, CameraActivity.class);

                customCameraIntent.putExtra("file_p", mTempPhotoCreate.getAbsolutePath());
                cameraIntents.add(customCameraIntent);

                // From Android N on, other apps must get a FileProvider content Uri instead of a
                // file Uri. The Uri path stored here is replaced with the real file path when the
                // result comes back.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    Uri photoURI = FileProvider.getUriForFile(App.getApp(),
                            App.getApp().getPackageName() + ".fileProv", mTempPhotoCreate);

                    mImageUriCreatePath = photoURI.getPath();

                    final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    List<Intent> galleryIntents = addIntentsToList(this, cameraIntents, galleryIntent);
                    List<Intent> allIntents = addIntentsToList(this, galleryIntents, captureIntent);

                    Intent target = null;
                    if (!allIntents.isEmpty()) {
                        // The custom camera intent is always in the list, so it is never empty.
                        // The last intent added, a camera app's when one exists, becomes the
                        // chooser's main target and the rest are shown as extra initial intents.
                        Intent chooserIntent = Intent.createChooser(allIntents.remove(allIntents.size() - 1), getString(R.string.select_image_sour));
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));
                        target = chooserIntent;
                    }

                    startActivityForResult(target, REQUEST_CODE_TAKE_PHOTO);
                } else {

                    mImageUriCreatePath = mTempPhotoCreate.getAbsolutePath();
                    final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempPhotoCreate));
                    List<Intent> galleryIntents = addIntentsToList(this, cameraIntents, galleryIntent);
                    List<Intent> allIntents = addIntentsToList(this, galleryIntents, captureIntent);

                    Intent target = null;
                    if (!allIntents.isEmpty()) {
                        Intent chooserIntent = Intent.createChooser(allIntents.remove(allIntents.size() - 1), getString(R.string.select_image_sour));
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));
                        target = chooserIntent;
                    }

                    startActivityForResult(target, REQUEST_CODE_TAKE_PHOTO);
                }

            } catch (Exception e) {
                ErrorHandler.catchError(e);
            }

        } else {

            // Only the permissions still missing are requested. The user has to tap again once
            // they are granted.
            String[] permissions = null;

            if (!cameraAccepted && !storageAccepted)
                permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            else {
                if (!cameraAccepted)
                    permissions = new String[]{Manifest.permission.CAMERA};

                else
                    permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSION_RECEIVE_CAMERA);
        }
    }

    /**
     * Adds one copy of the intent for each package that can handle it, each bound to that package,
     * to the list it was given. It returns that same list, so successive calls keep adding to one
     * list.
     */
    private static List<Intent> addIntentsToList(Context context, List<Intent> list, Intent intent) {
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;
            Intent targetedIntent = new Intent(intent);
            targetedIntent.setPackage(packageName);
            list.add(targetedIntent);
        }
        return list;
    }

    /**
     * Makes a file named "photo_" followed by a millisecond timestamp from the settings clock, in
     * the form yyyyMMdd_HHmmss_SSS. When the settings ask for their own time, the timestamp uses
     * UTC for a zone of "0" or the configured zone id otherwise, with US digits. If not, it uses
     * the device locale and zone.
     */
    private static File createTempImageFile()  {


        String timeStamp = "";
        String timezone = LocalSettings.getTimeZone();

        timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar());

        if (timezone.equals("0") && LocalSettings.isNeedTime()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            timeStamp = format.format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar());
        }

        if (!timezone.equals("0") && LocalSettings.isNeedTime()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone(timezone));
            timeStamp = format.format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar());
        }
        String imageFileName = "photo_" + timeStamp;

        File image = PersonalAssignmentFilesHelper.Companion.createImageForPersonalAssign(imageFileName);


        return image;
    }

    /**
     * Same naming as the overload above, with "_" and the counter added so that files made within
     * one millisecond stay distinct.
     */
    private static File createTempImageFile(String filecounter) {


        String timeStamp = "";

        String timezone = LocalSettings.getTimeZone();

        timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar());

        if (timezone.equals("0") && LocalSettings.isNeedTime()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            timeStamp = format.format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar());
        }

        if (!timezone.equals("0") && LocalSettings.isNeedTime()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone(timezone));
            timeStamp = format.format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar());
        }

        String imageFileName = "photo_" + timeStamp + "_" + filecounter;

        File image = PersonalAssignmentFilesHelper.Companion.createImageForPersonalAssign(imageFileName);

        return image;
    }


    /**
     * Marks the assignment processed and appends a log entry to its description. The entry is a
     * blank line, then "[time][user name] comment (N)", where N is the number of completion
     * photos; a comment "ok" with two photos ends in "ok (2)". Validation then triggers the update
     * path in onValidationSucceeded.
     */
    private void donePA() {

        try {
            personalAssignment.setStatus(PersonalAssignment.STATUS_PROCESSED);
            needDeletePhotos = false;
            // The log time uses the same zone rules as the photo names: UTC for "0", the
            // configured zone for any other value, and the device zone when the settings do not
            // ask for their own time.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String timeZone = LocalSettings.getTimeZone();
            if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
            }

            if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
                format.setTimeZone(TimeZone.getTimeZone(timeZone));
            }


            String photoCounterText = "0";
            if (adapterToDone != null) {
                photoCounterText = String.valueOf(adapterToDone.getItemCount());
            }

            String savedType = personalAssignment.description;

            personalAssignment.description = savedType + System.getProperty("line.separator") + System.getProperty("line.separator")
                    + "[" + format.format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar()) + "]" +
                    "[" + UserRenbevio.getUserFromDb().getUserName() + "] " + personalAssignment.getComment() + " (" + photoCounterText + ")";


            taskDescription.setText(personalAssignment.description);
            validator.validate();
        } catch (Exception e) {

            ErrorHandler.catchError(e);
        }


    }

    /**
     * A dialog collects the closing comment and the completion photos. Typing writes straight into
     * the assignment's comment, which donePA later appends. Cancel deletes the completion photo
     * files and hides the keyboard.
     */
    private void showClosePADialog(final Context cnx) {


        final MaterialDialog alertDialog = new MaterialDialog.Builder(cnx)
                .title(R.string.ass_done)
                .customView(R.layout.layout_dialog_close_pa, true)
                .positiveText(R.string.ass_ok)
                .negativeText(R.string.assgn_cancel)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .onNegative((dialog, which) -> {

                    // adapterToDone is built after show(), but it exists by the time the user can
                    // press cancel.
                    if (adapterToDone.getItemCount() > 0) {

                        for (int i = 0; i < adapterToDone.getImageUrls().size(); i++) {
                            adapterToDone.getImageUrls().get(i).deletePersonalAssignmentCreateFile();
                            adapterToDone.notifyDataAndCounter();
                        }
                    }
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                })
                .show();


        final View view = alertDialog.getCustomView();

        if (view != null) {


            final AutoCompleteTextView inputComments = view.findViewById(R.id.input_comments);

            inputComments.setText(personalAssignment.getComment());
            inputComments.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    personalAssignment.setComment(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            final ImageView addCameraIcon = view.findViewById(R.id.photo_img);
            final LinearLayout layNeedPhoto = view.findViewById(R.id.lay_pink_need_photo);
            RecyclerView photoList = view.findViewById(R.id.photo_list_done);

            // Info and report assignments hide the camera and clear the photo requirement on the
            // assignment, so the positive button closes them without photos.
            if (personalAssignment.getType().equals(PersonalAssignment.INFO_ENUM) ||
                    personalAssignment.getType().equals(PersonalAssignment.REPORT_ENUM)) {
                addCameraIcon.setVisibility(View.GONE);
                view.findViewById(R.id.textTakePhoto).setVisibility(View.GONE);
                personalAssignment.setNeedPhotoReport(0);
            }

            addCameraIcon.setOnClickListener(v -> {

                addImageDone();
            });

            photoList.setLayoutManager(new LinearLayoutManager(cnx, LinearLayoutManager.HORIZONTAL, false));

            // Loads the completion photos already stored (kind 1), so reopening the dialog shows
            // earlier shots.
            adapterToDone = new ImageListAdapterForPA(cnx, FilesPersAssignment.getFilesUrlByIdPA(personalAssignment.getId(), 1), false);

            final MaterialDialog dialog = alertDialog;

            MDButton b = alertDialog.getActionButton(DialogAction.POSITIVE);

            // Replacing the button's click listener stops the dialog from closing on its own. It
            // is dismissed only when no photo is required or at least one exists. Otherwise the
            // "photo needed" banner is shown and the dialog stays open.
            b.setOnClickListener(v -> {
                try {


                    if (personalAssignment.getNeedPhotoReport() == 0) {
                        donePA();
                        dialog.dismiss();
                    } else if (personalAssignment.getNeedPhotoReport() == 1 && adapterToDone.getItemCount() > 0) {
                        donePA();
                        dialog.dismiss();

                    } else {

                        layNeedPhoto.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {

                    ErrorHandler.catchError(e);
                }
            });

            // The starting icon state: a required report with photos gets the normal icon and no
            // banner, and one without photos gets the red camera icon.
            if (adapterToDone.getItemCount() > 0) {

                if (personalAssignment.getNeedPhotoReport() == 1) {

                    addCameraIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_photo_camera_purp_24dp));
                    layNeedPhoto.setVisibility(View.GONE);
                }
            } else if (personalAssignment.getNeedPhotoReport() == 1) {

                addCameraIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_photo_red));
            }


            // The counter listener keeps the icon and banner in step as photos are added or
            // removed.
            adapterToDone.setInputInputListener(count -> {

                boolean images = count > 0;

                if (images) {

                    if (personalAssignment.getNeedPhotoReport() == 1) {

                        addCameraIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_photo_camera_purp_24dp));
                        layNeedPhoto.setVisibility(View.GONE);
                    }

                } else {

                    if (personalAssignment.getNeedPhotoReport() == 1) {

                        addCameraIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_photo_red));
                    }
                }

            });

            photoList.setAdapter(adapterToDone);

            // Without a photo requirement the banner is always hidden and the normal icon shown.
            if (personalAssignment.getNeedPhotoReport() == 0) {

                layNeedPhoto.setVisibility(View.GONE);

                addCameraIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_photo_camera_purp_24dp));

            }
        }
    }

    /**
     * Captures one completion photo into a new temp file and returns it as
     * REQUEST_CODE_TAKE_PHOTO_FOR_DONE. Without both permissions, only the missing ones are
     * requested.
     */
    private void addImageDone() {

        boolean cameraAccepted = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        boolean storageAccepted = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (cameraAccepted && storageAccepted) {


            try {

                mTempPhotoDone = createTempImageFile();
                int cameraType = 1;
                try {
                    // The "cameraType" setting selects the camera. A value that is not a number
                    // keeps the system camera (1), and LocalSettings.cefen() forces the custom
                    // camera.
                    cameraType = Integer.parseInt(SharedStorage.getString(this, "cameraType", "1"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (LocalSettings.cefen())
                    cameraType = 2;

                if (cameraType == 1) {//system camera
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        Uri photoURI = FileProvider.getUriForFile(App.getApp(),
                                getPackageName() + ".fileProv", mTempPhotoDone);

                        mImageUriDonePath = photoURI.getPath();

                        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                        startActivityForResult(captureIntent, REQUEST_CODE_TAKE_PHOTO_FOR_DONE);
                    } else {
                        mImageUriDonePath = mTempPhotoDone.getAbsolutePath();
                        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempPhotoDone));
                        startActivityForResult(captureIntent, REQUEST_CODE_TAKE_PHOTO_FOR_DONE);

                    }
                } else {//custom

                    // The custom camera gets the target path in the "file_p" extra and writes the
                    // image there itself.
                    mImageUriDonePath = mTempPhotoDone.getAbsolutePath();

                    Intent customCameraIntent = new Intent(this, CameraActivity.class);

                    customCameraIntent.putExtra("file_p", mImageUriDonePath);

                    startActivityForResult(customCameraIntent, REQUEST_CODE_TAKE_PHOTO_FOR_DONE);
                }

            } catch (Exception e) {

                ErrorHandler.catchError(e);
            }
        } else {

            String[] permissions = null;
            if (!cameraAccepted && !storageAccepted)
                permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            else {
                if (!cameraAccepted)
                    permissions = new String[]{Manifest.permission.CAMERA};
                else
                    permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSION_RECEIVE_CAMERA);

        }
    }

    /**
     * More than one type gives a sorted spinner preselected to the stored type. Exactly one gives
     * a disabled spinner with that single entry. None hides the spinner and its title, so the save
     * paths fall back to TASK_ENUM.
     */
    private void initPersonalAssignmentsTypesLogic() {
        paTypes = AssignmentTypes.getPATypesMapList();

        if (paTypes.size() > 1) {
            String[] items = paTypes.keySet().toArray(new String[0]);
            Arrays.sort(items);

            ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this,
                    R.layout.spinner_task_item, items);
            taskType.setAdapter(typeAdapter);

            String type_PA = AssignmentTypes.getAsTypeByID(personalAssignment.getType());

            // The stored type is shown by matching its display name against the adapter items. If
            // nothing matches, the first sorted item stays selected.
            if ((personalAssignment.getType() != null && personalAssignment.getType() != null && (
                    (personalAssignment.getType() != null || personalAssignment.getType().isEmpty())))) {
                for (int i = 0; i < paTypes.size(); i++) {
                    if (taskType.getAdapter().getItem(i).equals(type_PA)) {
                        taskType.setSelection(i);
                        break;
                    }
                }
            }
        }

        if (paTypes.size() == 1) {
            String[] items = paTypes.keySet().toArray(new String[0]);
            taskType.setEnabled(false);

            ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this,
                    R.layout.spinner_task_item, items);
            taskType.setAdapter(typeAdapter);
            taskType.setSelection(0);
        }

        if (paTypes.size() == 0) {
            typePATitle.setVisibility(View.GONE);
            taskType.setVisibility(View.GONE);
        }

        // Each selection, including the initial one a Spinner reports, disables the photo-report
        // checkbox. It is left unchecked for info and report types and checked for every other
        // type.
        taskType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String type = paTypes.get(taskType.getSelectedItem().toString());
                boolean isInfoOrReport = type.equals(PersonalAssignment.INFO_ENUM) || type.equals(PersonalAssignment.REPORT_ENUM);
                checkNeedPhotoReport.setEnabled(false);
                checkNeedPhotoReport.setChecked(!isInfoOrReport);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Sending any message to this handler rebuilds the subtask list and refreshes this
     * assignment's status text.
     */
    public Handler getHandlerSubtasks() {
        return handlerSubtasks;
    }
}
