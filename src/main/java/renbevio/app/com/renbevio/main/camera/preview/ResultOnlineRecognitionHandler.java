/*
 * Static helpers that take an online-recognition result message, fetch its result file by URL, and
 * record recognized products and per-file status codes through Files and ResultOnlineRecognition.
 * A SharedStorage counter of outstanding result requests drives progress. Each matching result
 * lowers it by one, and at zero the recognition session is closed and the final outcome stored.
 * Every outcome is announced by a broadcast carrying a ResultRecognitionBroadcastReceiver result
 * type, and notifications tied to the triggering intent are cancelled.
 */
package renbevio.app.com.renbevio.main.camera.preview;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.service.notification.StatusBarNotification;

import com.google.gson.Gson;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ResultOnlineRecognition;
import renbevio.app.com.renbevio.main.camera.preview.PicturePreviewViewModel.ResultRecognitionBroadcastReceiver;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.net.URLDecoder;
import java.util.List;

import org.json.JSONObject;

public class ResultOnlineRecognitionHandler {

    /**
     * Writes the status to each photo's database row; statuses 3, 7 and 4 also end the session.
     * Exceptions are swallowed, so a failed update skips the remaining photos and the session
     * clear.
     */
    public static void setStatusOnlineRecognition(Context context, List<CameraResult> cameraResultList, int statusRecognition) {
        try {
            for (CameraResult cameraResult : cameraResultList) Files.updateFileStatusRecognitionFromDbByUrl(cameraResult.getPhotoName(), statusRecognition);
            if (statusRecognition==3||statusRecognition==7||statusRecognition==4) clearRecognitionSession(context);
        }catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Same as the list version for one photo, but without a catch, so database exceptions reach
     * the caller.
     */
    public static void setStatusOnlineRecognitionForOnePhoto(Context context, CameraResult cameraResult, int statusRecognition) {
        Files.updateFileStatusRecognitionFromDbByUrl(cameraResult.getPhotoName(), statusRecognition);
        if (statusRecognition==3||statusRecognition==7||statusRecognition==4) clearRecognitionSession(context);
    }

    public static void handleResultOnlineRecognition(String dataResultString, Context context, Intent intent, final boolean isResultFromNotification) {

        String questPhotoId = null;
        // Read separately from the Gson parse; if the field is missing the id stays null, and no
        // path can then match it.
        try { questPhotoId = new JSONObject(dataResultString).getString("QuestPhotoId");
        } catch (Exception e) { e.printStackTrace(); }
        try {

            final String finalQuestPhotoId = questPhotoId;
            ResultOnlineRecognition.ResponseOnlineRecognition responseOnlineRecognition = new Gson().fromJson(dataResultString, ResultOnlineRecognition.ResponseOnlineRecognition.class);
            final boolean success = !responseOnlineRecognition.getResultUrl().isEmpty();
            if(success){
                // The result URL is percent-encoded in the message and decoded as UTF-8 before
                // loading.
                String decodeUrlLink = URLDecoder.decode(responseOnlineRecognition.getResultUrl(), "UTF-8");
                // The downloaded file is read as a string; the listener, not this method, applies
                // the outcome.
                FileLoader.with( context )
                        .load( decodeUrlLink )
                        .asString(new FileRequestListener<String>() {
                            @Override
                            public void onLoad(FileLoadRequest request, FileResponse<String> response) {
                                setResultsOfRecognition(context, finalQuestPhotoId, response, intent);
                            }
                            @Override
                            public void onError(FileLoadRequest request, Throwable t) {
                                // Error handling depends on whether a wait deadline is still
                                // stored and whether the message came from a notification.
                                long alreadyWaitOnlineRecognition = SharedStorage.getLong(context, "time_finish_wait_online_recognition", 0);
                                if (isResultFromNotification){
                                    removeNotifications(context, intent);
                                    List<String> pathList = Files.getFilesByNewRecognitionSession();
                                    if (alreadyWaitOnlineRecognition != 0){
                                        // From a notification during an active wait: every file in
                                        // the new session gets status 7, the session is cleared
                                        // and an error result is broadcast.
                                        for (String path : pathList) Files.updateFileStatusRecognitionFromDbByUrl(path, 7);
                                        clearRecognitionSession(context);
                                        context.sendBroadcast(new Intent("renbevio.com.renbevio.main.ResultRecognitionBroadcastReceiver").putExtra("type_result", ResultRecognitionBroadcastReceiver.TYPE_RESULT_ERROR));
                                    } else {
                                        // From a notification after the wait ended: files get
                                        // status 3, the dialog flag is set to 2 and a limit-time
                                        // result is broadcast; the session is not cleared here.
                                        for (String path : pathList) Files.updateFileStatusRecognitionFromDbByUrl(path, 3);
                                        SharedStorage.setLong(context, "online_recognition_need_preview_result_dialog", 2);
                                        context.sendBroadcast(new Intent("renbevio.com.renbevio.main.ResultRecognitionBroadcastReceiver").putExtra("type_result", ResultRecognitionBroadcastReceiver.TYPE_RESULT_LIMIT_TIME));
                                    }
                                } else if (alreadyWaitOnlineRecognition == 0){
                                    List<String> pathList = Files.getFilesByNewRecognitionSession();
                                    for (String path : pathList) Files.updateFileStatusRecognitionFromDbByUrl(path, 3);
                                    SharedStorage.setLong(context, "online_recognition_need_preview_result_dialog", 2);
                                    context.sendBroadcast(new Intent("renbevio.com.renbevio.main.ResultRecognitionBroadcastReceiver").putExtra("type_result", ResultRecognitionBroadcastReceiver.TYPE_RESULT_LIMIT_TIME));
                                }
                            }
                        });
            }
            else setResultsOfRecognition(context, questPhotoId, null, intent);

        }catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Returns at once when no requests are outstanding, so results arriving after the counter
     * reaches zero change nothing, broadcast nothing and leave notifications alone.
     */
    public static void setResultsOfRecognition(Context context, String questPhotoId, FileResponse<String> response, Intent intent){

        final int yesResultOnlineRecognition = 1;

        int requestsCount = SharedStorage.getInteger(context, "online_recognition_get_result_requests_count", 0);

        if (requestsCount <= 0) return;

        // Candidates are files with status 1; a file matches when the JPG name taken from its path
        // equals questPhotoId.
        List<String> pathListWaitOnlineRecognition = Files.getFilesByStatusOnlineRecognition(yesResultOnlineRecognition);

        if (response != null) {

            ResultOnlineRecognition.ResponseOnlineRecognitionContent responseOnlineRecognitionContent =
                    new Gson().fromJson(response.getBody(), ResultOnlineRecognition.ResponseOnlineRecognitionContent.class);

            boolean isReceivedAnyOnlineRecognitionResult = false;

            for (String path : pathListWaitOnlineRecognition) {
                if (FileUtils.getFileNameJPGFromURL(path).equals(questPhotoId)) {
                    // Stores every recognized product for the matched file, then writes status 2
                    // followed by 6, leaving 6 in the row.
                    for (ResultOnlineRecognition resultOnlineRecognition : responseOnlineRecognitionContent.getResultList()) ResultOnlineRecognition.insertNewResultOnlineRecognition(path, resultOnlineRecognition);
                    Files.updateFileStatusRecognitionFromDbByUrl(path, 2);
                    Files.updateFileStatusRecognitionFromDbByUrl(path, 6);
                    isReceivedAnyOnlineRecognitionResult = true;
                }
            }

            // Decrements once per call, not per matched path, and only if something matched: count
            // 3 with two matching paths becomes 2.
            if (isReceivedAnyOnlineRecognitionResult) SharedStorage.setInteger(context, "online_recognition_get_result_requests_count", requestsCount - 1);

        } else {

            boolean isReceivedAnyOnlineRecognitionResult = false;

            for (String path : pathListWaitOnlineRecognition) {
                if (FileUtils.getFileNameJPGFromURL(path).equals(questPhotoId)) {
                    // Without a downloaded response, matching files get status 5 and still count
                    // down.
                    Files.updateFileStatusRecognitionFromDbByUrl(path, 5);
                    isReceivedAnyOnlineRecognitionResult = true;
                }
            }

            if (isReceivedAnyOnlineRecognitionResult) SharedStorage.setInteger(context, "online_recognition_get_result_requests_count", requestsCount - 1);

        }

        // Re-read so the check below sees the decrement just made.
        int requestsLeft = SharedStorage.getInteger(context, "online_recognition_get_result_requests_count", 0);

        int recognitionResultType = ResultRecognitionBroadcastReceiver.TYPE_RESULT_FINISH;

        // At zero the session ends. Found products set the need-set-results flag; otherwise the
        // result is EMPTY and the dialog flag becomes 3. Session files are then closed, the wait
        // deadline cleared and the result type stored for the preview.
        if (requestsLeft <= 0) {
            if (ResultOnlineRecognition.getAllProductsByRec().size() > 0) {
                SharedStorage.setLong(context, "online_recognition_need_set_results", 1);
            } else {
                recognitionResultType = ResultRecognitionBroadcastReceiver.TYPE_RESULT_EMPTY; // no objects found
                SharedStorage.setLong(context, "online_recognition_need_preview_result_dialog", 3);
            }
            Files.closeFilesNewRecognitionSession();
            SharedStorage.setLong(context, "time_finish_wait_online_recognition", 0);
            SharedStorage.setInteger(context, "online_recognition_need_preview_result", recognitionResultType);
        } else recognitionResultType = ResultRecognitionBroadcastReceiver.TYPE_RESULT_FINISH_ONE_STEP; // requests still pending

        // Sent whenever the counter was positive on entry, even if nothing matched; the type then
        // depends only on the remaining count.
        context.sendBroadcast(new Intent("renbevio.com.renbevio.main.ResultRecognitionBroadcastReceiver").putExtra("type_result", recognitionResultType));

        // Cancels notifications only when a triggering intent was passed.
        removeNotifications(context, intent);

    }

    /**
     * Nothing happens without an intent. The tag comes from the "gcm.notification.tag" extra, and
     * the delayed work runs on the calling thread's Looper, which it needs.
     */
    public static void removeNotifications(Context mContext, Intent intent){

        if(intent!=null){
            final NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            final String tag = intent.getExtras().getString("gcm.notification.tag");
            // After 1 second, cancels id 1000 and every active notification carrying the same tag.
            // Active notifications can only be listed from API 23, so older devices cancel only id
            // 1000.
            new Handler().postDelayed(() -> {
                notificationManager.cancel(1000);
                StatusBarNotification[] notifications = new StatusBarNotification[0];
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)  notifications = notificationManager.getActiveNotifications();
                for (StatusBarNotification notification : notifications) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 && notification.getTag()!=null && notification.getTag().equals(tag)) {
                    notificationManager.cancel(notification.getTag(), notification.getId());
                }
                }
            }, 1000);
            // Repeats the same pass at 3 seconds, so a matching notification that is still shown
            // then is removed as well.
            new Handler().postDelayed(() -> {
                notificationManager.cancel(1000);
                StatusBarNotification[] notifications = new StatusBarNotification[0];
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)  notifications = notificationManager.getActiveNotifications();
                for (StatusBarNotification notification : notifications) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 && notification.getTag()!=null && notification.getTag().equals(tag)) {
                        notificationManager.cancel(notification.getTag(), notification.getId());
                    }
                }
            }, 3000);
        }

    }

    public static PendingIntent getPendingIntentShowWaitOnlineRecognition(Context mContext){
        // Opens PicturePreviewActivity in its waiting-for-recognition mode; FLAG_ONE_SHOT lets the
        // intent be sent only once.
        return PendingIntent.getActivity(mContext, 0, new Intent(mContext, PicturePreviewActivity.class).putExtra("picture_preview_wait_online_recognition", true) , PendingIntent.FLAG_ONE_SHOT);
    }

    /**
     * Zeroing the counter makes setResultsOfRecognition ignore later results, and turning the
     * scheduler flag off stops LimitOnlineRecognitionReceiver from replaying; the wait deadline is
     * left as it is.
     */
    public static void clearRecognitionSession(Context context) {

        SharedStorage.setInteger(context, "online_recognition_get_result_requests_count", 0);
        ResultOnlineRecognition.deleteNewRecognitionProducts();
        Files.closeFilesNewRecognitionSession();
        SharedStorage.setBoolean(context, "online_recognition_get_result_state_scheduler", false);

    }
}
