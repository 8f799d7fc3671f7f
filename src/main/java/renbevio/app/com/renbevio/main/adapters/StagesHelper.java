/*
 * Starts the screen or action for a visit step chosen from a StepDrawerItem, keyed on its quest
 * header ID and step ID. Each call first records the step as current in the RenbevioContext
 * singleton and opens a step log. Quest steps then go to startQuestByID, which picks a task,
 * reporting or supervisor activity by quest type; plain steps are switched on fixed step IDs. Some
 * branches mark the current step done at once, while others do not mark it here. Any exception is
 * caught and only printed.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.DebtorsActivity_v2;
import renbevio.app.com.renbevio.main.activities.PointsMenuInfoActivity;
import renbevio.app.com.renbevio.main.activities.RemnantsActivity;
import renbevio.app.com.renbevio.main.activities.RreturnsActivity;
import renbevio.app.com.renbevio.main.activities.SalesPointsActivity;
import renbevio.app.com.renbevio.main.activities.ShareActivity;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.distributing.OOSActivity;
import renbevio.app.com.renbevio.main.activities.distributing.ReportingActivity;
import renbevio.app.com.renbevio.main.activities.distributing.ReportingActivityGrid;
import renbevio.app.com.renbevio.main.activities.distributing.SupervizerActivity;
import renbevio.app.com.renbevio.main.activities.distributing.TasksOnVisitActivity;
import renbevio.app.com.renbevio.main.activities.fragments.ItemClientFragment;
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TasksActivity;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.helpers.ClientsH;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FakeEvent;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsLogs;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Twins;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.SynchronizationDialog;
import renbevio.app.com.renbevio.main.communication.updateVersion.GetVersionCode;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.dialogs.DialogsFactory;
import renbevio.app.com.renbevio.main.gps.GPSHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.GPS;

import java.util.concurrent.TimeUnit;

public class StagesHelper {

    /**
     * Quest type codes compared with StepDrawerItem.getQuestType() in startQuestByID.
     */
    private final static int QUEST_TYPE_PREPARE  = 1;
    public  final static int QUEST_TYPE_ACTION   = 2;
    public  final static int QUEST_TYPE_RESULTS  = 3;

    /**
     * Quest header IDs that get their own routing: OOS gets a dedicated activity, and PG changes
     * the choice of reporting activity.
     */
    public final static String QUEST_HEADER_PG = "0EBC83F2-DA7E-41AA-B59F-D852E9D88788";
    public final static String QUEST_HEADER_OOS = "76512E57-6AF8-4A99-AAA9-EF635186A616";

    /**
     * Step IDs matched against getStepId() in the plain-step switch. They are compile-time
     * constants, which a String switch needs for its case labels.
     */
    public final static String STEP_ORDER       = "CB8BE609-4D51-4344-A991-5D303482BB27";
    public final static String STEP_REMNANTS    = "DAB96424-1990-4E63-AE69-F2FC127A0E4C";
    public final static String STEP_RETURNS     = "61033852-5455-44F5-BD86-72A443784C80";
    public final static String STEP_TT_LIST     = "05C4BDEF-55DE-4506-9A90-22E7EDCB05F2";
    private final static String STEP_TT_INFO    = "A3419BEB-8560-4572-82F3-A16DB208DE91";
    private final static String STEP_CONTRACTS  = "52D3FF9B-60DC-4B7F-9C13-56F3BA2B8660";
    private final static String STEP_DEBS       = "04E0E1C1-07B7-4E69-833B-F2348D0D0E87";
    public final static String STEP_ASSIGNMENTS = "192FE79B-8E86-4317-9D63-7001DCB0F355";
    public final static String STEP_GPS         = "DD8758F4-91AF-443F-93F3-256EC1A20D57";
    public final static String STEP_FOR_GOODS_MODE         = "1192AB04-4C90-40B7-8D1C-F77335A41446";
    public final static String STEP_NEWS        = "1CFB90BD-0DAF-45CC-AD1D-2BEB99401F98";
    public final static String STEP_SHARE       = "CB24A62F-CCA5-4024-88E0-5AB516779DAD";
    public final static String STEP_SYNC        = "CFDDB347-D6C3-456C-81EB-EE186A2743A0";

    /**
     * Intent extra keys under which the started quest activities receive the header name, header
     * ID and urgency ID.
     */
    public final static String QUEST_HEADER_NAME = "QuestHeaderName";
    public final static String QUEST_HEADER_PARAMETER = "QuestHeaderID";
    public final static String QUEST_URG_ID = "QuestUrgID";

    public static void startStepByID(StepDrawerItem sdi)
    {
        try {
            // The current step is set and its log started before any branch runs, so even a step
            // whose branch throws has been recorded.
            RenbevioContext.getInstance().setCurStep(sdi.getStepId());
            StepsLogs.startLogStep(sdi.getStepId());
            // An empty header ID marks a plain step handled by the step-ID switch. A null ID
            // throws here and ends in the outer catch.
            if(!sdi.getQuestHeaderID().equals("")) {
                // Если это ООС, то запускаем специальную для этого активити
                if(sdi.getQuestHeaderID().equals(QUEST_HEADER_OOS)) {
                    Intent i = new Intent(RenbevioContext.getInstance().getContext(), OOSActivity.class);
                    i.putExtra(StagesHelper.QUEST_HEADER_PARAMETER, sdi.getQuestHeaderID());
                    RenbevioContext.getInstance().getContext().startActivity(i);
                } else {
                    startQuestByID(sdi);
                }
            } else
            {
                switch (sdi.getStepId()) {
                    // The step is marked done right after the debtors screen is launched, without
                    // waiting for any result.
                    case STEP_DEBS:
                            Intent i = new Intent(RenbevioContext.getInstance().getContext(), DebtorsActivity_v2.class);
                            RenbevioContext.getInstance().getContext().startActivity(i);
                            RenbevioContext.getInstance().setCurrentStepDone();
                        break;
                    case STEP_RETURNS:
                        // Returns need at least one client at the current point of sale. Without
                        // one, a dialog explains why and the step is marked done so it does not
                        // stay pending.
                        boolean isThereClients = ClientsH.haveClientsForTT(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
                        if(isThereClients) {
                            i = new Intent(RenbevioContext.getInstance().getContext(), RreturnsActivity.class);
                            RenbevioContext.getInstance().getContext().startActivity(i);
                        } else {
                            CustomDialog.show(RenbevioContext.getInstance().getContext(), RenbevioContext.getInstance().getContext().getString(R.string.cant_make_return), RenbevioContext.getInstance().getContext().getString(R.string.no_clients));
                            RenbevioContext.getInstance().setCurrentStepDone();
                        }
                        break;
                    case STEP_REMNANTS:
                        // Remnants and orders both need a default twin for the current point of
                        // sale. A null twin gets the same dialog and done handling as returns.
                        Twins defTwin = Twins.getDefaultTWIN(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
                        if(defTwin != null) {
                            i = new Intent(RenbevioContext.getInstance().getContext(), RemnantsActivity.class);
                            RenbevioContext.getInstance().getContext().startActivity(i);
                        } else {
                            CustomDialog.show(RenbevioContext.getInstance().getContext(), RenbevioContext.getInstance().getContext().getString(R.string.cant_check_remnants), RenbevioContext.getInstance().getContext().getString(R.string.no_clients));
                            RenbevioContext.getInstance().setCurrentStepDone();

                        }
                        break;
                    case STEP_TT_LIST:
                        i = new Intent(RenbevioContext.getInstance().getContext(), SalesPointsActivity.class);
                        RenbevioContext.getInstance().getContext().startActivity(i);
                        RenbevioContext.getInstance().setCurrentStepDone();
                        break;
                    case STEP_ORDER:
                        defTwin = Twins.getDefaultTWIN(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
                        if(defTwin != null) {
                            i = new Intent(RenbevioContext.getInstance().getContext(), OrderDocActivity.class);
                            RenbevioContext.getInstance().getContext().startActivity(i);
                        } else {
                            CustomDialog.show(RenbevioContext.getInstance().getContext(), RenbevioContext.getInstance().getContext().getString(R.string.cant_create_order), RenbevioContext.getInstance().getContext().getString(R.string.no_clients));
                            RenbevioContext.getInstance().setCurrentStepDone();
                        }
                        break;
                    case STEP_CONTRACTS:

                        // Contracts open as a fragment in the host's container_body rather than as
                        // an activity. fromMenu is false, and the step is not marked done here.
                        Bundle args = new Bundle();
                        args.putBoolean("fromMenu", false);
                        Fragment itemClientFrag = new ItemClientFragment();
                        itemClientFrag.setArguments(args);

                        RenbevioContext.getRenbevioFragmentManager().beginTransaction().replace(R.id.container_body, itemClientFrag, "CONTRACTS").commit();
                        break;
                    case STEP_ASSIGNMENTS:
                        // The task list opens filtered to the point and allows creating from the
                        // visit. This branch leaves the step's done state unchanged.
                        i = new Intent(RenbevioContext.getInstance().getContext(), TasksActivity.class);
                        i.putExtra("pointFilter", true);
                        i.putExtra("CreateFromVisit", true);
                        RenbevioContext.getInstance().getContext().startActivity(i);
                        break;
                    case STEP_TT_INFO:
                        i = new Intent(RenbevioContext.getInstance().getContext(), PointsMenuInfoActivity.class);
                        // The current point of sale is passed whole as an extra, so its type must
                        // be storable in an Intent.
                        i.putExtra("PointOfSaleItem", RenbevioContext.getInstance().getCurrentPointOfSale());
                        i.putExtra("OrderActive", false);
                        i.putExtra("FromVisit", true);
                        RenbevioContext.getInstance().getContext().startActivity(i);
                        RenbevioContext.getInstance().setCurrentStepDone();
                        break;
                    case STEP_GPS:
                        // GPS checking only runs when the fake-GPS validation passes; otherwise a
                        // warning toast is shown and a fake-GPS event is stored.
                        if(GPS.validateFakeGPS(RenbevioContext.getInstance().getContext())) {
                            SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext());
                            // The check time is read as a string preference with default 3 and
                            // parsed to an int. A non-numeric value throws and ends in the outer
                            // catch.
                            String pgsProgress = SP.getString(RenbevioContext.getInstance().getContext().getString(R.string.preference_key_gps), "3");
                            int checkTime = Integer.parseInt(pgsProgress);
                            GPSHelper.runGPSChecking(checkTime, true);
                        } else
                        {
                            Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.war_fake_gps, Toast.LENGTH_LONG).show();
                            FakeEvent.insertGPSFakeEvent(RenbevioContext.getInstance().getContext());
                        }
                        break;
                    case STEP_SHARE:
                        {
                            i = new Intent(RenbevioContext.getInstance().getContext(), ShareActivity.class);
                            RenbevioContext.getInstance().getContext().startActivity(i);
                            RenbevioContext.getInstance().setCurrentStepDone();
                        }
                        break;
                    case STEP_SYNC:
                    {
                        boolean timeFlag=false;
                        // flagStep is 1 only when getCodeOfSteps() is 1. Only in that mode can a
                        // recent sync block a new one.
                        int flagStep=RenbevioContext.getInstance().getCodeOfSteps()==1? 1:0;

                        // Without any sync log the difference defaults to exactly five minutes,
                        // which fails the less-than test below, so synchronization goes ahead.
                        long timeDiff = 300000L;
                        long timeLeft;
                        SyncLog lastDateSync = SyncLog.getLastDateSync();
                        if(lastDateSync!=null)
                        timeDiff = Convert.getLongTimeWithSettingsTrueTime() - Convert.getDateFromString(lastDateSync.getSyncTime()).getTimeInMillis();
                        String timeTemplate = RenbevioContext.getInstance().getContext().getString(R.string.sync_alredy) + " ";
                        timeLeft = timeDiff;
                        // Splits the elapsed time into minutes and leftover seconds for the
                        // template. For example, 150000 ms gives 2 minutes and 150 − 120 = 30
                        // seconds.
                        String timeFull = String.format(timeTemplate,
                                    TimeUnit.MILLISECONDS.toMinutes(timeLeft),
                                    TimeUnit.MILLISECONDS.toSeconds(timeLeft) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeLeft)));

                        // Less than five minutes since the last sync
                        if(timeDiff<(1000*60*5) && flagStep!=0)
                            timeFlag=true;

                        // When blocked, only the dialog with the elapsed time is shown; no sync or
                        // version check starts.
                        if (timeFlag)
                            DialogsFactory.syncTimeDialog(RenbevioContext.getInstance().getContext(), timeFull);
                        else
                        {
                            // The context is cast to StartActivity, so this branch only works when
                            // the singleton holds that activity; otherwise the cast throws into
                            // the outer catch. The version check only starts with a network.
                            SynchronizationDialog.createSynchronizationDialog((StartActivity) RenbevioContext.getInstance().getContext(), null);
                            if (NetworkUtilsKt.isNetworkAvailable(RenbevioContext.getInstance().getContext())) {
                                GetVersionCode getVersionCode = new    GetVersionCode(RenbevioContext.getInstance().getContext(), true, false, false);
                                getVersionCode.execute();
                            }
                        }
                    }
                        break;
                    // Any unknown step ID is simply marked done.
                    default: RenbevioContext.getInstance().setCurrentStepDone();
                        break;
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Routes a quest step by its quest type to the activity that shows it. Every route passes the
     * header ID and step name as extras. A type other than the three constants starts nothing.
     */
    private static void startQuestByID(StepDrawerItem sdi)
    {
        Intent i;
        switch (sdi.getQuestType())
        {
            case QUEST_TYPE_PREPARE:
                i = new Intent(RenbevioContext.getInstance().getContext(), TasksOnVisitActivity.class);
                i.putExtra(StagesHelper.QUEST_HEADER_PARAMETER, sdi.getQuestHeaderID());
                i.putExtra(StagesHelper.QUEST_HEADER_NAME, sdi.getStepName());
                RenbevioContext.getInstance().getContext().startActivity(i);
                break;
            case QUEST_TYPE_ACTION:
                // The header type is looked up from stored quest headers for this ID. For example,
                // type 4 with the PG header goes to ReportingActivity, while type 4 with any other
                // header goes to the grid.
                int headerTypeID = QuestHeaders.getHeaderTypeID(sdi.getQuestHeaderID());
                // Header types 16 and 8 (equipment) are checked before the PG header, so they win
                // even for the PG header ID; ReportingActivityGrid serves them.
                if(headerTypeID == 16 || headerTypeID == 8)
                {
                    i = new Intent(RenbevioContext.getInstance().getContext(), ReportingActivityGrid.class);
                } else if(sdi.getQuestHeaderID().equals(QUEST_HEADER_PG)) {
                    i = new Intent(RenbevioContext.getInstance().getContext(), ReportingActivity.class);
                } else {
                    i = new Intent(RenbevioContext.getInstance().getContext(), ReportingActivityGrid.class);
                }
                i.putExtra(StagesHelper.QUEST_HEADER_PARAMETER, sdi.getQuestHeaderID());
                i.putExtra(StagesHelper.QUEST_HEADER_NAME, sdi.getStepName());
                RenbevioContext.getInstance().getContext().startActivity(i);
                break;
            case QUEST_TYPE_RESULTS:
                // The schema name comes from the logged-in user and must be non-null for the
                // comparison.
                String schemaName = RenbevioContext.getInstance().getUserRenbevio().getSchemaName();
                // SupervizerActivity also serves the PG header of the listed schema names.
                if(sdi.getQuestHeaderID().equals(QUEST_HEADER_PG) && (schemaName.equals("u5") || schemaName.equals("u0") || schemaName.equals("u0stage"))) {
                    i = new Intent(RenbevioContext.getInstance().getContext(), SupervizerActivity.class);
                    i.putExtra(StagesHelper.QUEST_HEADER_PARAMETER, sdi.getQuestHeaderID());
                    i.putExtra(StagesHelper.QUEST_HEADER_NAME, sdi.getStepName());
                    RenbevioContext.getInstance().getContext().startActivity(i);
                } else
                {
                    i = new Intent(RenbevioContext.getInstance().getContext(), SupervizerActivity.class);
                    i.putExtra(StagesHelper.QUEST_HEADER_PARAMETER, sdi.getQuestHeaderID());
                    i.putExtra(StagesHelper.QUEST_HEADER_NAME, sdi.getStepName());
                    RenbevioContext.getInstance().getContext().startActivity(i);
                }
                break;
        }
    }
}
