/*
 * Keeps the app-wide session state in one lazily created shared instance: the user, the current
 * and temporary client, point of sale and visit, step and stage progress, timers, sync logger and
 * fragment navigation. Stage progress is a position in a fixed list of stage codes 1, 2, 8 and 32.
 * initStages() builds that list, initStagesFromDb() picks the position from the Stages table, and
 * restoreStageByID() rebuilds the visit and screen for it. The moveTo methods step the position
 * later. Several getters load missing values on demand from the active visit, the settings or the
 * database.
 */
package renbevio.app.com.renbevio.main.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment;
import renbevio.app.com.renbevio.main.activities.fragments.StepsFragment;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLogger;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.dialogs.DialogsFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class RenbevioContext {
    /**
     * Static, so it outlives reinit(). Until setRenbevioFragmentManager() supplies it,
     * showFragment() does nothing and checkActiveVisitExists() ends in its catch.
     */
    private static FragmentManager renbevioFragmentManager;

    private Context context = null;
    private UserRenbevio userRenbevio = null;

    /**
     * Maps stage ID to name. initStagesFromDb() fills it and getStageName() reads it, returning
     * null for an ID that was not loaded.
     */
    private final Map<Integer, String> mapStages = new HashMap<>();
    /**
     * A position in stages, not a stage code; codeOfSteps holds the code at that position, e.g.
     * position 2 gives code 8.
     */
    private int stage = 0;

    /**
     * Null until initStages() runs. The moveTo methods build it on demand, but restoreStageByID()
     * does not.
     */
    private LinkedList<Integer> stages;

    private String step = "";
    private int codeOfSteps = 0;
    private StepsFragment stepsFragment;

    public String curItemExtId = "";
    public String prevItemExtId = "";
    /**
     * Index of the current step in the steps adapter, set by saveCurrentStepView() and read by the
     * step done, not-done and current-step methods.
     */
    private int pos;

    private static RenbevioContext renbevioContext;

    private Clients current_client = null;
    private PointsOfSale currentPointOfSale = null;
    private Visits current_visit = null;
    private Clients temp_client = null;
    private PointsOfSale temp_point = null;
    private Visits temp_visit = null;
    private DataGrid.CellStyleCollection cellStyles = null;
    private Timer visitTimer;
    private List<PointsOfSale> selectedAdr;

    private String tokenForAzureForBlob;

    private String tokenForAzureAssignForBlob;
    private String tokenForAzureOnlineRecogForBlob;

    private CountDownTimer timerVis;

    private boolean isLoadActivityOpen = false; // Открыто ли окно загрузки

    private SyncLogger activeSync; // текущая активная синхронизация

    // Для фоновой синхронизации PA
    private boolean isPABackgroundSynchronization = false;
    private MaterialDialog progressPABackgroundDialog = null;


    public RenbevioContext(){
    }

    /**
     * If no point is cached, one is derived from the current visit's point ID. getCurrentVisit()
     * may itself load the active visit when the step code is 8. Returns null when neither exists.
     */
    public PointsOfSale getCurrentPointOfSale() {
        if(this.currentPointOfSale == null)
        {
            Visits currentVisit = getCurrentVisit();
            if(currentVisit != null && currentVisit.getTtExtId() != null) {
                setCurrentPointOfSale(new PointsOfSale(currentVisit.getTtExtId()));
            }
        }
        return currentPointOfSale;
    }

    public void setCurrentPointOfSale(PointsOfSale currentPoint) {
        this.currentPointOfSale = currentPoint;
    }

    public Clients getCurrent_client() {
        return current_client;
    }

    /**
     * Replaces the shared instance, dropping its session state. Static fields such as the fragment
     * manager and the YES/NO strings keep their values, and callers holding the old instance keep
     * seeing it.
     */
    public static void reinit(){
        renbevioContext = new RenbevioContext();
    }

    public void clearAzureKeys(){
        tokenForAzureForBlob = null;
        tokenForAzureAssignForBlob = null;
        tokenForAzureOnlineRecogForBlob = null;
    }

    public void setCurrent_client(Clients current_client) {
        this.current_client = current_client;
    }

    public Visits getCurrentVisit() {
        // Checks the shared instance's step code, not this one's. The active visit is loaded only
        // at code 8 while nothing is cached; in other stages a null visit stays null.
        if(RenbevioContext.getInstance().getCodeOfSteps() == 8) {
            if(current_visit == null) {
                Visits visit = Visits.getActiveVisit();
                if(visit != null) {
                    // The point is set here too, so getCurrentPointOfSale() need not derive it.
                    setCurrent_visit(visit);
                    setCurrentPointOfSale(new PointsOfSale(visit.getTtExtId()));
                }
            }
        }

        return current_visit;
    }

    public void setCurrent_visit(Visits current_visit) {
        this.current_visit = current_visit;
    }

    /**
     * The new visit becomes current before it is saved, so it stays current even when
     * saveVisitInDB() returns false.
     */
    public boolean startVisit(PointsOfSale point, ArrayList<Integer> visitTypes){
        Visits visit = new Visits(point, visitTypes, false);
        current_visit = visit;
        return Visits.saveVisitInDB(visit);
    }

    public static FragmentManager getRenbevioFragmentManager() {
        return renbevioFragmentManager;
    }

    /**
     * typeCommit picks the commit style: 1 allows state loss, 3 commits now, 4 commits now and
     * allows state loss, and any other value uses a plain commit(). Nothing happens before
     * setRenbevioFragmentManager() has been called.
     */
    public static void showFragment(int containerViewId, Fragment fragment, String fragmentTag, int typeCommit) {
        // For version type 2 the route screen is replaced by the load activity
        if (fragment instanceof RouteFragment && LocalSettings.getTypeVersion() == 2) {
            // Sets the last stage code, 32, before handing over to LoadActivity. The context given
            // to setContext() must be an Activity for the launch with request code 999.
            getInstance().setCodeOfSteps(32);
            Intent intent = new Intent(getInstance().getContext(), LoadActivity.class);
            intent.putExtra("load_activity_upload", LoadActivity.TYPE_UPLOAD_WITH_DASBOARD);
            ((Activity)getInstance().getContext()).startActivityForResult(intent, 999);
        } else if(renbevioFragmentManager!= null) {
            switch (typeCommit) {
                case 1:
                    renbevioFragmentManager.beginTransaction().replace(containerViewId, fragment, fragmentTag).commitAllowingStateLoss();
                    break;
                case 3:
                    renbevioFragmentManager.beginTransaction().replace(containerViewId, fragment, fragmentTag).commitNow();
                    break;
                case 4:
                    renbevioFragmentManager.beginTransaction().replace(containerViewId, fragment, fragmentTag).commitNowAllowingStateLoss();
                    break;
                default:
                    renbevioFragmentManager.beginTransaction().replace(containerViewId, fragment, fragmentTag).commit();
                    break;
            }
        }
    }

    public static void setRenbevioFragmentManager(FragmentManager renbevioFragmentManager) {
        RenbevioContext.renbevioFragmentManager = renbevioFragmentManager;
    }

    /**
     * Built and loaded from the database once, then cached for the life of this instance.
     */
    public DataGrid.CellStyleCollection getStyles(){
        if(this.cellStyles == null) {
            this.cellStyles = new DataGrid.CellStyleCollection();
            this.cellStyles.loadFromDatabase();
        }

        return this.cellStyles;
    }

    /**
     * Created on the first call; reinit() replaces it.
     */
    public static RenbevioContext getInstance(){
        if(renbevioContext == null) {
            renbevioContext = new RenbevioContext();
        }

        return renbevioContext;
    }

    public Context getContext() {
        return context;
    }

    /**
     * context must not be null, because it is used at once to fill the static YES, NO and
     * AUTO_COMMENT strings. Those strings stay null until the first call.
     */
    public void setContext(Context context) {
        this.context = context;
        NO = context.getResources().getString(R.string.no_key);
        YES = context.getResources().getString(R.string.yes_key);
        AUTO_COMMENT = context.getResources().getString(R.string.auto_answer);
    }

    public static String NO = null;
    public static String YES = null;
    public static String AUTO_COMMENT = null;

    public static LocalSettings getSettings(){
        return LocalSettings.getInstance();
    }

    public StepsFragment getStepsFragment() {
        return stepsFragment;
    }

    public void setStepsFragment(StepsFragment stepsFragment) {
        this.stepsFragment = stepsFragment;
    }

    public void saveCurrentStepView(int position) {
        pos = position;
    }

    public int getCodeOfSteps() {
        return codeOfSteps;
    }

    public void setCodeOfSteps(int codeOfSteps) {
        this.codeOfSteps = codeOfSteps;
    }

    /**
     * pos returns to 0 only when marking succeeds or no steps fragment exists.
     * setCurrentStepNotDone() never resets it, and adapter failures are printed and ignored.
     */
    public void setCurrentStepDone() {
        try {
            if (getStepsFragment() != null) {
                getStepsFragment().getAdapter().setStepDone(pos); // выполнили шаг
            }
            pos = 0;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setCurrentStepNotDone() {
        try {
            if (getStepsFragment() != null) {
                getStepsFragment().getAdapter().setStepStateNotDone(pos); // шаг не выполнен
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null when no steps fragment exists or the lookup throws, e.g. when pos is past the
     * end of the step list.
     */
    public StepDrawerItem getCurrentStep() {
        try {
            if (getStepsFragment() != null) {
               return (StepDrawerItem) getStepsFragment().getAdapter().getStepList().get(pos);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * The context must be a StartActivity; a failed cast is caught and printed.
     */
    public void setPanelByStage(){
        try {
            DialogsFactory.setTopControlPanel((StartActivity) RenbevioContext.getInstance().getContext());
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Fixed order of stage codes: positions 0 to 3 map to 1, 2, 8 and 32. initStagesFromDb() uses
     * its row index, counted in ID order with IDs 4 and 16 left out, as a position in this list.
     */
    public void initStages() {
        stages = new LinkedList<>();
        stages.addLast(1);
        stages.addLast(2);
        stages.addLast(8);
        stages.addLast(32);
    }

    public void initStagesFromDb() {
        Cursor resultSet = Db.getInstance().selectSQL("SELECT ID, Name, Done, InProgress FROM Stages WHERE ID IS NOT '4' AND ID IS NOT '16' ORDER BY ID ");
        if (resultSet != null) {
            try {
                if (resultSet.getCount() > 0) {
                    int keyColumn = resultSet.getColumnIndex("ID");
                    int valColumn = resultSet.getColumnIndex("Name");
                    int doneColumn = resultSet.getColumnIndex("Done");
                    int activeColumn = resultSet.getColumnIndex("InProgress");

                    // The last row that is either done or in progress wins. Example: rows 1 and 2
                    // done, row 8 in progress and row 32 neither gives stage 2, so
                    // restoreStageByID() sets code 8.
                    for (int i = 0; i < resultSet.getCount(); i++) {
                        resultSet.moveToPosition(i);
                        mapStages.put(resultSet.getInt(keyColumn), resultSet.getString(valColumn));
                        //noinspection ConstantConditions
                        if (resultSet.getInt(doneColumn) == 1)
                           stage = i;
                        //noinspection ConstantConditions
                        if (resultSet.getInt(doneColumn) != 1 && resultSet.getInt(activeColumn) == 1)
                            stage = i;
                    }
                }
            } catch (Exception ex) {
                ErrorHandler.catchError("Exception", ex);
            } finally {
                resultSet.close();
            }
            // Runs after the cursor is closed, even when the query returned no rows; the previous
            // position is then kept, 0 by default, giving code 1. stages must already be built by
            // initStages(), otherwise the lookup throws and the error dialog shows.
            restoreStageByID();
        }
    }

    /**
     * Rebuilds state for the chosen stage. At code 8 it restores the active visit and its point
     * from the saved tt_extID and id_route settings. With no active visit, it instead resets stage
     * 8 and its steps and falls back to the route stage, code 2. At code 2, an active visit is
     * passed on to checkActiveVisitExists(). Other codes only set codeOfSteps. Any exception shows
     * an error dialog and is logged.
     */
    private void restoreStageByID(){
        try{
            getInstance().setCodeOfSteps(stages.get(stage));
            // This local shadows the field: it holds the stage code, while this.stage holds the
            // position.
            int stage = stages.get(this.stage);
            Visits activeVisit = Visits.getActiveVisit();
            if(stage == 8) {
                if (activeVisit != null){
                    // -1 is used when no route position was saved; a non-numeric saved value
                    // throws into the catch below.
                    activeVisit.setIdInRoute(Integer.valueOf(getSettings().getStringSyncPreference("id_route", "-1")));
                    setCurrent_visit(activeVisit);
                    setCurrentPointOfSale(new PointsOfSale(getSettings().getStringSyncPreference("tt_extID", ""),
                            Integer.parseInt(getSettings().getStringSyncPreference("id_route", "-1") )));

                } else {
                    Stages.markStageNotDone(8);
                    Steps.resetStepsByStage(8);
                    getInstance().moveToRouteStage();
                }
            } else if (stage == 2){
                if (activeVisit != null){
                    checkActiveVisitExists(activeVisit);
                }
            }
        } catch (Exception exc){
            CustomDialog.show(getInstance().getContext(), "Error",
                    "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0432\u0432\u043e\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0438 \u0441\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u044f");
            ErrorHandler.catchError("Error tryRestoreActivePoint", exc);
        }
    }

    /**
     * Unlike getCurrentVisit(), this restores the active visit whatever the current step code is;
     * failures are only printed.
     */
    public void tryRestoreActivePoint(){
        try{
            Visits activeVisit = Visits.getActiveVisit();
            if (activeVisit != null){
                setCurrent_visit(activeVisit);
                setCurrentPointOfSale(new PointsOfSale(activeVisit.getTtExtId()));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Enters the visit stage for a visit that is already active. It advances one position (code 2
     * to 8) and saves the point ID and route position that restoreStageByID() reads back on a
     * later start. It then marks the new stage in progress, clears the whole back stack and shows
     * the steps screen. Errors go to ErrorHandler, which also reports them to Crashlytics.
     */
    public void checkActiveVisitExists(Visits activeVisit){
        if (activeVisit != null){
            try{
                setCurrent_visit(activeVisit);
                PointsOfSale psNew = new PointsOfSale(activeVisit.getTtExtId());
                setCurrentPointOfSale(psNew);
                getInstance().moveToNextStage();
                getSettings().setStringSyncPreference("tt_extID", psNew.getExtID());
                getSettings().setStringSyncPreference("id_route", String.valueOf( psNew.getIdInRoute()));
                // Marks the code reached by moveToNextStage() above, i.e. 8 when coming from 2.
                Stages.markStageProgress(getInstance().getCodeOfSteps());
                try {
                    // A failed pop is ignored so the steps fragment still replaces the container.
                    getRenbevioFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
                getRenbevioFragmentManager().beginTransaction().replace(R.id.container_body,
                        StepsFragment.newInstance(),
                        "FRAGMENT_STEPS").commitAllowingStateLoss();
                getInstance().setPanelByStage();
            } catch (Exception e){
            ErrorHandler.catchError(e);
            }
        }
    }

    /**
     * There is no bound check, so from position 3 (code 32) the next call throws
     * IndexOutOfBoundsException. Example: position 1 (code 2) becomes position 2 (code 8).
     */
    public void moveToNextStage(){
        if (this.stages == null)
            initStages();

        this.stage += 1;
        getInstance().setCodeOfSteps(this.stages.get(this.stage));
    }

    /**
     * Always position 1, code 2.
     */
    public void moveToRouteStage(){
        if (this.stages == null)
            initStages();

        this.stage = 1;
        getInstance().setCodeOfSteps(this.stages.get(this.stage));
    }

    /**
     * Always position 0, code 1.
     */
    public void moveToPrepareRoute(){
        if (this.stages == null)
            initStages();

        this.stage = 0;
        getInstance().setCodeOfSteps(this.stages.get(this.stage));
    }

    public String getStageName(int key){
        return mapStages.get(key);
    }

    public String getCurStep() {
        return step;
    }

    public void setCurStep(String step) {
        this.step = step;
    }

    public UserRenbevio getUserRenbevio() {
        return userRenbevio;
    }

    public void setUserRenbevio(UserRenbevio userRenbevio) {
        this.userRenbevio = userRenbevio;
    }

    public Clients getTemp_client() {
        return temp_client;
    }

    public void setTemp_client(Clients temp_client) {
        this.temp_client = temp_client;
    }

    public PointsOfSale getTemp_address() {
        return temp_point;
    }

    public void setTemp_address(PointsOfSale temp_address) {
        this.temp_point = temp_address;
    }

    public Visits getTemp_visit() {
        return temp_visit;
    }

    public void setTemp_visit(Visits temp_visit) {
        this.temp_visit = temp_visit;
    }

    /**
     * Side effect: cancels the countdown timer but keeps its reference, then returns the visit
     * timer unchanged.
     */
    public Timer getVisitTimer() {
        if(this.timerVis != null){
            this.timerVis.cancel();
        }
        return visitTimer;
    }

    /**
     * Cancels any previous timer before replacing it; a failure while cancelling is ignored.
     * Passing null just stops the old timer.
     */
    public void setVisitTimer(Timer visitTime){
        try{
            if(this.visitTimer != null) {
                visitTimer.cancel();
                visitTimer = null;
            }
        }catch (Exception ex){

        }

        this.visitTimer = visitTime;
    }

    public List<PointsOfSale> getSelectedAdr() {
        return selectedAdr;
    }

    public void setSelectedAdr(List<PointsOfSale> selectedAdr) {
        this.selectedAdr = selectedAdr;
    }

    public CountDownTimer getTimerVisDown() {
        return timerVis;
    }

    /**
     * Same cancel-then-replace order as setVisitTimer(); null just cancels the old countdown.
     */
    public void setTimerVisDown(CountDownTimer timerV) {
        try{
            if(this.timerVis != null) {
                timerVis.cancel();
                timerVis = null;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        this.timerVis = timerV;
    }

    public String getTokenForAzureForBlob() {
        return tokenForAzureForBlob;
    }

    public void setTokenForAzureForBlob(String tokenForAzureForBlob) {
        this.tokenForAzureForBlob = tokenForAzureForBlob;
    }

    public String getTokenForAzureAssignForBlob() {
        return tokenForAzureAssignForBlob;
    }

    public void setTokenForAzureAssignForBlob(String tokenForAzureAssignForBlob) {
        this.tokenForAzureAssignForBlob = tokenForAzureAssignForBlob;
    }

    public String getTokenForAzureOnlineRecogForBlob() {
        return tokenForAzureOnlineRecogForBlob;
    }

    public void setTokenForAzureOnlineRecogForBlob(String tokenForAzureOnlineRecogForBlob) {
        this.tokenForAzureOnlineRecogForBlob = tokenForAzureOnlineRecogForBlob;
    }

    public SyncLogger getActiveSync() {
        return activeSync;
    }

    public boolean isLoadActivityOpen() {
        return isLoadActivityOpen;
    }

    public void setLoadActivityOpen(boolean loadActivityOpen) {
        isLoadActivityOpen = loadActivityOpen;
    }

    /**
     * Acts only when a sync is active and a context is set. It closes the sync log with a
     * user-cancel message, calls SyncLogger.sendSyncAllRecordAndMarkDb() and clears activeSync. An
     * exception also clears activeSync, so a repeated call does nothing.
     */
    public void sentCancelLoadByUser(){
        try {
            if (this.getActiveSync() != null && context != null) {
                this.getActiveSync().finishSyncLog(getContext(), "sync fail - sync cancel by USER", 0);
                SyncLogger.sendSyncAllRecordAndMarkDb();
                activeSync = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            activeSync = null;
        }
    }

    public void setActiveSync(SyncLogger activeSync) {
        this.activeSync = activeSync;
    }

    public boolean isPABackgroundSynchronization() {
        return isPABackgroundSynchronization;
    }

    public void setPABackgroundSynchronization(boolean PABackgroundSynchronization) {
        isPABackgroundSynchronization = PABackgroundSynchronization;
    }

    public MaterialDialog getProgressPABackgroundDialog() {
        return progressPABackgroundDialog;
    }

    public void setProgressPABackgroundDialog(MaterialDialog progressPABackgroundDialog) {
        this.progressPABackgroundDialog = progressPABackgroundDialog;
    }
}
