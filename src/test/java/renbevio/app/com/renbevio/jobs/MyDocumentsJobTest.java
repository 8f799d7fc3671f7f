/*
 * Seeds one order, payment, stock count and return dated today, plus an order from 2020, then
 * opens My documents from the drawer and reads the DataGrid back column by column. filter drives
 * the filter dialog, column maps a database field to its grid column, and firstProduct reads the
 * one product row of a details screen opened from a selected row. The assertions run in sequence
 * on one screen, so each filter step starts from the one before.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.DocsProdDetailsActivity;
import renbevio.app.com.renbevio.main.activities.MyDocsActivity;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.utils.Convert;

/**
 * My documents from the drawer: today's order, payment, stock count and return with their type words, a saved order
 * with the status the server gives it, the stock count's client through its twin; the filter adds older documents and
 * hides a kind; a stock count and a return open their products.
 */
public class MyDocumentsJobTest extends JobTestBase {

    @Test
    public void listsASavedOrderWithItsStatus() throws Exception {
        online();
        StartActivity start = signedInStart();
        // Only the yyyy-MM-dd part of today; the times added below give the newest-first order the
        // list shows: 23:59, 08:03, 08:02, 08:01.
        String today = Convert.getSqlDateFromCalendarStToday().substring(0, 10);
        Db db = Db.getInstance();
        // sent before (ExtStatus 1); the server stand-in has no upload of it, so it answers 0
        String order = "INSERT INTO OrderHeaders (ID, TwinID, EmployeeExtID, CreateDate, DocDate, DelayLimit, DocSum, DocTaxSum,"
                + " TotalSum, PrepSum, WarehouseExtID, DeliveryTimeFrom, DeliveryTimeTo, RGB, ExtStatus, Sent) VALUES (?, 'T1', 'E1',"
                + " ?, '2026-12-18 00:00:00', 0, 12.5, 0, 12.5, 0, 'W1', '08:00', '18:00', 'W', '1', 1)";
        db.execSQL(order, new Object[]{"ORDER-1", today + " 23:59:00"});
        // The same insert dated 2020, so the default period leaves it out until rbPeriodAll shows
        // it last.
        db.execSQL(order, new Object[]{"ORDER-OLD", "2020-01-02 09:00:00"});
        db.execSQL("INSERT INTO Payments (id, visitId, clientId, ttExtId, amount, comment, createDateTime, sent) VALUES ('PAY-1', 'V1', 'C1', 'T1', 20, '', ?, 0)",
                new Object[]{today + " 08:03:00"});
        // as RemnantsActivity writes it: the twin and the point, no client id
        db.execSQL("INSERT INTO Clients (ExtID, Name) VALUES ('CL-1', 'Client One')");
        db.execSQL("INSERT INTO Twins (ID, ClientExtID, TTExtID) VALUES ('TW-1', 'CL-1', 'TT-1')");
        db.execSQL("INSERT INTO RemnantDocuments (id, DocTypeID, CreateDate, TwinId, TtExtId, Sent) VALUES ('STOCK-1', 'D5146B1A-8D20-4301-89F1-8E974EE62DCF', ?, 'TW-1', 'TT-1', 0)",
                new Object[]{today + " 08:02:00"});
        db.execSQL("INSERT INTO ReturnDocuments (id, DocTypeID, CreateDate, Sent) VALUES ('RETURN-1', '2', ?, 0)", new Object[]{today + " 08:01:00"});
        db.execSQL("INSERT INTO Products (ProductId, Name) VALUES ('P-1', 'Cola'), ('P-2', 'Water')");
        db.execSQL("INSERT INTO RemnantDocumentsDetails (RemnantDocID, ProductId, Quantity, Sent) VALUES ('STOCK-1', 'P-1', 3, 0)");
        db.execSQL("INSERT INTO ReturnDocumentsDetails (ReturnDocID, ProductId, ReasonId, Quantity, Sent) VALUES ('RETURN-1', 'P-2', 1, 2, 0)");
        MyDocsActivity docs = drawer(start, R.id.nav_done_orders);
        waitFor(() -> docs.findViewById(R.id.pbProgress).getVisibility() == View.GONE);
        DataGrid grid = docs.findViewById(R.id.dataGridDocList);
        assertEquals("ORDER-1", grid.getCellValue(0, 0));
        assertEquals("0", column(grid, "ExtStatus").get(0));
        assertEquals(List.of("Order", "Payment", "Stock count", "Return"), column(grid, "DocType"));
        // Row 2 is STOCK-1, whose row has no client, so Client One shows that the list joins
        // through Twins.
        assertEquals("Client One", column(grid, "ClientName").get(2));

        filter(docs, R.id.rbPeriodAll);
        assertEquals(List.of("ORDER-1", "PAY-1", "STOCK-1", "RETURN-1", "ORDER-OLD"), column(grid, "ID"));
        // The period stays at all; clicking the payment box hides PAY-1, leaving four rows with
        // ORDER-OLD last.
        filter(docs, R.id.cbDocTypePayment);
        assertEquals(List.of("Order", "Stock count", "Return", "Order"), column(grid, "DocType"));

        // After that filter, rows 1 and 2 are STOCK-1 and RETURN-1; selecting a row starts the
        // details screen that next launches, and each shows its one seeded product.
        grid.setSelectedRow(1);
        assertEquals("Cola", firstProduct(next(docs)));
        grid.setSelectedRow(2);
        assertEquals("Water", firstProduct(next(docs)));
    }

    /** Opens the filter from the toolbar, taps the given controls and applies. */
    private static void filter(MyDocsActivity docs, int... controls) {
        // The main looper is idled so the dialog fragment is attached before it is found by tag,
        // and again after apply so the grid reflects the filter.
        shadowOf(docs).clickMenuItem(R.id.action_docs_filter);
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) docs.getSupportFragmentManager().findFragmentByTag("ExecutedDocumentsFilterDialog")).requireView();
        for (int control : controls) dialog.findViewById(control).performClick();
        dialog.findViewById(R.id.tvButtonApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The values of a grid column, row by row. */
    private static List<String> column(DataGrid grid, String field) {
        int column = -1;
        // Every column is scanned and the last match wins; an unknown field leaves -1.
        for (int i = 0; i < grid.getColumns().getLength(); i++) if (field.equals(grid.getDbFieldForColumn(i))) column = i;
        List<String> values = new ArrayList<>();
        // Rows are read until column 0 comes back empty, which marks the end of the filled rows.
        for (int row = 0; !grid.getCellValue(row, 0).isEmpty(); row++) values.add(grid.getCellValue(row, column));
        return values;
    }

    private static String firstProduct(DocsProdDetailsActivity details) {
        RecyclerView list = details.findViewById(R.id.order_list);
        assertEquals(1, list.getAdapter().getItemCount());
        return ((TextView) list.getChildAt(0).findViewById(R.id.prod_name)).getText().toString();
    }
}
