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
        Db.getInstance().execSQL("INSERT INTO Balances (iD, tTExtID, clientExtID, balance, balanceDate) VALUES (7, 'TT-001', 'CL-001', 250, '2026-12-01T00:00:00')");
        DebtorsActivity_v2 debts = visitStep("04E0E1C1-07B7-4E69-833B-F2348D0D0E87"); // the debts step
        RecyclerView rows = debts.findViewById(R.id.rcContent);
        View client = rows.getChildAt(0);
        assertEquals("Corner Shop Ltd", ((TextView) client.findViewById(R.id.tvClientName)).getText().toString());
        assertTrue(((TextView) client.findViewById(R.id.tvTotalDebtValue)).getText().toString().startsWith("250"));
        client.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        rows.getChildAt(0).findViewById(R.id.ivReceiveMoney).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment payment = debts.getSupportFragmentManager().findFragmentByTag("CreatePaymentDialog");
        ((EditText) payment.getView().findViewById(R.id.etAmount)).setText("100");
        payment.getView().findViewById(R.id.tvButtonOk).performClick();
        pressOk();
        assertEquals(100, count("SELECT amount FROM Payments WHERE clientId = 'CL-001' AND balanceId = '7' AND ttExtId = 'TT-001'"));
        // an amount typed with a decimal comma, as a locale keyboard gives it, is saved too
        rows.getChildAt(0).findViewById(R.id.ivReceiveMoney).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        payment = debts.getSupportFragmentManager().findFragmentByTag("CreatePaymentDialog");
        ((EditText) payment.getView().findViewById(R.id.etAmount)).setText("50,5");
        payment.getView().findViewById(R.id.tvButtonOk).performClick();
        pressOk();
        assertEquals(1, count("SELECT count(*) FROM Payments WHERE amount = 50.5 AND clientId = 'CL-001'"));
        StartActivity start = (StartActivity) RenbevioContext.getInstance().getContext();
        assertEquals(DebtorsActivity_v2.class, drawer(start, R.id.nav_debts).getClass());
        // the payment dialog shown as the device turns: the screen comes back without it
        ActivityController<DebtorsActivity_v2> again = Robolectric.buildActivity(DebtorsActivity_v2.class, debts.getIntent()).setup();
        openPayment(again.get(), "Corner Shop Ltd");
        ShadowLog.clear();
        again.recreate();
        assertNull(again.get().getSupportFragmentManager().findFragmentByTag("CreatePaymentDialog"));
        assertEquals(List.of(), ShadowLog.getLogsForTag("catchError")); // RenbevioActivity logs what a device's recreation dies of
    }

    /** Opens the payment dialog of the named client's first balance. */
    private static Fragment openPayment(DebtorsActivity_v2 debts, String client) {
        RecyclerView rows = debts.findViewById(R.id.rcContent);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (client.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tvClientName)).getText())) rows.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        rows.getChildAt(0).findViewById(R.id.ivReceiveMoney).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return debts.getSupportFragmentManager().findFragmentByTag("CreatePaymentDialog");
    }
}
