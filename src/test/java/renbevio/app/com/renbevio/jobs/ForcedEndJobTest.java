/*
 * Sets the forced end-of-work time, starts a signed-in shell with a route stage, and finds the
 * alarm it scheduled for BroadcastEndWork. Firing that alarm must put stage 32 in progress and
 * start LoadActivity with the end-of-work upload flag.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.communication.forcedendwork.BroadcastEndWork;

/** The main shell schedules the forced end of work at the set time; when it comes, the day ends and its data goes up. */
public class ForcedEndJobTest extends JobTestBase {

    @Test
    public void theScheduledForcedEndEndsTheWorkingDay() throws Exception {
        // A time late in the day, so the scheduled trigger lies after the current time.
        setting("forced_end_of_work_time", "23:59:59");
        routeStage();
        StartActivity start = signedInStart();
        ShadowAlarmManager alarms = shadowOf(context().getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm end = null;
        // filterEquals compares action, data, type, component and categories, not extras; the last
        // matching alarm wins, and none leaves end null.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms())
            if (new Intent(start, BroadcastEndWork.class).filterEquals(shadowOf(alarm.operation).getSavedIntent())) end = alarm;
        assertTrue(end.getTriggerAtMs() > System.currentTimeMillis());
        // Firing delivers the alarm's pending broadcast to BroadcastEndWork.
        alarms.fireAlarm(end);
        // Stage 32 in progress marks the working day as ended.
        waitFor(() -> Stages.stageIsInProgress(32));
        Intent upload = nextIntent(start);
        assertEquals(LoadActivity.class.getName(), upload.getComponent().getClassName());
        // The upload screen must be told this is the end-of-work upload; a missing flag reads as
        // false.
        assertTrue(upload.getBooleanExtra("load_activity_upload_end_work", false));
    }
}
