package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.ShareActivity;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.adapters.StagesHelper;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.dataLayer.Db;

/** Share, a step of the visit: the checked questionnaire of the point goes out as text. */
public class ShareJobTest extends JobTestBase {

    @Test
    public void shareStepSendsTheCheckedQuestionnaireAsText() throws Exception {
        Db db = Db.getInstance();
        String today = Q.getSqlDayStart(new Date()), step = "INSERT INTO Steps (StepID, StageID, Name, QuestHeaderID, QuestType, IsObligatory, SortID) VALUES (?, 8, ?, ?, ?, 0, ?)";
        db.execSQL("INSERT INTO PointsOfSale (ExtID, Name, StreetAddress) VALUES (?, ?, ?)", new Object[]{"TT-001", "Corner Shop", "1 Market St"});
        db.execSQL("INSERT INTO SalerRoutes (TTExtID, RouteDate, TTSortID) VALUES (?, ?, ?)", new Object[]{"TT-001", today, 1});
        db.execSQL("INSERT INTO VisitTypes (ID, Name) VALUES (?, ?)", new Object[]{"1", "Regular visit"});
        db.execSQL(step, new Object[]{StagesHelper.STEP_SHARE, "Share", "", 0, 1});
        db.execSQL(step, new Object[]{"S-QH1", "Shelf audit", "QH1", 2, 2});
        db.execSQL("INSERT INTO QuestItems (iD, questHeaderID, channelSaleID, name, startDate, endDate, answerFormatID, photoReport, tTExtID, catWeight)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, 0, ?, 0)", new Object[]{"Q1", "QH1", "", "Facings", today, today, "1", "TT-001"});
        db.execSQL("UPDATE Stages SET Done = ? WHERE ID = 1", new Object[]{1});
        db.execSQL("UPDATE Stages SET InProgress = ? WHERE ID = 2", new Object[]{1});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        StartActivity start = signedInStart();

        waitFor(() -> start.findViewById(R.id.route_today_list) != null);
        RecyclerView route = start.findViewById(R.id.route_today_list);
        waitFor(() -> route.getChildCount() > 0);
        route.getChildAt(0).findViewById(R.id.tt_layout_clicker).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> start.findViewById(R.id.steps_view) != null);
        ListView steps = start.findViewById(R.id.steps_view);
        waitFor(() -> steps.getChildCount() > 0);
        steps.getChildAt(0).findViewById(R.id.step_button).performClick();

        ShareActivity share = next(start);
        ListView headers = share.findViewById(R.id.list_q);
        waitFor(() -> headers.getAdapter() != null);
        ((CheckBox) headers.getAdapter().getView(0, null, headers).findViewById(R.id.checkboxCategory)).setChecked(true);
        share.findViewById(R.id.fab_confirm).performClick();
        Intent text = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", text.getType());
        String shared = text.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("Corner Shop") && shared.contains("Shelf audit"));
    }
}
