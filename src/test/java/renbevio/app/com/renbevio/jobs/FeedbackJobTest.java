/*
 * Signs in, opens About from the drawer and checks that it ends with the app's version name. It
 * then opens Feedback, fills the title and message and sends. The started activity must carry a
 * SEND mail whose subject is the title and whose body starts with the message and the user's data.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper;

/** About and feedback from the drawer: the version shows; title, message and the user's data go to a mail app. */
public class FeedbackJobTest extends JobTestBase {

    @Test
    public void aboutShowsTheVersionAndFeedbackGoesToAMailApp() throws Exception {
        StartActivity start = signedInStart();
        Activity about = drawer(start, R.id.nav_about);
        String version = ((TextView) about.findViewById(R.id.textViewAboutVersion)).getText().toString();
        // The version text is a label, a space, then the version name, so only its end is
        // compared.
        assertTrue(version, version.endsWith(" " + DeviceInfoHelper.getVersionName()));

        Activity feedback = drawer(start, R.id.nav_feedback);
        ((TextView) feedback.findViewById(R.id.input_title)).setText("Sync");
        ((TextView) feedback.findViewById(R.id.input_body_mail)).setText("It stops");
        feedback.findViewById(R.id.send_mail).performClick();
        // The mail is wrapped as EXTRA_INTENT of the started activity, as a chooser intent holds
        // it.
        Intent email = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("Sync", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the first 32 characters are compared: 8 of message, 2 newlines, 15 of name, 1
        // newline and 6 of login; the rest of the body follows after them.
        assertEquals("It stops\n\nField Agent One\nagent1", email.getStringExtra(Intent.EXTRA_TEXT).substring(0, 32));
    }
}
