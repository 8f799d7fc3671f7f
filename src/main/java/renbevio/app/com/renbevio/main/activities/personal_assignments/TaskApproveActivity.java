package renbevio.app.com.renbevio.main.activities.personal_assignments;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.LayoutDialogApprPaBinding;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;

/**
 * An executed assignment that its creator checks: the close action asks for a comment, then
 * accepts it (PROCESSED) or returns it to work (NEW, the comment added to the description). Either
 * way the assignment is queued for sending.
 */
public class TaskApproveActivity extends TaskPreviewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_approve;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_edit, menu);
        menu.findItem(R.id.action_task_save).setVisible(false);
        menu.findItem(R.id.action_task_close).setVisible(personalAssignment != null
                && PersonalAssignment.STATUS_EXECUTED.equals(personalAssignment.getStatus()));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_task_close) {
            showApproveDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showApproveDialog() {
        LayoutDialogApprPaBinding dialogBinding = LayoutDialogApprPaBinding.inflate(getLayoutInflater());
        dialogBinding.execBy.setText(personalAssignment.getExecUserFIO());
        dialogBinding.inputComments.setText(personalAssignment.getComment());
        new MaterialDialog.Builder(this)
                .title(R.string.ass_done)
                .customView(dialogBinding.getRoot(), true)
                .positiveText(R.string.task_approve)
                .negativeText(R.string.task_return)
                .neutralText(R.string.cancel)
                .onPositive((dialog, which) -> {
                    String comment = dialogBinding.inputCommentsAdd.getText().toString().trim();
                    if (!comment.isEmpty()) {
                        String old = personalAssignment.getComment();
                        personalAssignment.setComment(old == null || old.isEmpty() ? comment : old + "\n" + comment);
                        personalAssignment.updatePersonalAssignment(true);
                    }
                    PersonalAssignment.setPAStatus(PersonalAssignment.STATUS_PROCESSED, personalAssignment.getId());
                    finishWithResult();
                })
                .onNegative((dialog, which) -> {
                    String comment = dialogBinding.inputCommentsAdd.getText().toString().trim();
                    if (!comment.isEmpty()) {
                        String description = personalAssignment.getDescription();
                        personalAssignment.setDescription(description == null || description.isEmpty()
                                ? comment : description + "\n\n" + comment);
                    }
                    personalAssignment.persReopen(true);
                    finishWithResult();
                })
                .show();
    }

    private void finishWithResult() {
        setResult(RESULT_OK, new Intent());
        TasksActivity.refreshFragments("");
        finish();
    }
}
