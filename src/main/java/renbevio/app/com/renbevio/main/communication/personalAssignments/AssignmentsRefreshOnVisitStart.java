/*
 * Pushes pending assignments to the server and then pulls the assignments for one or many trade
 * points into the local database. Both entry points do nothing in guide mode and run
 * AssignmentsSendAllWithFiles first. Only when that finishes does getObjectsAndInsertInDb post the
 * trade point ids, store the returned assignments, reload the steps screen if it shows them, and
 * refresh their files. The all-points path also drives shared state in RenbevioContext: it sets
 * the background-sync flag and moves the progress dialog to 33 and 66 before dismissing it.
 * handleErrorState clears the flag and closes the dialog with a toast for the failed step.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.ArrayList;

import org.springframework.http.HttpMethod;

public class AssignmentsRefreshOnVisitStart {
    /**
     * These step codes choose which toast handleErrorState shows. STEP_DEFAULT closes the dialog
     * without a message.
     */
    private static final int STEP_DEFAULT = 0;
    private static final int STEP_SEND = 1;
    private static final int STEP_RECEIVE = 2;

    /**
     * Refreshes only the current point of sale. Any error here is just printed, with no toast and
     * no change to the progress dialog.
     */
    public static void runSendAndGetPA(final StartActivity activity) {
        if (!SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "guide_mode", false))
            (new AssignmentsSendAllWithFiles()).sendNewAndEditedAssignments(new RequestCallBackListener() {
                @Override
                public void onSendFinish(int countSend) {

                    try {
                        ArrayList<String> currentPointId = new ArrayList<>();
                        // The server takes a list of ids, so the single point's ExtID is wrapped
                        // in a one-element list.
                        currentPointId.add(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
                        getObjectsAndInsertInDb(currentPointId, activity, AssignmentsSQLUtils.getUrlForAssignmentsGetBySalePoints());
                    } catch (Exception ex) {
                        ex.printStackTrace();


                    }
                }

                @Override
                public void onSendError(Exception ex) {
                    ex.printStackTrace();

                }
            },true);
    }

    public static void runSendAndGetPAInAllPoints(final StartActivity parentActivity) {
        if (!SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "guide_mode", false)) {
            // Set before sending. Each ending of the run clears it again, either in the fetch's
            // success handler or in handleErrorState.
            RenbevioContext.getInstance().setPABackgroundSynchronization(true);
            (new AssignmentsSendAllWithFiles()).sendNewAndEditedAssignments(new RequestCallBackListener() {
                @Override
                public void onSendFinish(int countSend) {

                    try {
                        ArrayList<String> currentPointId;
                        // The setting decides whether assignments come for every sale point or
                        // only for the points on the route.
                        if(LocalSettings.isEnablePaFromAllPoints())
                        {
                            currentPointId = SalerRoutes.getAllPointsIds(); // sale points
                        }
                        else
                        {
                            currentPointId =  SalerRoutes.getAllPointsRouteIds(); // rout points
                        }

                        if(RenbevioContext.getInstance().getProgressPABackgroundDialog() !=null &&
                                RenbevioContext.getInstance().getProgressPABackgroundDialog().isShowing()) {
                            // Progress advances only when a dialog exists and is showing, so a run
                            // without a dialog updates nothing here.
                            RenbevioContext.getInstance().getProgressPABackgroundDialog().setProgress(33);
                        }

                        getObjectsAndInsertInDb(currentPointId, parentActivity, AssignmentsSQLUtils.getUrlForAssignmentsGetBySalePoints());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        handleErrorState(STEP_DEFAULT);
                    }
                }

                @Override
                public void onSendError(Exception ex) {
                    ex.printStackTrace();
                    handleErrorState(STEP_SEND);
                }
            },true);
        }
    }

    /**
     * postValue becomes the request body. The activity's SpiceManager is started here first if it
     * is not running yet.
     */
    private static void getObjectsAndInsertInDb(Object postValue, final StartActivity parentActivity, final String url) {
        try {
            SuperRequest< PersonalAssignment.PersonalAssignmentsList > request = new SuperRequest<PersonalAssignment.PersonalAssignmentsList>(null, HttpMethod.POST,  PersonalAssignment.PersonalAssignmentsList.class, url, null, postValue);

            SpiceManager spiceManager = parentActivity.getSpiceManager();

            if (spiceManager != null) {
                try {
                    if (!spiceManager.isStarted())
                        spiceManager.start(parentActivity);
                } catch (Exception ex) { ex.printStackTrace(); }
            }

            if(spiceManager !=null){
                spiceManager.execute(request, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L, new SpiceResponse<PersonalAssignment.PersonalAssignmentsList>() {

                    @Override
                    public void onRequestSuccess(final PersonalAssignment.PersonalAssignmentsList data) {

                        try {
                            // Empty data or a failed insert skips the reload and the file refresh.
                            // The run still counts as finished below, with no error toast.
                            if (!data.isEmpty() && AssignmentsSQLUtils.insert_PersonalAssignments_JSON_to_Db(data)) {
                                if (RenbevioContext.getInstance().getStepsFragment()!= null
                                        &&  RenbevioContext.getInstance().getStepsFragment().getAdapter().isContainPAStep()) {//если есть шаг персональных заданий то перегружаем его
                                    RenbevioContext.getInstance().getStepsFragment().refreshSteps();
                                }

                                // The file refresh is posted to the main thread 100 ms later
                                // instead of running inside this callback.
                                Handler h = new Handler(Looper.getMainLooper());

                                h.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        FilesPersAssignment.refreshPaCreteFiles(data);
                                    }
                                }, 100L);
                            }
                            // Success always clears the flag and drops the stored dialog, so a
                            // later run starts without one.
                            RenbevioContext.getInstance().setPABackgroundSynchronization(false);
                            if(RenbevioContext.getInstance().getProgressPABackgroundDialog() !=null && RenbevioContext.getInstance().getProgressPABackgroundDialog().isShowing())
                            {
                                // 66 marks the fetch as done, and the dialog is then dismissed at
                                // once.
                                RenbevioContext.getInstance().getProgressPABackgroundDialog().setProgress(66);
                                RenbevioContext.getInstance().getProgressPABackgroundDialog().dismiss();
                            }
                            RenbevioContext.getInstance().setProgressPABackgroundDialog(null);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            handleErrorState(STEP_DEFAULT);
                        }
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        super.onRequestFailure(spiceException);

                        Log.e("Error", spiceException.toString());

                        handleErrorState(STEP_RECEIVE);

                    }
                });
            } else {
                // Without a SpiceManager the fetch cannot run, so this is treated as a receive
                // failure.
                handleErrorState(STEP_RECEIVE);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            handleErrorState(STEP_DEFAULT);
        }
    }

    /**
     * The flag is cleared on every call. The dialog is dismissed and the toast shown only when a
     * dialog is showing, so a run started without a dialog ends with no message.
     */
    private static void handleErrorState(int step){
        RenbevioContext.getInstance().setPABackgroundSynchronization(false);
        if( RenbevioContext.getInstance().getProgressPABackgroundDialog() !=null &&  RenbevioContext.getInstance().getProgressPABackgroundDialog().isShowing())
        {
            RenbevioContext.getInstance().getProgressPABackgroundDialog().dismiss();
            switch (step){
                case STEP_DEFAULT:
                    break;
                case STEP_SEND:
                    Toast.makeText( RenbevioContext.getInstance().getContext(),  RenbevioContext.getInstance().getContext().getString(R.string.error_send_tasks),Toast.LENGTH_LONG).show();
                    break;
                case STEP_RECEIVE:
                    Toast.makeText( RenbevioContext.getInstance().getContext(),  RenbevioContext.getInstance().getContext().getString(R.string.error_task_recive),Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }
}
