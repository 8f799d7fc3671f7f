/*
 * Covers the returns step of a visit, plus two of its parts on their own. The first test seeds one
 * product allowed at TT-001 and two return reasons, then enters the returns step. It sets a
 * quantity of 3 with the first reason from the keypad and adds 1.5 with the second reason through
 * the add dialog. After saving, it expects both detail lines under twin TW-001 and the screen
 * finishing. The other tests check that the adapter drops a selection that falls past a shortened
 * list, and that a detail line with reason 0 can be removed.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.RreturnsActivity;
import renbevio.app.com.renbevio.main.adapters.ReturnsAdapter;
import renbevio.app.com.renbevio.main.adapters.StagesHelper;
import renbevio.app.com.renbevio.main.businessLayer.helpers.ReturnDocumentsH;
import renbevio.app.com.renbevio.main.dataLayer.Db;

/** In a visit, the returns step saves a return document with a product, its quantity and reason. */
public class ReturnsJobTest extends JobTestBase {

    @Test
    public void returnOfAProductIsSaved() throws Exception {
        Db db = Db.getInstance();
        db.execSQL("INSERT INTO Products (ProductId, ExtID, Name, FindName) VALUES ('PR-001', 'P001', 'Fresh Lemon 0.5L', 'FRESH LEMON 0.5L')");
        // This row links PR-001 to point TT-001 and is the single item the list is waited for.
        db.execSQL("INSERT INTO ProductForTtByChannel (PosId, ProductID) VALUES ('TT-001', 'PR-001')");
        db.execSQL("INSERT INTO ReturnReasons (id, name, abbreviation) VALUES (1, 'Damaged', 'DMG')");
        db.execSQL("INSERT INTO ReturnReasons (id, name, abbreviation) VALUES (2, 'Expired', 'EXP')");
        RreturnsActivity returns = visitStep(StagesHelper.STEP_RETURNS);
        pressOk(); // the header: the point's client
        RecyclerView list = returns.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Moving the selection down lands on the only product, and the keypad's 3 then sets its
        // quantity.
        returns.findViewById(R.id.buttonLineDown).performClick();
        returns.findViewById(R.id.buttonThree).performClick();
        ((Spinner) returns.findViewById(R.id.sReturnReason)).setSelection(1);
        // Idling delivers the spinner's selection callback before the second reason is added.
        shadowOf(Looper.getMainLooper()).idle();
        // a second reason for the product, its quantity typed with a decimal comma
        returns.findViewById(R.id.ivAddProductReturnReason).performClick();
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) add.findViewById(R.id.etCount)).setText("1,5");
        ((Spinner) add.findViewById(R.id.spnReason)).setSelection(1); // Expired, after the empty reason
        shadowOf(Looper.getMainLooper()).idle();
        // This pressOk confirms the add dialog; the one after the done menu item confirms the
        // save.
        pressOk();
        shadowOf(returns).clickMenuItem(R.id.action_done);
        pressOk();
        // count() is applied to the Quantity column itself, so the expected 3 is the stored
        // quantity for reason 1.
        assertEquals(3, count("SELECT d.Quantity FROM ReturnDocumentsDetails d JOIN ReturnDocuments r ON r.id = d.ReturnDocID"
                + " WHERE d.ProductId = 'PR-001' AND d.ReasonId = 1 AND r.TwinId = 'TW-001'"));
        // The typed 1,5 must come back as 1.5, so the decimal comma is converted before saving.
        assertEquals("1.5", db.getDataStringValue("SELECT Quantity FROM ReturnDocumentsDetails WHERE ProductId = 'PR-001' AND ReasonId = 2", null));
        assertTrue(returns.isFinishing());
    }

    @Test
    public void selectionPastAShorterListIsNone() {
        // the second of two products is selected, then a search leaves only the first
        ReturnsAdapter adapter = new ReturnsAdapter(null);
        adapter.setReturnItems(new ArrayList<>(List.of(new ReturnsAdapter.ReturnItem("0", "PR-001", "Fresh Lemon 0.5L", false, 0),
                new ReturnsAdapter.ReturnItem("1", "PR-002", "Orange Juice 1L", false, 0))));
        // Two downward moves select index 1, the second item; once the list shrinks to one item
        // that index is past its end, and the adapter must report no selection.
        adapter.selectDown();
        adapter.selectDown();
        adapter.setReturnItems(new ArrayList<>(List.of(new ReturnsAdapter.ReturnItem("0", "PR-001", "Fresh Lemon 0.5L", false, 0))));
        assertNull(adapter.getSelectedReturn());
    }

    @Test
    public void lineWithoutReasonIsRemoved() {
        // Reason 0 marks a line with no reason; after creating and removing it under RD-1, no
        // detail rows may remain.
        ReturnDocumentsH.createNewOrReplaceDocumentDetail("RD-1", "PR-001", 2, 0);
        ReturnDocumentsH.removeDocDetail("RD-1", "PR-001", 0);
        assertEquals(0, count("SELECT count(*) FROM ReturnDocumentsDetails WHERE ReturnDocID = 'RD-1'"));
    }
}
