/*
 * Runs the upload sync end to end against the local server, then the blob sync path. The helper
 * writes a finished visit at TT-001 with an answer, a photo file and an order. The test opens the
 * drawer's sync dialog, asks for media files too and starts the sync on the load screen's model.
 * While that upload runs, it writes a later photo and a later answer at set points and checks that
 * only the earlier rows are marked sent. A second visit, with a fake event and a payment already
 * sent, then goes through TaskSendToBlob.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import com.google.android.material.navigation.NavigationView;

import localserver.LocalServer;
import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncTypes;
import renbevio.app.com.renbevio.main.communication.sync_blob_file.TaskSendToBlob;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.MD5Checksum;

/**
 * The upload sync: on the route stage a finished visit with a question photo and an order,
 * not sent yet, go out when the user picks "send" in the drawer's sync dialog; they reach the
 * server stand-in (the photo its blob storage) and are marked sent.
 */
public class UploadSyncJobTest extends JobTestBase {

    @Test
    public void unsentVisitPhotoAndOrderAreSentAndMarked() throws Exception {
        online();
        routeStage();
        StartActivity start = signedInStart();
        Visits visit = finishedVisitWithPhotoAndOrder(start);

        NavigationView navigation = start.findViewById(R.id.nav_view);
        start.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_synchron));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.sync_send_media_files).performClick();
        // android.R.id.button1 is the dialog's positive button, and pressing it opens the load
        // screen picked up below.
        dialog.findViewById(android.R.id.button1).performClick();
        LoadActivity load = ServerSync.loadScreen(start);

        // The sync runs off the main thread, so the loops below idle the main looper by hand and
        // sleep 20 ms between checks so that it can go on.
        ServerSync.model(load).sync(false, false);
        // A second photo is saved while the upload runs, after its file list was loaded: it stays unsent.
        while (count("SELECT COUNT(*) FROM Files WHERE SentAzure = 1") == 0) { // checked before the main thread runs the task's end
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        File later = new File(start.getExternalFilesDir(null), "shelf2.jpg");
        java.nio.file.Files.write(later.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 4, (byte) 0xFF, (byte) 0xD9});
        // F-2 belongs to the same visit, so only its timing keeps it out of this upload.
        Db.getInstance().execSQL("INSERT INTO Files (ExtID, FilePath, FileDescr, QuestionAnswerID, VisitID, AddDate) VALUES ('F-2', ?, 'quest photo', 'QA-2', ?, datetime('now'))",
                new Object[]{later.getAbsolutePath(), visit.getId()});
        // an answer saved after the answers went to the server, before its reply, stays unsent too
        Db.getInstance().execSQL("INSERT INTO QuestHeaders (ID, Name) VALUES ('QH-2', 'Shelf')");
        // QI-2 is the item the first answer uses, and these rows give the late answer QA-3 an item
        // and header to refer to.
        Db.getInstance().execSQL("INSERT INTO QuestItems (iD, questHeaderID, channelSaleID, name, startDate, endDate, answerFormatID, photoReport, tTExtID, catWeight)"
                + " VALUES ('QI-2', 'QH-2', '', 'Facings', '', '', '1', 0, 'TT-001', 0)");
        // Waits until the answers' post has reached the server, so QA-3 is written after that post
        // and before the sync ends.
        while (LocalServer.get().uploads("CreateQuestAnswers").size() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Db.getInstance().execSQL("INSERT INTO QuestAnswers (ID, VisitID, QuestItemID, Answer) VALUES ('QA-3', ?, 'QI-2', '5')", new Object[]{visit.getId()});
        // Each count must be exactly one: the helper's visit, order item and photo are sent, and
        // F-2 is not.
        waitFor(() -> count("SELECT COUNT(*) FROM Visits WHERE Sent = 1") == 1
                && count("SELECT COUNT(*) FROM OrderItems WHERE Sent = 1") == 1
                && count("SELECT COUNT(*) FROM Files WHERE Sent = 1") == 1);

        LocalServer server = LocalServer.get();
        assertTrue(server.uploads("CreateVisits").toString().contains(visit.getId()));
        assertTrue(server.uploads("CreateOrders").toString().contains("OH-1"));
        // The photo is looked up by its file name in the photos container of the sfaprodstorage
        // account.
        assertNotNull(server.blob("sfaprodstorage", "photos", "shelf.jpg"));
        assertEquals(0, count("SELECT COUNT(*) FROM Files WHERE ExtID = 'F-2' AND Sent = 1"));
        assertEquals(0, count("SELECT Sent FROM QuestAnswers WHERE ID = 'QA-3'"));

        // through blob storage, a visit's fake event and payment that already went to the server go out once
        setting("enable_blob_synchronization", "1");
        // A second point, TT-002, gives a visit apart from the first, so the wait below needs two
        // sent visits.
        Visits second = new Visits(new PointsOfSale("TT-002"), new ArrayList<>(), false);
        Visits.saveVisitInDB(second);
        second.finishVisit(second);
        // This row and the payment below both carry sent = 1 already, and the asserts check that
        // the blob upload leaves them out.
        Db.getInstance().execSQL("INSERT INTO FakeEvent (visitId, employeeId, fakeEventId, eventDescription, sent) VALUES (?, 'EMP-0001', 1, 'gps off', 1)", new Object[]{second.getId()});
        Db.getInstance().execSQL("INSERT INTO Payments (id, visitId, clientId, ttExtId, amount, comment, createDateTime, sent, paymentType) VALUES ('PAY-1', ?, 'CL-002', 'TT-002', 12.5, 'paid earlier', datetime('now'), 1, 0)",
                new Object[]{second.getId()});
        // Called directly with SYNC_SEND_ALL, without the dialog used for the first sync.
        new TaskSendToBlob(start, false, false).startSynchronizeLogicTaskSendToBlob(SyncTypes.SYNC_SEND_ALL.getId());
        waitFor(() -> count("SELECT COUNT(*) FROM Visits WHERE Sent = 1") == 2);
        assertFalse(server.uploads("SyncVisitBlob").toString().contains("gps off"));
        assertFalse(server.uploads("SyncVisitBlob").toString().contains("PAY-1"));
    }

    /** The rows the visit screens write: the visit, an answer with its photo, an order of the visit. */
    private static Visits finishedVisitWithPhotoAndOrder(StartActivity start) throws Exception {
        Visits visit = new Visits(new PointsOfSale("TT-001"), new ArrayList<>(), false);
        Visits.saveVisitInDB(visit);
        // The visit is made current before the answer is written, so insertAnswerToDb runs with
        // this visit in the context.
        RenbevioContext.getInstance().setCurrent_visit(visit);
        QuestAnswers answer = new QuestAnswers("QI-2", false, null);
        answer.insertAnswerToDb(1);
        File photo = new File(start.getExternalFilesDir(null), "shelf.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        // The file row gets the photo's MD5 checksum and links to item QI-2 and the new answer's
        // ID.
        new Files("quest photo", photo.getAbsolutePath()).addNewFile("QI-2", answer.getID(), MD5Checksum.getMD5Checksum(photo), null);
        Db.getInstance().execSQL("INSERT INTO OrderHeaders (ID, TwinID, EmployeeExtID, CreateDate, DocDate, DelayLimit, DocSum, DocTaxSum, TotalSum, PrepSum, VisitID, WarehouseExtID, DeliveryTimeFrom, DeliveryTimeTo, Sent)"
                + " VALUES ('OH-1', 'TW-001', 'EMP-0001', datetime('now'), datetime('now'), 0, 30, 0, 30, 0, ?, 'WH-1', '09:00', '18:00', 0)", new Object[]{visit.getId()});
        // 24 items at 1.25 each come to 30, the DocSum and TotalSum of header OH-1.
        Db.getInstance().execSQL("INSERT INTO OrderItems (ID, OrderHeaderID, ProductExtID, Quantity, Price, Discount, Sent) VALUES ('OI-1', 'OH-1', 'PR-001', 24, 1.25, 0, 0)");
        // The visit is finished only after all its rows exist.
        visit.finishVisit(visit);
        return visit;
    }
}
