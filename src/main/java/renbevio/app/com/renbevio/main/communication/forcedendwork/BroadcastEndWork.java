/*
 * Runs the forced end of the working day when the end-of-work alarm or a retry alarm fires. If the
 * process was started just for this broadcast, it first rebuilds the RenbevioContext singleton:
 * context, user, active visit and point of sale. Next, unless the ONLY_UPLOAD_DATA extra is set,
 * it handles the current visit according to the forced-end mode. Then every path deactivates the
 * visit and moves to stage 32. If Utils reports the screen on and the app running, it opens
 * LoadActivity to upload; otherwise it starts SendForegroundService. Failed service starts
 * reschedule this receiver six hours later, and onUploadFinished ends by launching FakeActivity,
 * which shuts the app down.
 */
package renbevio.app.com.renbevio.main.communication.forcedendwork;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.businessLayer.q_items.QItemsLogicSQL;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.dataLayer.createScripts.ClearInfoInDB;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.File;
import java.util.Date;
import java.util.List;

public class BroadcastEndWork extends BroadcastReceiver {

    /**
     * Set at the start of each onReceive; the private helpers below read it and assume onReceive
     * has already set it.
     */
    private Context mContext;
    /**
     * Extra key written by EndWorkHandler.getStartPendingIntent. It is true only on the retry
     * alarm scheduled by restartReceiver.
     */
    public static final String ONLY_UPLOAD_DATA = "only_upload_data";

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d(EndWorkHandler.TAG_LOG, "BroadcastEndWork " + "onReceive " + Constants.DATE_TIME_FORMAT.format(new Date(System.currentTimeMillis())));

        mContext = context;

        try {
            // In guide mode the alarm is ignored completely. If reading the flag fails, the error
            // is reported and processing continues.
            if (SharedStorage.getBoolean(context, "guide_mode", false)) {
                return;
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

        try {
            boolean onlyUpload = false;

            // An absent extra reads as false, so the normal alarm runs the full end-of-work path.
            if (intent != null &&
                    intent.getExtras().getBoolean(ONLY_UPLOAD_DATA))
                onlyUpload = true;

            // The singleton can be empty when the process was started only for this broadcast. The
            // steps below restore it in order because each later lookup needs the earlier one: the
            // point of sale is found through the visit's TtExtId, so it is loaded only when a
            // visit exists.
            if (RenbevioContext.getInstance().getContext() == null) {
                RenbevioContext.getInstance().setContext(context.getApplicationContext());
                NetworkURLs.initServerAddress(context.getApplicationContext());

                Log.d(EndWorkHandler.TAG_LOG, "BroadcastEndWork " + "onReceive init context");

            }
            if (RenbevioContext.getInstance().getUserRenbevio() == null) {
                RenbevioContext.getInstance().setUserRenbevio(UserRenbevio.getUserFromDb(context));

                Log.d(EndWorkHandler.TAG_LOG, "BroadcastEndWork " + "onReceive init user");

            }

            if (RenbevioContext.getInstance().getCurrentVisit() == null) {
                RenbevioContext.getInstance().setCurrent_visit(Visits.getActiveVisit());

                Log.d(EndWorkHandler.TAG_LOG, "BroadcastEndWork " + "onReceive init visit");

            }

            if (RenbevioContext.getInstance().getCurrentPointOfSale() == null && RenbevioContext.getInstance().getCurrentVisit() != null) {
                RenbevioContext.getInstance().setCurrentPointOfSale(
                        PointsOfSale.getPointById(RenbevioContext.getInstance().getCurrentVisit().
                                getTtExtId()));

                Log.d(EndWorkHandler.TAG_LOG, "BroadcastEndWork " + "onReceive init PointOfSale");

            }


            // A regular alarm that arrives while LoadActivity is open leaves the visit untouched
            // and goes straight to onUploadFinished. Retry alarms (onlyUpload) skip this check and
            // continue to the upload.
            if (RenbevioContext.getInstance().isLoadActivityOpen() && !onlyUpload) {
                Log.d(EndWorkHandler.TAG_LOG, "BroadcastEndWork " + "onReceive activity load running or finish day");

                onUploadFinished();
                return;
            }


            if (!onlyUpload) {
                // Resets the retry counter so each new end of day again gets the full five retries
                // that startUpload allows.
                SharedStorage.setInteger(mContext, "trying_sync", 0);

                int typeFinish = LocalSettings.getModeForcedEndWork();


                // Mode 0 discards the visit and mode 1 closes it, keeping only fully answered
                // mandatory blocks. Any other mode goes straight to the common closing steps after
                // the switch.
                switch (typeFinish) {
                    default:
                        break;

                    // All data of the current visit is deleted, stage 8 and its steps are reset,
                    // and the flow returns to the route stage (prepare-route when the version type
                    // is 2). Errors are logged and the common closing steps still run.
                    case 0:
                        try {
                            if (RenbevioContext.getInstance().getCurrentVisit() != null)
                                ClearInfoInDB.clearAllInfoAboutVisit(RenbevioContext.getInstance().getCurrentVisit().getId());
                            QuestAnswers.updateQiIDbyEquipmentAndNewCategories();
                            Stages.markStageNotDone(8);
                            Steps.resetStepsByStage(8);
                            RenbevioContext.getInstance().saveCurrentStepView(0);

                            if (LocalSettings.getTypeVersion() == 2)
                                RenbevioContext.getInstance().moveToPrepareRoute();
                            else
                                RenbevioContext.getInstance().moveToRouteStage();


                            // Marks as in progress whichever stage the move above stored as the
                            // code of steps.
                            Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());

                            if (LocalSettings.isEnableTimers() && RenbevioContext.getInstance().getVisitTimer() != null)
                                RenbevioContext.getInstance().getVisitTimer().cancel();

                        } catch (Exception e) {
                            Log.e(EndWorkHandler.TAG_LOG, "BroadcastEndWork " + "onReceive " + "end_work_mode_0" + e.getMessage());

                        }

                        break;

                    // For each header in the current point of sale, mandatory items
                    // (obligatoryFlag 1) are counted as answered when they have non-empty text or
                    // at least one photo. If any are unanswered, every mandatory answer of that
                    // header is deleted together with its photo files. Example: 3 mandatory, 2
                    // answered; 3 > 2, so both existing answers and their photos go. Blocks with
                    // all mandatory items answered are kept.
                    case 1:
                        try {
                            List<StepDrawerItem> headers = Steps.getHeadersInTT();
                            String headerID;

                            QuestItems.QuestItemsList questItemslist;
                            QuestItems.QuestItemsList mandatoryQuestItemsList;

                            for (StepDrawerItem header : headers) {
                                headerID = header.getQuestHeaderID();

                                // Headers of type 16 use the equipment-aware query; all other
                                // types use QItemsLogicSQL.
                                if (QuestHeaders.getHeaderTypeID(headerID) == 16) {
                                    questItemslist = QuestItems.getQuestItemsByCurrentTTorChannelEqip(headerID, null, 0, false);
                                } else {
                                    questItemslist = QItemsLogicSQL.questItemsByCurrentTTorChannel(headerID, null);
                                }

                                mandatoryQuestItemsList = new QuestItems.QuestItemsList();

                                for (QuestItems item : questItemslist) {
                                    if (item.obligatoryFlag == 1)
                                        mandatoryQuestItemsList.add(item);
                                }

                                int allmandatoryCount = mandatoryQuestItemsList.size();

                                int mandatoryAnswersCount = 0;
                                for (QuestItems item : mandatoryQuestItemsList) {
                                    QuestAnswers questAnswer = QuestAnswers.findAnswerByVisitAndQuest(item.iD);
                                    if (questAnswer != null && (!questAnswer.getAnswer().isEmpty() ||
                                            Files.getCountOfPhotosByAnswerVisit(questAnswer.getID()) > 0)) {
                                        mandatoryAnswersCount++;
                                    }
                                }

                                // not all mandatory questions are answered: drop their answers and photos
                                if (allmandatoryCount > mandatoryAnswersCount) {
                                    for (QuestItems item : mandatoryQuestItemsList) {
                                        QuestAnswers questAnswer = QuestAnswers.findAnswerByVisitAndQuest(item.iD);
                                        if (questAnswer != null) {
                                            questAnswer.deleteAnswerInDb();

                                            List<String> pathFiles = Files.getFilesUrlByVisitQuestionID(
                                                    item.iD,
                                                    RenbevioContext.getInstance().getCurrentVisit().getId(),
                                                    false);
                                            String pathFile;

                                            for (String url : pathFiles) {
                                                String[] urlFile;
                                                try {
                                                    if (!TextUtils.isEmpty(url)) {
                                                        // Each stored URL may carry more after the
                                                        // "/%%%%%%/" separator; only the part before it is
                                                        // used as the local file path. Empty entries and
                                                        // entries that fail to split are skipped.
                                                        urlFile = url.split("/%%%%%%/");

                                                        pathFile = urlFile[0];

                                                    } else {
                                                        continue;
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    continue;
                                                }

                                                if (!TextUtils.isEmpty(pathFile)) {
                                                    File fileDel = new File(pathFile);
                                                    // The database row is removed only when the file
                                                    // itself was deleted, so a file that could not be
                                                    // deleted keeps its record.
                                                    if (fileDel.delete()) {
                                                        Files.deleteFileFromDbByUrl(pathFile);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }


                            // The visit is finished with the end reason from settings, then its
                            // point of sale is marked visited at its position in the route.
                            if (RenbevioContext.getInstance().getCurrentVisit() != null)
                                RenbevioContext.getInstance().getCurrentVisit().finishVisitWthReason(
                                        RenbevioContext.getInstance().getCurrentVisit(),
                                        LocalSettings.getVisitEndReason());

                            if (RenbevioContext.getInstance().getCurrentVisit() != null)
                                SalerRoutes.setTTVisited(RenbevioContext.getInstance().getCurrentVisit().
                                                getTtExtId(),
                                        RenbevioContext.getInstance().getCurrentVisit().getIdInRoute());


                            if (LocalSettings.isEnableTimers() && RenbevioContext.getInstance().getVisitTimer() != null)
                                RenbevioContext.getInstance().getVisitTimer().cancel();


                            // After the visit is deactivated, stage 8 is reset and the flow
                            // returns to the route stage, marked in progress as stage 32.
                            Visits.setNonActive();


                            Stages.markStageNotDone(8);
                            Steps.resetStepsByStage(8);

                            RenbevioContext.getInstance().moveToRouteStage();
                            Stages.markStageProgress(32);

                            if (LocalSettings.isEnableTimers() && RenbevioContext.getInstance().getVisitTimer() != null)
                                RenbevioContext.getInstance().getVisitTimer().cancel();

                        } catch (Exception e) {
                            Log.e(EndWorkHandler.TAG_LOG, "BroadcastEndWork " + "onReceive " + "end_work_mode_1" + e.getMessage());
                        }
                        break;
                }
            }

            // Common to every path, including retry alarms: the visit is deactivated, the current
            // stage is marked done, and stage 32 becomes the current stage in progress before the
            // panel is refreshed.
            Visits.setNonActive();

            Stages.markStageDone(RenbevioContext.getInstance().getCodeOfSteps());
            RenbevioContext.getInstance().setCodeOfSteps(32);
            Stages.markStageProgress(32);
            RenbevioContext.getInstance().setPanelByStage();

            // In the foreground, the upload runs through LoadActivity with the end-work flag. The
            // launch uses the stored StartActivity when it is the current context; otherwise it
            // uses the receiver context, which is why FLAG_ACTIVITY_NEW_TASK is set.
            if (Utils.isScreenOn(context.getApplicationContext()) && Utils.isThisAppRunning(context)) {

                Context ct = mContext;
                if (RenbevioContext.getInstance().getContext() instanceof StartActivity)
                    ct = RenbevioContext.getInstance().getContext();

                Intent i = new Intent(ct, LoadActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("load_activity_upload", LoadActivity.TYPE_UPLOAD_WITH_DASBOARD);
                i.putExtra("load_activity_upload_end_work", true);
                ct.startActivity(i);

                SharedStorage.setInteger(mContext, "trying_sync", 0);

            } else {
                try {
                    // Only a regular alarm records the end-of-work time; retry alarms leave the
                    // stored value as it was.
                    if (!onlyUpload)
                        SharedStorage.setLong(mContext, "last_time_end_work", System.currentTimeMillis());
                    startUpload();
                } catch (Exception e) {
                    Log.e(EndWorkHandler.TAG_LOG, "BroadcastEndWork " + "onReceive " +
                            "offline ulpoad " + e.getMessage());
                }
            }
        } catch (Exception e) {
            // Any failure in the main flow still closes the visit and moves to stage 32, as on the
            // normal path. It then runs onUploadFinished, so the day is ended even without an
            // upload.
            Visits.setNonActive();

            Log.e(EndWorkHandler.TAG_LOG, "BroadcastEndWork " + "onReceive " + e.getMessage());
            Stages.markStageDone(RenbevioContext.getInstance().getCodeOfSteps());
            RenbevioContext.getInstance().setCodeOfSteps(32);
            Stages.markStageProgress(32);
            RenbevioContext.getInstance().setPanelByStage();

            onUploadFinished();
        }


    }

    /**
     * On Android O and later, a service started from the background must be started as a
     * foreground service, hence the two branches. If starting fails, "trying_sync" is raised and a
     * retry alarm is set while the counter is at most 4. Counting from 0, that allows five
     * retries; at 5 no further retry is scheduled.
     */
    private void startUpload() {
        Log.d(EndWorkHandler.TAG_LOG, "BroadcastEndWork " + "onReceive " + "startUpload");

        try {
            Intent intent = new Intent(mContext.getApplicationContext(), SendForegroundService.class);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(mContext.getApplicationContext(), intent);
            } else {
                mContext.getApplicationContext().startService(intent);
            }

        } catch (Exception e) {
            ErrorHandler.catchError("Except sync", e);

            Log.e(EndWorkHandler.TAG_LOG, e.getMessage());
            int syncTries = SharedStorage.getInteger(mContext, "trying_sync", 0);
            if (syncTries <= 4) {
                SharedStorage.setInteger(mContext, "trying_sync", syncTries + 1);

                Log.d(EndWorkHandler.TAG_LOG, "BroadcastEndWork " + "error call restart");

                restartReceiver(true);
            }
        }

    }

    /**
     * Cancels any pending retry alarm with the same PendingIntent (request code 1 when onlyUpload
     * is true), then sets a single RTC_WAKEUP alarm. The delay is 21600000 ms, which is 6 × 3600 ×
     * 1000. Failures are only logged.
     */
    private void restartReceiver(boolean onlyUpload) {
        try {
            AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent;

            pendingIntent = EndWorkHandler.getStartPendingIntent(mContext, onlyUpload);

            alarmManager.cancel(pendingIntent);

            long timeRestart = System.currentTimeMillis() + 21600000L;//6hours
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeRestart, pendingIntent);

            Log.d(EndWorkHandler.TAG_LOG, "BroadcastEndWork must " + "restart handler " + Constants.DATE_TIME_FORMAT.format(new Date(timeRestart)));

        } catch (Exception e) {
            Log.e(EndWorkHandler.TAG_LOG, "BroadcastEndWork " + "restartReceiver " + e.getMessage());

        }
    }


    /**
     * Returns stages and steps to stage 1 in progress and clears the sync confirmation and retry
     * counter. It then launches FakeActivity without extras; that selects its default branch,
     * which stops ForegroundService and finishes the app's activities.
     */
    private void onUploadFinished() {
        Log.d(EndWorkHandler.TAG_LOG, "BroadcastEndWork " + "onReceive " + "onUploadFinished");

        Stages.resetStages();
        Steps.resetAllSteps();
        Stages.markStageProgress(1);

        SharedStorage.setBoolean(mContext, "sync_confirmed", false);

        RenbevioContext.getInstance().setPanelByStage();

        SharedStorage.setInteger(mContext, "trying_sync", 0);


        Context ct = mContext;
        if (RenbevioContext.getInstance().getContext() instanceof StartActivity)
            ct = RenbevioContext.getInstance().getContext();

        Intent intent = new Intent(ct, FakeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        ct.startActivity(intent);

    }
}
