/*
 * Finishes a full synchronization. It records a successful sync log entry with the current time
 * and app version, then runs data cleanup on visits, questions and steps. Next it updates stage
 * progress according to the current step code and stores the sync_confirmed flag. Finally it
 * starts StartActivity at the top of its task, then stops the old activity's request manager and
 * runs the exit routine on it. An exception at any step goes to ErrorHandler and skips every later
 * step.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync;

import android.content.Intent;

import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.dialogs.DialogsFactory;
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

public class FinishSyncLogic {
    public static void onFinishSync(){
        try {
            SyncLog newSyncLog = new SyncLog();
            newSyncLog.setResult("ok");
            newSyncLog.setSyncTime(Convert.getSqlDateTimeFromCalendar());
            // The app version name is stored in the log's URL field.
            newSyncLog.setSyncUrl(DeviceInfoHelper.getVersionName());
            newSyncLog.setSyncType(SyncTypes.SYNC_GET_ALL.getId());
            newSyncLog.insertLogToDB();
            Visits.insertDoneVisits();
            QuestItems.deletePGQuestionsWithoutTTExtID();
            Steps.deleteStepsWithoutQ();
            Intent i = new Intent(RenbevioContext.getInstance().getContext(), StartActivity.class);
            // CLEAR_TOP removes activities above an existing StartActivity, and NEW_TASK lets the
            // start work from the stored context even if it is not an activity.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("userRenbevio", RenbevioContext.getInstance().getUserRenbevio());
            i.putExtra("fromSync", true);
            // Code 32 resets stages and steps and sets progress 2. Any other code marks that stage
            // done, then sets progress 2 only when the code is 1 and the version type is 2,
            // otherwise progress 1. Example: code 1 with type 1 gives progress 1.
            if (RenbevioContext.getInstance().getCodeOfSteps() == 32) {
                Stages.resetStages();
                //если стадии закрыты при полной синхронизации, удаляем все шаги
                Steps.resetAllSteps();
                Stages.markStageProgress(2);
                RenbevioContext.getInstance().setPanelByStage();
            } else {
                Stages.markStageDone(RenbevioContext.getInstance().getCodeOfSteps());
                RenbevioContext.getInstance().setPanelByStage();
                if (RenbevioContext.getInstance().getCodeOfSteps() != 1 || LocalSettings.getTypeVersion() != 2)
                    Stages.markStageProgress(1);
                else
                    Stages.markStageProgress(2);
            }
            SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(),
                    "sync_confirmed", true);

            // Both casts below require the context held by RenbevioContext to be a StartActivity. Any
            // other context throws after the new activity is already started.
            RenbevioContext.getInstance().getContext().startActivity(i);
            ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().shouldStop();
            DialogsFactory.onAppExit((StartActivity) RenbevioContext.getInstance().getContext());
        }catch (Exception e){
            ErrorHandler.catchError(e);
        }
    }
}
