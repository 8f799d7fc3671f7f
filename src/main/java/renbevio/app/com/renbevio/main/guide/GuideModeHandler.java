/*
 * Toggles a guide mode stored as the "guide_mode" flag in SharedStorage and reports the outcome
 * through GuideModeStatusCallBack. handleByStatus reads the flag and opens either the disable flow
 * or the enable flow, and each flow starts with a confirmation dialog. Enabling is a chain of
 * checks, each run from the previous dialog's OK button: unsent local data, then the network, then
 * the current step code, and finally a start of LoadActivity for an upload. Disabling wipes a
 * fixed set of tables, resets guide visits on routes and clears the flag.
 */
package renbevio.app.com.renbevio.main.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRouteGuideVisits;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivityResults;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

public class GuideModeHandler {
    /**
     * Hosts every dialog and launches LoadActivity for result, so this Activity's onActivityResult
     * receives request code 999.
     */
    Activity activity;

    /**
     * Only onDisable and the direct enable path call into this; the upload path ends without any
     * callback.
     */
    GuideModeStatusCallBack guideModeStatusCallBack;

    private static final String TABLE_VISITS = "Visits";
    private static final String TABLE_ORDER_ITEMS = "OrderItems";
    private static final String TABLE_ORDER_HEADERS = "OrderHeaders";
    private static final String TABLE_PERSONAL_ASSIGNMENTS = "PersonalAssignments";
    private static final String TABLE_LAST_ANSWERS = "LastAnswers";
    private static final String TABLE_QUEST_ANSWERS = "QuestAnswers";
    private static final String TABLE_FILES_PA = "FilesPA";
    private static final String TABLE_FILES = "Files";
    private static final String TABLE_CONSTANTS = "Contacts";
    private static final String TABLE_STEPS_LOGS = "StepsLogs";
    private static final String TABLE_GPS_BACKGROUND_LOGS = "GPSBackgroundLogs";
    private static final String TABLE_RETURN_DOCUMENTS = "ReturnDocuments";
    private static final String TABLE_REMNANT_DOCUMENTS = "RemnantDocuments";
    private static final String TABLE_PAYMENTS = "Payments";
    private static final String TABLE_FAKE_EVENT = "FakeEvent";


    /**
     * Tables emptied on disable; each is wiped fully except PersonalAssignments, which loses only
     * the rows with sent = '0'.
     */
    String[] tablesToRemove = {TABLE_PERSONAL_ASSIGNMENTS,TABLE_FILES_PA,TABLE_FAKE_EVENT,TABLE_VISITS,TABLE_CONSTANTS,
            TABLE_LAST_ANSWERS,TABLE_ORDER_HEADERS, TABLE_ORDER_ITEMS,TABLE_QUEST_ANSWERS,TABLE_FILES,TABLE_STEPS_LOGS,
            TABLE_REMNANT_DOCUMENTS, TABLE_GPS_BACKGROUND_LOGS, TABLE_RETURN_DOCUMENTS, TABLE_PAYMENTS};


    public GuideModeHandler(Activity activity, GuideModeStatusCallBack guideModeStatusCallBack){
        this.activity = activity;
        this.guideModeStatusCallBack = guideModeStatusCallBack;
    }

    /**
     * Reads the flag fresh on each call and treats an unset flag as false, so a first run always
     * goes to the enable flow.
     */
    public void handleByStatus() {
        Context context = RenbevioContext.getInstance().getContext();
        boolean guideModeStatus = SharedStorage.getBoolean(context,"guide_mode",false);
        if(guideModeStatus) {
            disableGuideMode();
        }else {
            enableGuideMode();
        }
    }

    /**
     * Confirmation only; no state changes until OK leads into enableStepCheckWorkData.
     */
    private void enableGuideMode() {
        new MaterialDialog.Builder(activity)
                .title(activity.getString(R.string.dialog_guide_mode_enable_title))
                .content(activity.getString(R.string.dialog_guide_mode_enable_content))
                .positiveText(activity.getString(R.string.dialog_base_go))
                .negativeText(activity.getString(R.string.dialog_base_cancel))
                .onPositive((dialog, which) -> {
                    enableStepCheckWorkData();
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    private void disableGuideMode() {
        new MaterialDialog.Builder(activity)
                .title(activity.getString(R.string.dialog_guide_mode_disable_title))
                .content(activity.getString(R.string.dialog_guide_mode_disable_content))
                .positiveText(activity.getString(R.string.dialog_base_go))
                .negativeText(activity.getString(R.string.dialog_base_cancel))
                .onPositive((dialog, which) -> {
                    // Each DELETE runs on its own; if Db.getInstance() is null, every table is
                    // skipped, but the route reset and the flag clear below still run.
                    for(String table : tablesToRemove ) {
                        if(Db.getInstance()!=null) {
                            if(table.equals(TABLE_PERSONAL_ASSIGNMENTS)){
                                // Rows whose sent column holds any value other than '0' are kept.
                                Db.getInstance().execSQL("DELETE FROM "+table+" WHERE sent = '0'");
                            }else{
                                Db.getInstance().execSQL("DELETE FROM "+table);
                            }
                        }
                    }
                    // Each stored guide visit marks its TTExtID as not visited on SalerRoutes
                    // before the guide-visit table is cleared; the reverse order would leave
                    // nothing to iterate.
                    for (SalerRouteGuideVisits visit: SalerRouteGuideVisits.getAllVisits()) {
                        SalerRoutes.setTTNotVisited(visit.getTTExtID());
                    }
                    SalerRouteGuideVisits.clearTable();

                    Context context = RenbevioContext.getInstance().getContext();
                    // If any step above throws, this line is not reached and the flag stays true.
                    SharedStorage.setBoolean(context,"guide_mode",false);

                    dialog.dismiss();

                    // onDisable fires after dismiss, so the callback runs with the dialog already
                    // closed.
                    this.guideModeStatusCallBack.onDisable();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Any unsent count above zero diverts to a warning. For example, 0 photos, 0 files, 2 visits,
     * 0 assignments and 0 urgent results still show the dialog. When all five counts are zero,
     * guide mode switches on at once, with no network check and no upload.
     */
    private void enableStepCheckWorkData() {
        int notSentPhotos = Files.getCountOfNotSendPhotos();
        int notSendAttachedFiles = FilesPersAssignment.getCountOfNotSendFiles();
        int notSendVisits = Visits.getCountOfNotSendVisits();
        int notSendAssignments = PersonalAssignment.getCountOfNotSendPA();
        int notSendUrgentAssignments = UrgentActivityResults.getCountOfNotSentAndHandleUrgent();

        if(notSentPhotos > 0 || notSendAttachedFiles > 0 || notSendVisits > 0 || notSendAssignments > 0 || notSendUrgentAssignments > 0) {
            new MaterialDialog.Builder(activity)
                    .title(activity.getString(R.string.sync_attent))
                    .content(activity.getString(R.string.guide_mode_old_data_attention))
                    .positiveText(activity.getString(R.string.dialog_base_ok))
                    .negativeText(activity.getString(R.string.dialog_base_cancel))
                    .onPositive((dialog, which) -> {
                        // Accepting the warning continues to the network check; cancelling leaves
                        // the flag untouched.
                        enableStepCheckOnline();
                        dialog.dismiss();
                    })
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .show();
        }else{
            // Only on this path does this class set the flag and call onEnable.
            Context context = RenbevioContext.getInstance().getContext();
            SharedStorage.setBoolean(context,"guide_mode",true);
            guideModeStatusCallBack.onEnable();
        }

    }

    /**
     * Without a network the chain stops at an error dialog and nothing is stored; the user must
     * start again from handleByStatus.
     */
    private void enableStepCheckOnline() {
        boolean isNetworkAvailable = NetworkUtilsKt.isNetworkAvailable(RenbevioContext.getInstance().getContext());
        if(!isNetworkAvailable) {
            new MaterialDialog.Builder(activity)
                    .title(activity.getString(R.string.sync_error_sent))
                    .content(activity.getString(R.string.no_internet_connection))
                    .positiveText(activity.getString(R.string.dialog_base_ok))
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }else{
            enableStepCheckVisit();
        }
    }

    private void enableStepCheckVisit() {
        // Step code 8 halts enabling with a prompt to close the visit first; any other value goes
        // on to the upload.
        int featureOnline = RenbevioContext.getInstance().getCodeOfSteps();
        if(featureOnline == 8) {
            new MaterialDialog.Builder(activity)
                    .title(activity.getString(R.string.sync_attent))
                    .content(activity.getString(R.string.need_close_visit))
                    .positiveText(activity.getString(R.string.dialog_base_ok))
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }else{
            enableStepSendData();
        }
    }

    /**
     * Leaves "guide_mode" unset and calls no callback; the only state recorded is
     * "guide_mode_need_status" = true, written before LoadActivity starts.
     */
    private void enableStepSendData() {
        Context context = RenbevioContext.getInstance().getContext();
        SharedStorage.setBoolean(context,"guide_mode_need_status",true);

        Intent intent = new Intent(activity, LoadActivity.class);
        // Asks LoadActivity for upload-only mode; the result comes back to the host Activity under
        // request code 999.
        intent.putExtra("load_activity_upload", LoadActivity.TYPE_UPLOAD_ONLY);
        activity.startActivityForResult(intent, 999);
    }

    /**
     * Implemented by the caller; onEnable runs from a dialog's OK handler and onDisable from the
     * disable dialog's OK handler.
     */
    public interface GuideModeStatusCallBack {
        void onEnable();
        void onDisable();
    }
}
