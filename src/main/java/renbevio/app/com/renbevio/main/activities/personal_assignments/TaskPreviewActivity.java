package renbevio.app.com.renbevio.main.activities.personal_assignments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.RenbevioActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.adapters.TaskRecyclerViewAdapter;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapterForPA;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.AssignmentTypes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WebRoles;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.List;

/**
 * Read-only view of the assignment given as "assignmentID", with its photos and, for an alert,
 * its subtasks. The add button of an alert opens TaskEditActivity for a new subtask.
 */
public class TaskPreviewActivity extends RenbevioActivity {

    protected PersonalAssignment personalAssignment;
    protected boolean fromStep;
    private Handler handlerSubtasks;

    protected int getLayoutId() {
        return R.layout.activity_task_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setBaseContentView(getLayoutId());
            setSupportActionBar(findViewById(R.id.toolbar));
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                fromStep = extras.getBoolean("fromStep");
                personalAssignment = PersonalAssignment.getPersonalAssignmentByID(extras.getString("assignmentID"));
            }
            if (personalAssignment == null) {
                finish();
                return;
            }
            setFields();
            initSubtasks();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    private void setText(int id, String text) {
        TextView view = findViewById(id);
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    protected void setFields() {
        PersonalAssignment pa = personalAssignment;
        setTitle(pa.getTitle());
        setText(R.id.as_title, pa.getTitle());
        setText(R.id.as_desc, pa.getDescription());
        setText(R.id.as_date, String.format(getString(R.string.range_date_pa),
                Convert.getFormattedDateForPersonal(pa.getStartDate()),
                Convert.getFormattedDateForPersonal(pa.getEndDate())));
        StringBuilder address = new StringBuilder();
        if (pa.getTradePointId() != null) {
            for (String id : pa.getTradePointId().split(";;")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                PointsOfSale point = new PointsOfSale(id, true);
                if (address.length() > 0) {
                    address.append(System.getProperty("line.separator"));
                }
                address.append(point.getName()).append("(").append(point.getStreetAddress()).append(")");
            }
        }
        setText(R.id.as_adress, address.toString());
        setText(R.id.as_status, pa.getTranslateStatus());
        setText(R.id.textType, pa.getType() != null && !pa.getType().isEmpty()
                ? AssignmentTypes.getAsTypeByID(pa.getType()) : getString(R.string.task_text));
        setText(R.id.as_role, pa.getWebRoleId() != null && !pa.getWebRoleId().isEmpty()
                ? WebRoles.getWebRoleByID(pa.getWebRoleId()) : getString(R.string.without_role));
        setText(R.id.as_created_by, pa.getCreatedByFio());
        setText(R.id.as_execFio, pa.getExecUserFIO());
        setText(R.id.as_comments, pa.getComment());
        View needPhoto = findViewById(R.id.as_checkNeedPhotoReport);
        if (needPhoto != null) {
            needPhoto.setVisibility(pa.getNeedPhotoReport() == 1 ? View.VISIBLE : View.GONE);
        }
        setPhotos(R.id.photo_list_create, 0);
        setPhotos(R.id.photo_list_done, 1);
    }

    private void setPhotos(int listId, int type) {
        RecyclerView list = findViewById(listId);
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            list.setAdapter(new ImageListAdapterForPA(this, FilesPersAssignment.getFilesUrlByIdPA(personalAssignment.getId(), type), false));
        }
    }

    private void initSubtasks() {
        RecyclerView tasksList = findViewById(R.id.tasks_list);
        TextView childTitle = findViewById(R.id.as_child);
        // Rebuilds the subtask list; the task list adapter posts here after deleting a subtask.
        handlerSubtasks = new Handler(msg -> {
            if (tasksList != null) {
                List<PersonalAssignment> children = PersonalAssignment.getAssignByParent(personalAssignment.getId());
                tasksList.setLayoutManager(new LinearLayoutManager(this));
                tasksList.setAdapter(new TaskRecyclerViewAdapter(children, this, fromStep, false, true));
                tasksList.setVisibility(children.isEmpty() ? View.GONE : View.VISIBLE);
                if (childTitle != null) {
                    childTitle.setVisibility(children.isEmpty() ? View.GONE : View.VISIBLE);
                }
                personalAssignment.refreshStatus();
                setText(R.id.as_status, personalAssignment.getTranslateStatus());
            }
            return false;
        });
        handlerSubtasks.sendEmptyMessage(0);

        View addChild = findViewById(R.id.fab_add_child_task);
        if (addChild != null) {
            boolean isAlert = PersonalAssignment.ALERT_ENUM.equals(personalAssignment.getType());
            addChild.setVisibility(isAlert && personalAssignment.getEditable() == 1 ? View.VISIBLE : View.GONE);
            addChild.setOnClickListener(v -> {
                Intent intent = new Intent(this, TaskEditActivity.class);
                intent.putExtra("CreateSubtask", true);
                intent.putExtra("CreateNew", true);
                intent.putExtra("parent_personalAssignment", personalAssignment.getId());
                intent.putExtra("assignmentID", personalAssignment.getId());
                intent.putExtra("fromStep", fromStep);
                startActivityForResult(intent, TaskEditActivity.REQUEST_CODE_CREATE_NEW_ASGN);
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (handlerSubtasks != null) {
                handlerSubtasks.sendEmptyMessage(0);
            }
            TasksActivity.refreshFragments("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lets other components post a message that rebuilds the subtask list.
     */
    public Handler getHandlerSubtasks() {
        return handlerSubtasks;
    }
}
