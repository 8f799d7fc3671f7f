/*
 * Puts one product in the catalogue, runs a visit to the stock count step and enters a quantity
 * with the screen's own keys. The saved detail row for point TT-001 must then hold that quantity.
 * A second test calls the adapter directly to check selection on an empty list.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.RemnantsActivity;
import renbevio.app.com.renbevio.main.adapters.RemnantsAdapter;
import renbevio.app.com.renbevio.main.adapters.StagesHelper;
import renbevio.app.com.renbevio.main.dataLayer.Db;

/** In a visit, the stock count step takes a counted quantity and saves it. */
public class StockCountJobTest extends JobTestBase {

    @Test
    public void countedQuantityIsSaved() throws Exception {
        // It is the only product, so the list below waits for exactly one row.
        Db.getInstance().execSQL("INSERT INTO Products (ProductId, ExtID, Name, FindName) VALUES ('PR-001', 'P001', 'Fresh Lemon 0.5L', 'FRESH LEMON 0.5L')");
        RemnantsActivity remnants = visitStep(StagesHelper.STEP_REMNANTS);
        pressOk(); // the header: the point's client
        RecyclerView list = remnants.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Line-down moves the selection onto that one row, and the keys 1 then 2 type 12 into it,
        // the value read back below.
        remnants.findViewById(R.id.buttonLineDown).performClick();
        remnants.findViewById(R.id.buttonOne).performClick();
        remnants.findViewById(R.id.buttonTwo).performClick();
        // Done saves the count, and its dialog is confirmed before the detail row is queried.
        shadowOf(remnants).clickMenuItem(R.id.action_done);
        pressOk();
        assertEquals(12, count("SELECT d.Quantity FROM RemnantDocumentsDetails d JOIN RemnantDocuments r ON r.id = d.RemnantDocID"
                + " WHERE d.ProductId = 'PR-001' AND r.TtExtId = 'TT-001'"));
        assertTrue(remnants.isFinishing());
    }

    @Test
    public void lineDownOnAnEmptyListSelectsNothing() {
        // a point without products: the list stays empty and the line-down key finds no row
        RemnantsAdapter adapter = new RemnantsAdapter(null);
        // The adapter is built with null, so it has no rows and selectDown has nowhere to move,
        // and the selection stays at -1.
        adapter.selectDown();
        assertEquals(-1, adapter.getSelectedPosition());
    }
}
