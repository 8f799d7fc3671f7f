/*
 * Holds one product found by online photo recognition, as Gson reads it from a response: name,
 * ids, color code, bounding box, probability and polygon. Two small response wrappers sit
 * alongside it. The static methods keep a local ResultOnlineRecognition table through the Db
 * singleton and share its isNew flag. Inserts set the flag to 1, getAllProductsByRec lists the
 * distinct product ids still at 1, updateRecognitionProductsNewState sets it to 0 for chosen ids,
 * and deleteNewRecognitionProducts drops whatever is still at 1.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class ResultOnlineRecognition {

    /**
     * Each field takes its value from the JSON key named by SerializedName. Expose keeps the field
     * when the Gson instance is set to handle only exposed fields.
     */
    @Expose
    @SerializedName("ExtId") private int ExtId;
    @Expose
    @SerializedName("Name") private String Name;
    @Expose
    @SerializedName("IRProductId") private String IRProductId;
    @Expose
    @SerializedName("ProductId") private String ProductId;
    @Expose
    @SerializedName("ColorCode") private String ColorCode;
    @Expose
    @SerializedName("TopLeftX") private int TopLeftX;
    @Expose
    @SerializedName("TopLeftY") private int TopLeftY;
    @Expose
    @SerializedName("BottomRightX") private int BottomRightX;
    @Expose
    @SerializedName("BottomRightY") private int BottomRightY;
    @Expose
    @SerializedName("Probability") private double Probability;
    /**
     * Holds one list of integers per polygon point, as sent in the response. None of the geometry
     * fields reach the database.
     */
    @Expose
    @SerializedName("Polygon") private List<List<Integer>> Polygon;


    public ResultOnlineRecognition(int ExtId, String Name, String IRProductId, String ProductId, String ColorCode,
                                   int TopLeftX, int TopLeftY, int BottomRightX, int BottomRightY, double Probability,
                                   List<List<Integer>> Polygon) {
        this.ExtId = ExtId;
        this.Name = Name;
        this.IRProductId = IRProductId;
        this.ProductId = ProductId;
        this.ColorCode = ColorCode;
        this.TopLeftX = TopLeftX;
        this.TopLeftY = TopLeftY;
        this.BottomRightX = BottomRightX;
        this.BottomRightY = BottomRightY;
        this.Probability = Probability;
        this.Polygon = Polygon;
    }

    /**
     * Saves a new row under a random UUID with isNew set to 1, storing only the product id, name
     * and recognition product id. A null result or a database failure ends in ErrorHandler, and
     * nothing is saved.
     */
    public static void insertNewResultOnlineRecognition(String questPhotoId, ResultOnlineRecognition resultOnlineRecognition) {
        try {
            Object[] values = new Object[]{UUID.randomUUID().toString(), questPhotoId, resultOnlineRecognition.getProductId(),
                    resultOnlineRecognition.getName(), resultOnlineRecognition.getIRProductId(), 1};

            Db.getInstance().execSQL("INSERT INTO ResultOnlineRecognition (id, photoId, productId, name, irProductId, isNew) "
                    + " VALUES (?, ?, ?, ?, ?, ?) ", values);

        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }


    public static LinkedList<String> getAllProductsByRec() {
        LinkedList<String> productArray = new LinkedList<>();
        // GROUP BY productId yields each id once, even when several rows recognised the same
        // product. If selectSQL returns null, the list comes back empty.
        Cursor c = Db.getInstance().selectSQL("SELECT productId"
                + " FROM ResultOnlineRecognition"
                + " WHERE isNew = '1' group by productId ;");

        if (c != null) {
            try {
                if (c.getCount() > 0) {
                    // Rows are visited by position. An exception midway keeps the ids added so
                    // far, and the cursor is closed in every case once it exists.
                    for (int i = 0; i < c.getCount(); i++) {
                        c.moveToPosition(i);
                        String producId = c.getString(c.getColumnIndex("productId"));
                        productArray.add(producId);
                    }
                }
            } catch (Exception e) {
                ErrorHandler.catchError("Exception", e);
            } finally {
                c.close();
            }
        }
        return productArray;
    }

    /**
     * Builds one placeholder per id, so three ids give IN (?, ?, ?), and toArray binds the ids in
     * list order. A null list throws inside the try and is only printed.
     */
    public static void updateRecognitionProductsNewState(LinkedList<String> arrayProductIds) {
        try {
            StringBuilder sb = new StringBuilder();
            for (String productId: arrayProductIds) {
                if(sb.length() > 0){
                    sb.append(", ");
                }
                sb.append("?");
            }
            String sql = "UPDATE ResultOnlineRecognition SET isNew = 0 WHERE productId IN (" + sb.toString() + ")";
            Db.getInstance().execSQL(sql, arrayProductIds.toArray());

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Deletes only rows whose isNew flag is still 1, so rows already cleared by the update stay.
     */
    public static void deleteNewRecognitionProducts() {
        try {
            Db.getInstance().execSQL("DELETE FROM ResultOnlineRecognition WHERE isNew = '1' ");

        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }


    /**
     * Reply to a photo upload. Gson fills both fields, which have no setters or constructor here.
     */
    public static class ResponseOnlineRecognition {

        @Expose
        @SerializedName("QuestPhotoId")
        private String QuestPhotoId;
        @Expose
        @SerializedName("ResultUrl")
        private String ResultUrl;

        public String getQuestPhotoId() {
            return QuestPhotoId;
        }

        public String getResultUrl() {
            return ResultUrl;
        }

    }

    /**
     * Wraps the array found under the JSON key result.
     */
    public static class ResponseOnlineRecognitionContent {

        @Expose
        @SerializedName("result") private List<ResultOnlineRecognition> result;

        public ResponseOnlineRecognitionContent(List<ResultOnlineRecognition> result) {
            this.result = result;
        }

        public List<ResultOnlineRecognition> getResultList() {
            return result;
        }

    }


    public int getExtId() {
        return ExtId;
    }

    public String getName() {
        return Name;
    }

    public String getIRProductId() {
        return IRProductId;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getColorCode() {
        return ColorCode;
    }

    public int getTopLeftX() {
        return TopLeftX;
    }

    public int getTopLeftY() {
        return TopLeftY;
    }

    public int getBottomRightX() {
        return BottomRightX;
    }

    public int getBottomRightY() {
        return BottomRightY;
    }

    public double getProbability() {
        return Probability;
    }

    public List<List<Integer>> getPolygon() {
        return Polygon;
    }
}
