package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.dataLayer.Db;

/** My documents from the drawer: a saved order is listed with the status the server gives it. */
public class MyDocumentsJobTest extends JobTestBase {

    @Test
    public void listsASavedOrderWithItsStatus() throws Exception {
        online();
        StartActivity start = signedInStart();
        // sent before (ExtStatus 1); the server stand-in has no upload of it, so it answers 0
        Db.getInstance().execSQL("INSERT INTO OrderHeaders (ID, TwinID, EmployeeExtID, CreateDate, DocDate, DelayLimit, DocSum, DocTaxSum,"
                + " TotalSum, PrepSum, WarehouseExtID, DeliveryTimeFrom, DeliveryTimeTo, RGB, ExtStatus, Sent) VALUES (?, 'T1', 'E1',"
                + " '2026-12-17 09:00:00', '2026-12-18 00:00:00', 0, 12.5, 0, 12.5, 0, 'W1', '08:00', '18:00', 'W', '1', 1)", new Object[]{"ORDER-1"});
        View docs = drawer(start, R.id.nav_done_orders).getWindow().getDecorView();
        waitFor(() -> docs.findViewById(R.id.pbProgress).getVisibility() == View.GONE);
        DataGrid grid = docs.findViewById(R.id.dataGridDocList);
        assertEquals("ORDER-1", grid.getCellValue(0, 0));
        int status = -1;
        for (int i = 0; i < grid.getColumns().getLength(); i++) if ("ExtStatus".equals(grid.getDbFieldForColumn(i))) status = i;
        assertEquals("0", grid.getCellValue(0, status));
    }
}
