/*
 * Turns a visit's photo file records into upload objects and attaches them to the answers from
 * QuestAnswersBlob.getAllNewQuestAnswers. That call runs first, so its deletion of empty
 * photo-less answers happens before any photo is matched. Each file contributes its metadata, its
 * online-recognition statuses, up to four parsed shelf points, and three flags read from its quest
 * item. Only photos whose file exists on disk are attached, and photos whose answer id matches no
 * answer are dropped.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StatusOnlineRec;
import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson ignores unknown properties if it ever reads this type. Gson output is controlled by the
 * field annotations.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestPhotosBlob {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("questAnswerId")
    private String questAnswerId;

    @Expose
    @SerializedName("formattedPhotoDateTime")
    private String formattedPhotoDateTime;

    @Expose
    @SerializedName("series")
    private int series;

    @Expose
    @SerializedName("serialNumber")
    private int serialNumber;

    @Expose
    @SerializedName("seriesIndent")
    private double seriesIndent;

    @Expose
    @SerializedName("direction")
    private int direction;

    /**
     * Stays null when the file has no points text or when parsing fails.
     */
    @Expose
    @SerializedName("questPhotoShelfArrange")
    private QuestPhotosShelfArrangeBlob photoPoints;

    @Expose
    @SerializedName("isNeedDl")
    private boolean isNeedDL;

    @Expose
    @SerializedName("isNeedIr")
    private boolean isNeedIR;

    @Expose
    @SerializedName("isNeedCS")
    private boolean isNeedCS;


    @Expose
    @SerializedName("onlineRecognitionStatuses")
    private List<StatusOnlineRecBlob> statusOnlineRecList;

    @Expose
    @SerializedName("lastStatusOnlineRecognition")
    private int statusOnlineRecognition;


    private QuestPhotosBlob() {

    }

    /**
     * Package-private so that QuestAnswersBlob can hold and create these lists.
     */
    static class QuestPhotosBlobList extends ArrayList<QuestPhotosBlob> {}

    /**
     * Returns the answer list, not the photos. Matching uses a nested loop over answers and
     * photos, so the cost grows with their product.
     */
    static QuestAnswersBlob.QuestAnswersBlobList getSendDataFromFilesList(ArrayList<Files> ff, String visitId) {
        QuestPhotosBlobList qpsbl = new QuestPhotosBlobList();
        QuestAnswersBlob.QuestAnswersBlobList qab = QuestAnswersBlob.getAllNewQuestAnswers(visitId);
        for (int i = 0; i < ff.size(); i++) {
            QuestPhotosBlob qpb = new QuestPhotosBlob();
            String filePath = ff.get(i).getFilePath();
            // Keeps the text after the last slash, so /a/b/x.enc becomes x.enc. With no slash,
            // lastIndexOf gives -1, the start index becomes 0, and the whole path is kept.
            qpb.id = filePath.substring(filePath.lastIndexOf("/") + 1);
            qpb.questAnswerId = ff.get(i).getQuestionAnswerID();
            qpb.formattedPhotoDateTime = ff.get(i).getAddDate();
            qpb.series = ff.get(i).getSeries();
            qpb.serialNumber = ff.get(i).getSerialNumber();
            qpb.seriesIndent = ff.get(i).getSeriesIndent();
            qpb.direction = ff.get(i).getDirection();

            qpb.statusOnlineRecognition = ff.get(i).getStatusOnlineRecognition();

            //заполняем список результатов онлайн распознавания
            if(ff.get(i).getStatusOnlineRecList() != null && ff.get(i).getStatusOnlineRecList().size() > 0) {
                // Created only when the file has statuses, so the key stays null otherwise.
                qpb.statusOnlineRecList = new ArrayList<>();
                for(StatusOnlineRec rec : ff.get(i).getStatusOnlineRecList()) {
                    qpb.statusOnlineRecList.add(new StatusOnlineRecBlob(rec.getDate(), rec.getStatus()));
                }

            }

            String photoShelfPoints = ff.get(i).getPoints();
            if (!TextUtils.isEmpty(photoShelfPoints)) {
                try {
                    // For "1;2,3;4,,7;8", the empty third part is skipped and three coordinates
                    // remain. Fewer than four comma parts, or a non-number, throws inside the try.
                    // The list is assigned only at the end, so no partial set is kept.
                    String[] points = photoShelfPoints.split(",");
                    List<QuestPhotosShelfArrangeBlob.Coordinate> photoPoints = new ArrayList<>();
                    // four "a;b" pairs separated by commas
                    if (!TextUtils.isEmpty(points[0])) {
                        int x = Integer.valueOf(points[0].split(";")[0]);
                        int y = Integer.valueOf(points[0].split(";")[1]);
                        photoPoints.add(new QuestPhotosShelfArrangeBlob.Coordinate(x, y));
                    }
                    if (!TextUtils.isEmpty(points[1])) {
                        int x = Integer.valueOf(points[1].split(";")[0]);
                        int y = Integer.valueOf(points[1].split(";")[1]);
                        photoPoints.add(new QuestPhotosShelfArrangeBlob.Coordinate(x, y));
                    }
                    if (!TextUtils.isEmpty(points[2])) {
                        int x = Integer.valueOf(points[2].split(";")[0]);
                        int y = Integer.valueOf(points[2].split(";")[1]);
                        photoPoints.add(new QuestPhotosShelfArrangeBlob.Coordinate(x, y));
                    }
                    if (!TextUtils.isEmpty(points[3])) {
                        int x = Integer.valueOf(points[3].split(";")[0]);
                        int y = Integer.valueOf(points[3].split(";")[1]);
                        photoPoints.add(new QuestPhotosShelfArrangeBlob.Coordinate(x, y));
                    }
                    qpb.photoPoints = new QuestPhotosShelfArrangeBlob(photoPoints);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            // Runs before the existence check, so missing files still cost a database lookup.
            setImageReconValues(qpb, ff.get(i).getExtID());

            File file = new File(ff.get(i).getFilePath());
            // The existence check uses the original file path, so the rename below does not affect
            // it. The rename still changes the object already added to the list.
            if (file.exists()) {
                qpsbl.add(qpb);
            }
            // encrypted files are reported under their .jpg name
            if(qpb.id.endsWith(".enc")){
                // replace changes every occurrence of .enc, so x.enc becomes x.jpg.
                qpb.id = qpb.id.replace(".enc", ".jpg");
            }
        }



        for (int i = 0; i < qab.size(); i++) {
            QuestAnswersBlob qai = qab.get(i);
            for (int j = 0; j < qpsbl.size(); j++) {
                QuestPhotosBlob qpi = qpsbl.get(j);
                // Each photo is matched to an answer only through the questAnswerId copied from
                // its file record.
                if(qai.getId().equals(qpi.questAnswerId)) {
                    if (qai.photos == null) {
                        qai.photos = new QuestPhotosBlobList();
                    }
                    qai.photos.add(qpi);
                }
            }
        }

        return qab;
    }

    /**
     * Each flag is true only when its column is greater than 0. If no Files row matches the ExtID,
     * all three flags stay false. Errors are printed and not thrown.
     */
    private static void setImageReconValues(QuestPhotosBlob questPhotoItem, String idPhoto) {
        // The flags come from the QuestItems row that the Files row points to through QuestionID.
        String querySelectIsNeeds = " SELECT file.ExtID, qi.isNeedDL, qi.isNeedIR, qi.isNeedCS" +
                "     FROM Files file" +
                "     JOIN QuestItems qi ON qi.iD = file.QuestionID" +
                "     WHERE file.ExtID =" + DatabaseUtils.sqlEscapeString(String.valueOf(idPhoto)) + ";";
        try {
            Cursor cursor = Db.getInstance().selectSQL(querySelectIsNeeds);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                questPhotoItem.isNeedDL = cursor.getInt(cursor.getColumnIndex("isNeedDL")) > 0;
                questPhotoItem.isNeedIR = cursor.getInt(cursor.getColumnIndex("isNeedIR")) > 0;
                questPhotoItem.isNeedCS = cursor.getInt(cursor.getColumnIndex("isNeedCS")) > 0;

            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
