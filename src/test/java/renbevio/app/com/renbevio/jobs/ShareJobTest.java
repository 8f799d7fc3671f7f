/*
 * Drives a visit to the share step and checks what the share screen sends out. The test writes a
 * step row for stage 8 and a questionnaire item dated today for point TT-001, then opens the visit
 * at the share step. It ticks the first questionnaire in the list and confirms. The wrapped intent
 * of the started activity must be plain text that contains Corner Shop and the step's name.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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
        // Start and end date both take this value, so the item is dated within the current day
        // when the share screen loads it.
        String today = Q.getSqlDayStart(new Date());
        // The step row links stage 8 to header QH1, the header of the item below, so the share
        // list has a questionnaire to offer.
        db.execSQL("INSERT INTO Steps (StepID, StageID, Name, QuestHeaderID, QuestType, IsObligatory, SortID) VALUES (?, 8, ?, ?, ?, 0, ?)",
                new Object[]{"S-QH1", "Shelf audit", "QH1", 2, 2});
        db.execSQL("INSERT INTO QuestItems (iD, questHeaderID, channelSaleID, name, startDate, endDate, answerFormatID, photoReport, tTExtID, catWeight)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, 0, ?, 0)", new Object[]{"Q1", "QH1", "", "Facings", today, today, "1", "TT-001"});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        StartActivity start = visitFromRoute(StagesHelper.STEP_SHARE, "", 0);
        tapStep(start, false);

        ShareActivity share = next(start);
        ListView headers = share.findViewById(R.id.list_q);
        waitFor(() -> headers.getAdapter() != null);
        ((CheckBox) headers.getAdapter().getView(0, null, headers).findViewById(R.id.checkboxCategory)).setChecked(true);
        share.findViewById(R.id.fab_confirm).performClick();
        // The started intent is a chooser whose EXTRA_INTENT carries the share intent itself, and
        // its type and text are read from that inner intent.
        Intent text = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", text.getType());
        String shared = text.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("Corner Shop") && shared.contains("Shelf audit"));
    }
}
