/*
 * Seeds a 250 debt for a point's client, opens the visit's debts step and checks the client row.
 * It then saves two payments through the payment dialog, one typed with a decimal comma. Next it
 * checks the drawer item opens the same screen, and that recreating the screen with the dialog
 * open drops the dialog without a logged error. Last, it adds a second client at the point and
 * shows that a contact picked on the first client's payment neither lists for the second nor ends
 * up on the second's saved payment. All steps share the database, so later counts include earlier
 * payments.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.DebtorsActivity_v2;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

/** In a visit the point's debt shows and a payment entered against it is saved; the drawer opens the debts too. */
public class DebtsJobTest extends JobTestBase {

    @Test
    public void debtShowsAndAPaymentIsSaved() throws Exception {
        // Balance id 7 for point TT-001 and client CL-001; the saved payment is later found by the
        // same three keys.
        Db.getInstance().execSQL("INSERT INTO Balances (iD, tTExtID, clientExtID, balance, balanceDate) VALUES (7, 'TT-001', 'CL-001', 250, '2026-12-01T00:00:00')");
        DebtorsActivity_v2 debts = visitStep("04E0E1C1-07B7-4E69-833B-F2348D0D0E87"); // the debts step
        RecyclerView rows = debts.findViewById(R.id.rcContent);
        View client = rows.getChildAt(0);
        assertEquals("Corner Shop Ltd", ((TextView) client.findViewById(R.id.tvClientName)).getText().toString());
        assertTrue(((TextView) client.findViewById(R.id.tvTotalDebtValue)).getText().toString().startsWith("250"));
        // Opening the client row shows its balances; the 300 ms idle lets timed main-looper work
        // finish before the button is looked up.
        client.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        rows.getChildAt(0).findViewById(R.id.ivReceiveMoney).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment payment = debts.getSupportFragmentManager().findFragmentByTag("CreatePaymentDialog");
        ((EditText) payment.getView().findViewById(R.id.etAmount)).setText("100");
        payment.getView().findViewById(R.id.tvButtonOk).performClick();
        pressOk();
        // Reads the saved amount through the same helper, so 100 here is the stored amount of the
        // one matching payment.
        assertEquals(100, count("SELECT amount FROM Payments WHERE clientId = 'CL-001' AND balanceId = '7' AND ttExtId = 'TT-001'"));
        // an amount typed with a decimal comma, as a locale keyboard gives it, is saved too
        rows.getChildAt(0).findViewById(R.id.ivReceiveMoney).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        payment = debts.getSupportFragmentManager().findFragmentByTag("CreatePaymentDialog");
        ((EditText) payment.getView().findViewById(R.id.etAmount)).setText("50,5");
        payment.getView().findViewById(R.id.tvButtonOk).performClick();
        pressOk();
        assertEquals(1, count("SELECT count(*) FROM Payments WHERE amount = 50.5 AND clientId = 'CL-001'"));
        // The app context at this point is the StartActivity the visit began from.
        StartActivity start = (StartActivity) RenbevioContext.getInstance().getContext();
        assertEquals(DebtorsActivity_v2.class, drawer(start, R.id.nav_debts).getClass());
        // the payment dialog shown as the device turns: the screen comes back without it
        ActivityController<DebtorsActivity_v2> again = Robolectric.buildActivity(DebtorsActivity_v2.class, debts.getIntent()).setup();
        openPayment(again.get(), "Corner Shop Ltd");
        // Clears earlier logs so only what the recreation logs is checked.
        ShadowLog.clear();
        again.recreate();
        assertNull(again.get().getSupportFragmentManager().findFragmentByTag("CreatePaymentDialog"));
        assertEquals(List.of(), ShadowLog.getLogsForTag("catchError")); // RenbevioActivity logs what a device's recreation dies of
        // a second client at the point: the contact picked on the first client's payment stays off the second's
        Db.getInstance().execSQL("INSERT INTO Clients (ExtID, Name) VALUES ('CL-002', 'Second Shop Ltd')");
        Db.getInstance().execSQL("INSERT INTO Twins (ID, ClientExtID, TTExtID) VALUES ('TW-002', 'CL-002', 'TT-001')");
        Db.getInstance().execSQL("INSERT INTO Balances (iD, tTExtID, clientExtID, balance, balanceDate) VALUES (8, 'TT-001', 'CL-002', 90, '2026-12-01T00:00:00')");
        Db.getInstance().execSQL("INSERT INTO Contacts (ExtID, TwinID, FIO) VALUES ('CT-1', 'TW-001', 'Anna Lee'), ('CT-2', 'TW-002', 'Boris Kay')");
        // A fresh screen so the new client and balance are loaded.
        DebtorsActivity_v2 two = Robolectric.buildActivity(DebtorsActivity_v2.class, debts.getIntent()).setup().get();
        Fragment first = openPayment(two, "Corner Shop Ltd");
        first.getView().findViewById(R.id.tvContacts).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The contact picker is found by its empty tag.
        RecyclerView contacts = two.getSupportFragmentManager().findFragmentByTag("").getView().findViewById(R.id.rvContacts);
        waitFor(() -> contacts.getChildCount() == 1);
        contacts.getChildAt(0).performClick(); // the row is the contact's clickable item
        shadowOf(Looper.getMainLooper()).idle();
        // The first payment is cancelled without saving, then back is pressed before the second
        // client is opened.
        first.getView().findViewById(R.id.tvButtonCancel).performClick();
        two.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment second = openPayment(two, "Second Shop Ltd");
        second.getView().findViewById(R.id.tvContacts).performClick(); // the list holds the second client's contact
        shadowOf(Looper.getMainLooper()).idle();
        View list = two.getSupportFragmentManager().findFragmentByTag("").getView();
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.rvContacts)).getChildCount() == 1);
        // Only the second client's own contact is listed, not the one picked before.
        assertEquals("Boris Kay", ((TextView) list.findViewById(R.id.name)).getText().toString());
        list.findViewById(R.id.btnCancel).performClick();
        ((EditText) second.getView().findViewById(R.id.etAmount)).setText("40");
        second.getView().findViewById(R.id.tvButtonOk).performClick();
        pressOk();
        // ifnull turns a missing contact into "", so equality with "" means no contact was saved
        // on the payment.
        assertEquals("", Db.getInstance().getDataStringValue("SELECT ifnull(contactExtId, '') FROM Payments WHERE clientId = 'CL-002'", null));
    }

    /** Opens the payment dialog of the named client's first balance. */
    private static Fragment openPayment(DebtorsActivity_v2 debts, String client) {
        // Clicks every row whose client name matches; the 300 ms idle then lets the opened
        // balances appear.
        RecyclerView rows = debts.findViewById(R.id.rcContent);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (client.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tvClientName)).getText())) rows.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        rows.getChildAt(0).findViewById(R.id.ivReceiveMoney).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when no dialog was shown under this tag.
        return debts.getSupportFragmentManager().findFragmentByTag("CreatePaymentDialog");
    }
}
