/*
 * From the sign-in screen the contact link opens the country list, and one country opens the
 * contact form with that country's phone rows. Sending with the company left empty marks that
 * field as required. Once it is filled, the send starts an activity whose wrapped intent is an
 * rfc822 mail to the contact address.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.LoginActivity;

/** Contact from the sign-in screen: a country's phone rows, then the filled form goes to a mail app. */
public class ContactJobTest extends JobTestBase {

    @Test
    public void countryContactsAndTheMailIntent() throws Exception {
        // Launched as the launcher would start it, so the sign-in screen shows as on a cold start.
        LoginActivity login = launch(LoginActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        login.findViewById(R.id.textViewInfoWork).performClick();
        Activity countries = next(login);
        countries.findViewById(R.id.textViewAz).performClick();
        Activity mail = next(countries);
        assertEquals("+99 (000) 000 00 04", ((TextView) mail.findViewById(R.id.text_ip_phone_1)).getText().toString());
        // This country has one phone, so the second phone row is hidden, not left blank.
        assertEquals(View.GONE, mail.findViewById(R.id.ip_phone_2).getVisibility());

        ((TextView) mail.findViewById(R.id.input_send_name)).setText("Ann");
        ((TextView) mail.findViewById(R.id.input_text_mess)).setText("Hello");
        ((TextView) mail.findViewById(R.id.input_phone_send)).setText("+100");
        // The company is still empty, so this first send only sets the required-field error on it.
        mail.findViewById(R.id.send_mail).performClick();
        assertEquals(mail.getString(R.string.req_field), ((TextView) mail.findViewById(R.id.input_company)).getError().toString());
        ((TextView) mail.findViewById(R.id.input_company)).setText("Shop");
        mail.findViewById(R.id.send_mail).performClick();

        // The started activity carries the mail as EXTRA_INTENT, the shape Intent.createChooser
        // gives, so the mail is read from that extra.
        Intent email = shadowOf(mail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[]{"contact@mailbox.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The body joins message, name, phone and company, one per line, in that order.
        assertEquals("Hello\nAnn\n+100\nShop", email.getStringExtra(Intent.EXTRA_TEXT));
    }
}
