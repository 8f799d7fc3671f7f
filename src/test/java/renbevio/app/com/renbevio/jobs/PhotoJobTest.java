/*
 * Walks a photo from the in-app camera through its preview screen back to the camera's result,
 * then through the questionnaire's saver into the My photos grid. It then seeds one question, one
 * text-less answer and one Files row for that answer by hand, and checks that the answer still
 * gets into the photo upload list. The database from Db.getInstance() is shared by the saver, the
 * grid and the upload builder, so each later step reads what an earlier one wrote.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.distributing.QuestHelper;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestPhotos;
import renbevio.app.com.renbevio.main.camera.CameraActivity;
import renbevio.app.com.renbevio.main.camera.preview.PicturePreviewActivity;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.utils.FileUtils;

/** Photos: the in-app camera's picture is previewed and saved, kept as the questionnaire keeps it, and listed in My photos. */
public class PhotoJobTest extends JobTestBase {

    @Test
    public void aTakenPhotoIsSavedAndListed() throws Exception {
        StartActivity start = signedInStart();
        // the device: camera access granted, Picasso's provider installed as Android installs it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Without this call Picasso is never initialised under Robolectric, since no real content
        // provider starts.
        Robolectric.setupContentProvider(PicassoProvider.class);
        File file = FileUtils.createImageForQuestion(FileUtils.getFileName());
        CameraActivity camera = launch(CameraActivity.class, new Intent().putExtra("file_p", file.getAbsolutePath()));
        // the camera device: its picture lands in file_p and the camera hands it to the preview
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The test starts the preview from the camera itself; passing the same Intent to
        // receiveResult later ties the preview's result to request code 1.
        Intent toPreview = new Intent(camera, PicturePreviewActivity.class).putExtra("file_p", file.getAbsolutePath());
        camera.startActivityForResult(toPreview, 1);
        PicturePreviewActivity preview = next(camera);
        preview.findViewById(R.id.buttonSave).performClick();
        shadowOf(camera).receiveResult(toPreview, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // The camera finishes only after it has taken the preview's result and set its own, so the
        // asserts below can read that result.
        assertTrue(camera.isFinishing());
        // The extra holds a JSON list of CameraResult; with one picture taken, get(0) is that
        // picture, named by its full path.
        CameraResult photo = CameraResult.fromJsonToList(shadowOf(camera).getResultIntent()
                .getStringExtra("picture_preview_not_pocess_photo_list")).get(0);
        assertEquals(file.getAbsolutePath(), photo.getPhotoName());

        // the questionnaire keeps the returned photo through its saver (a Files row)
        boolean[] saved = {false};
        // The one-element array lets the callback lambda change a flag that the test can then
        // poll.
        new QuestHelper.PhotoSaver("saver", photo.getPhotoName(), new QuestItems(), new QuestAnswers(), photo, () -> saved[0] = true).execute();
        waitFor(() -> saved[0]);
        GridView photos = drawer(start, R.id.nav_my_photos).findViewById(R.id.gridPhotos);
        // The one entry is the photo just saved.
        assertEquals(1, photos.getAdapter().getCount());

        Db db = Db.getInstance();
        db.execSQL("INSERT INTO QuestHeaders (ID, Name, questHeaderTypeId) VALUES (?, ?, ?)", new Object[]{"QH-1", "Shelf audit", 1});
        // The start and end dates span 2000 to 2100, so the item is valid whatever day the test
        // runs.
        db.execSQL("INSERT INTO QuestItems (iD, questHeaderID, questCategoryID, channelSaleID, name, startDate, endDate, answerFormatID, photoReport, tTExtID, catWeight, answerRecommend, obligatoryFlag, sortID)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{"QI-1", "QH-1", "QC-1", "CH1", "Cooler photo", "2000-01-01T00:00:00", "2100-01-01T00:00:00", "6", 1, "", 1, "", 0, 1});
        // the question is answered by its photo alone: the answer has no text
        db.execSQL("INSERT INTO QuestAnswers (ID, VisitID, QuestItemID, Answer, Comments) VALUES (?, ?, ?, NULL, '')", new Object[]{"QA-1", "V-1", "QI-1"});
        File answerFile = FileUtils.createImageForQuestion(FileUtils.getFileName());
        try (FileOutputStream out = new FileOutputStream(answerFile)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The row ties the file to QI-1, QA-1 and V-1, and the lookup below finds it by QA-1.
        db.execSQL("INSERT INTO Files (ExtID, FilePath, QuestionID, QuestionAnswerID, VisitID) VALUES (?, ?, ?, ?, ?)",
                new Object[]{"F-1", answerFile.getAbsolutePath(), "QI-1", "QA-1", "V-1"});
        ArrayList<Files> answerPhotos = Files.getFilesOfPhotosByAnswID("QA-1");
        QuestAnswers.QuestAnswersList upload = QuestPhotos.getSendDataFromFilesList(answerPhotos);
        // QA-1 must be present even though its Answer column is NULL, since the photo alone
        // answers the question.
        assertTrue(upload.stream().anyMatch(answer -> "QA-1".equals(answer.getID())));
    }
}
