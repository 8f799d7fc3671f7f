/*
 * Builds the photo part of an upload by turning local Files records into QuestPhotos objects and
 * attaching them to the new quest answers. getSendDataFromFilesList copies each file's metadata
 * and parses its four shelf points. It reads recognition flags from the database through
 * setImageReconValues and keeps only files that still exist on disk. The kept photos are then
 * grouped under the answer whose id equals their questAnswerId, and the answer list is returned.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestPhotos {
    // ID
    @JsonProperty("id")
    private String id;
   // дата и время фото
    @JsonProperty("formattedPhotoDateTime")
    private String formattedPhotoDateTime;
    //точки
    @JsonProperty("questPhotoShelfArrange")
    private QuestPhotosShelfArrange photoPoints;

    //серия
    @JsonProperty("series")
    private int series;
    //номер в серии
    @JsonProperty("serialNumber")
    private int serialNumber;
    //отступ серии
    @JsonProperty("seriesIndent")
    private double seriesIndent;
    //направление
    @JsonProperty("direction")
    private int direction;
    // Флаг DL
    @JsonProperty("isNeedDl")
    private boolean isNeedDL;
    // Флаг IR
    @JsonProperty("isNeedIr")
    private boolean isNeedIR;
    // Флаг CS
    @JsonProperty("isNeedCS")
    private boolean isNeedCS;
    //статус распознавания
    @JsonProperty("lastStatusOnlineRecognition")
    private int statusOnlineRecognition;

    //статус распознавания список
    @JsonProperty("onlineRecognitionStatuses")
    private List<StatusOnlineRec> statusOnlineRecList;

    // Идентификатор ответа
    private String questAnswerId;

    /**
     * The private constructor means the static methods of this class create the instances.
     */
    private QuestPhotos() {
    }

    /**
     * Returns the list from QuestAnswers.getAllNewQuestAnswers, in which each answer gets a photos
     * list holding the kept photos that reference its id. Answers with no photo keep their photos
     * field as it was. Photos whose answer is not in that list are dropped from the result.
     */
    public static QuestAnswers.QuestAnswersList getSendDataFromFilesList(ArrayList<Files> filesList){
        QuestPhotosList result = new QuestPhotosList();
        QuestAnswers.QuestAnswersList questAnswersList = QuestAnswers.getAllNewQuestAnswers();

        for(int fp = 0; fp < filesList.size(); fp++){
            QuestPhotos questPhotoItem = new QuestPhotos();
            // The id is the part of the path after the last "/". A path with no "/" gives
            // lastIndexOf -1, so the whole path is used.
            questPhotoItem.id = filesList.get(fp).getFilePath().substring(filesList.get(fp).getFilePath().lastIndexOf("/") + 1);
            questPhotoItem.questAnswerId = filesList.get(fp).getQuestionAnswerID();
            questPhotoItem.formattedPhotoDateTime  = filesList.get(fp).getAddDate();
            questPhotoItem.series = filesList.get(fp).getSeries();
            questPhotoItem.serialNumber = filesList.get(fp).getSerialNumber();
            questPhotoItem.seriesIndent = filesList.get(fp).getSeriesIndent();
            questPhotoItem.direction = filesList.get(fp).getDirection();

            questPhotoItem.statusOnlineRecognition = filesList.get(fp).getStatusOnlineRecognition();
            questPhotoItem.statusOnlineRecList = filesList.get(fp).getStatusOnlineRecList();

            String sCoordinates = filesList.get(fp).getPoints();
            // Points are parsed only when the string is non-empty. Each of entries 0 to 3 must be
            // "x;y", and an empty entry such as the middle of "1;2,,5;6,7;8" is skipped.
            if(!TextUtils.isEmpty(sCoordinates)) {
            try {
                // точки в виде "x;y,x;y,x;y,x;y"
                String[] points = sCoordinates.split(",");
                List<QuestPhotosShelfArrange.Coordinate>  co = new ArrayList<>();
                // Fewer than four comma-separated entries, including trailing empty ones that
                // split drops, raise an index exception here.
                if (!TextUtils.isEmpty(points[0])) {
                    co.add(new QuestPhotosShelfArrange.Coordinate(Integer.valueOf(points[0].split(";")[0]), Integer.valueOf(points[0].split(";")[1])));
                }
                if (!TextUtils.isEmpty(points[1])) {
                    co.add(new QuestPhotosShelfArrange.Coordinate(Integer.valueOf(points[1].split(";")[0]), Integer.valueOf(points[1].split(";")[1])));
                }
                if (!TextUtils.isEmpty(points[2])) {
                    co.add(new QuestPhotosShelfArrange.Coordinate(Integer.valueOf(points[2].split(";")[0]), Integer.valueOf(points[2].split(";")[1])));
                }
                if (!TextUtils.isEmpty(points[3])) {
                    co.add(new QuestPhotosShelfArrange.Coordinate(Integer.valueOf(points[3].split(";")[0]), Integer.valueOf(points[3].split(";")[1])));
                }

                questPhotoItem.photoPoints = new QuestPhotosShelfArrange(co);
            }
            catch(Exception ex){
                ex.printStackTrace();
            }
            }
            // The recognition flags are looked up before the existence check, so the query also
            // runs for files missing from disk.
            setImageReconValues(questPhotoItem, filesList.get(fp).getExtID());

            File file = new File(filesList.get(fp).getFilePath());
            boolean exists = file.exists();
            // Only photos whose file exists are added. A missing file's record is skipped without
            // any error.
            if(exists) {
                result.add(questPhotoItem);
            }

            // The rename happens after the add, but result holds the same object, so the stored
            // photo also gets the ".jpg" id. For example, "/x/abc.enc" becomes "abc.jpg".
            if(questPhotoItem.id.endsWith(".enc")) {
                questPhotoItem.id = questPhotoItem.id.replace(".enc", ".jpg");
            }
        }

        // This nested loop compares every answer with every kept photo, so its work grows with
        // answers × photos.
        for(QuestAnswers questAnswersElem: questAnswersList){
            for(QuestPhotos photoElem : result){
                if(questAnswersElem.getID().equals(photoElem.questAnswerId)) {
                    if(questAnswersElem.photos == null){
                        questAnswersElem.photos = new QuestPhotosList();
                    }
                    questAnswersElem.photos.add(photoElem);
                }
            }
        }

        return questAnswersList;
    }

    static class QuestPhotosList extends ArrayList<QuestPhotos> {
    }

    /**
     * Reads the DL, IR and CS flags of the question linked to the file with ExtID and copies them
     * onto questPhotoItem. Only the first row is used, and a value above 0 counts as true. If no
     * row matches, or on an exception, the flags keep their current values.
     */
    private static void setImageReconValues(QuestPhotos questPhotoItem, String ExtID) {
        String query = " SELECT file.ExtID, qi.isNeedDL, qi.isNeedIR, qi.isNeedCS" +
                "    FROM Files file " +
                "    JOIN QuestItems qi ON qi.iD = file.QuestionID " +
                "    WHERE file.ExtID =" + DatabaseUtils.sqlEscapeString(String.valueOf(ExtID)) + ";";

        try {
            Cursor cursor = Db.getInstance().selectSQL(query);

            if ((cursor != null) && (cursor.getCount() > 0)) {
                cursor.moveToPosition(0);
                questPhotoItem.isNeedDL = (cursor.getInt(
                        cursor.getColumnIndex("isNeedDL")) > 0);
                questPhotoItem.isNeedIR = (cursor.getInt(
                        cursor.getColumnIndex("isNeedIR")) > 0);
                questPhotoItem.isNeedCS = (cursor.getInt(
                        cursor.getColumnIndex("isNeedCS")) > 0);
            }

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
