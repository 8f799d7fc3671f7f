/*
 * Seeds today's route, file and answer rows into the database of a signed-in user. It then opens
 * StartActivity with only the dashboard. The three counters must show 1, 2 and 1 from those rows.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import java.util.Date;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

/** The day's dashboard, opened as the end-of-work upload opens it: counters from the day's rows. */
public class DashboardJobTest extends JobTestBase {

    private static String text(StartActivity start, int id) {
        return ((TextView) start.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardCountsTheDaysVisitsPhotosAndAnswers() throws Exception {
        signedInStart();
        Db db = Db.getInstance();
        // Day-start text in the format route dates are compared with, so both route rows count as
        // today's.
        String today = Q.getSqlDayStart(new Date());
        // One visited and one unvisited route row for today; only the visited one may be counted
        // as a visit.
        db.execSQL("INSERT INTO SalerRoutes (TTExtID, RouteDate, Visited) VALUES (?, ?, ?), (?, ?, ?)", new Object[]{"TT1", today, 1, "TT2", today, 0});
        // Two file rows, which give the counter that must read 2.
        db.execSQL("INSERT INTO Files (ExtID, FilePath) VALUES (?, ?), (?, ?)", new Object[]{"F1", "/f1.enc", "F2", "/f2.enc"});
        db.execSQL("INSERT INTO QuestAnswers (ID, VisitID, QuestItemID, Answer) VALUES (?, ?, ?, ?)", new Object[]{"A1", "V1", "Q1", "5"});
        // Marks stage 32 in progress, the stage the forced end of work also sets, as the
        // end-of-work upload expects.
        db.execSQL("UPDATE Stages SET InProgress = ? WHERE ID = 32", new Object[]{1});

        // The user object and the dashboard-only flag make StartActivity open just the dashboard.
        StartActivity start = launch(StartActivity.class, new Intent()
                .putExtra(StartActivity.START_ACTIVITY_PARAM_USER, RenbevioContext.getInstance().getUserRenbevio())
                .putExtra(StartActivity.START_ACTIVITY_PARAM_ONLY_DASH_BOARD, true));
        // The dashboard view may appear only after the activity's own work, so the test waits for
        // it before reading counters.
        waitFor(() -> start.findViewById(R.id.textInfoDa) != null);
        assertEquals("1", text(start, R.id.textInfoDa));
        assertEquals("2", text(start, R.id.textInfoDa3));
        assertEquals("1", text(start, R.id.textInfoD2a4));
    }
}
