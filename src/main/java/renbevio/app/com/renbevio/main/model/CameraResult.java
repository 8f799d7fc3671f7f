/*
 * Gson-serialisable record of one camera photo: its name, a corners string, series settings,
 * processing and recognition status, and a previous photo name. Lists of results travel as a
 * single JSON string through listToJson and fromJsonToList. Equality rests on the photo name
 * alone, so list operations such as contains and remove match by name. A nested Builder offers
 * fluent construction with its own parameter names.
 */
package renbevio.app.com.renbevio.main.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CameraResult {
    @SerializedName("photoName")
    private String photoName;
    @SerializedName("corners")
    private String corners;
    @SerializedName("SeriesIndent")
    private double seriesIndent;
    @SerializedName("Direction")
    private int direction;
    @SerializedName("Series")
    private int series;
    @SerializedName("SerialNumber")
    private int serialNumber;
    @SerializedName("Processed")
    private boolean processed;
    @SerializedName("StatusOnlineRecognition")
    private int statusOnlineRecognition;
    @SerializedName("oldPhotoName")
    private String oldPhotoName;

    /**
     * Values expected in direction: 0 for top-down series, 1 for left-right series.
     */
    public static int SERIES_MODE_DIRECTION_TOP_DOWN = 0;
    public static int SERIES_MODE_DIRECTION_LEFT_RIGHT = 1;

    /**
     * Positional arguments: the fifth goes to series and the sixth, numSerial, goes to
     * serialNumber.
     */
    public CameraResult(String photoName, String corners, double seriesIndent, int direction, int series, int numSerial, boolean processed, int statusOnlineRecognition, String oldPhotoName) {
        this.photoName = photoName;
        this.corners = corners;
        this.seriesIndent = seriesIndent;
        this.direction = direction;
        this.series = series;
        this.serialNumber = numSerial;
        this.processed = processed;
        this.statusOnlineRecognition = statusOnlineRecognition;
        this.oldPhotoName = oldPhotoName;
    }

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public String getCorners() {
        return corners;
    }

    public void setCorners(String corners) {
        this.corners = corners;
    }

    public double getSeriesIndent() {
        return seriesIndent;
    }

    public void setSeriesIndent(double seriesIndent) {
        this.seriesIndent = seriesIndent;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getSeries() {
        return series;
    }

    public void setSeries(int series) {
        this.series = series;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public boolean isProcessed() {
        return processed;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    public int getStatusOnlineRecognition() {
        return statusOnlineRecognition;
    }

    public void setStatusOnlineRecognition(int statusOnlineRecognition) {
        this.statusOnlineRecognition = statusOnlineRecognition;
    }

    public String getOldPhotoName() {
        return oldPhotoName;
    }

    public void setOldPhotoName(String oldPhotoName) {
        this.oldPhotoName = oldPhotoName;
    }

    @Override
    public boolean equals(Object obj) {
        // Also returns false for null, because instanceof fails on null.
        if (!(obj instanceof CameraResult)) {
            return false;
        }
        CameraResult cameraResult = (CameraResult) obj;
        // Only photoName counts, so two results with the same name but different corners or status
        // are equal, and two results with null names are equal as well.
        return TextUtils.equals(this.photoName, cameraResult.photoName);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null name hashes to 0, and equal names share a hash.
        return photoName == null ? 0 : photoName.hashCode();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields default to null, 0 and false, and nothing is validated, so any unset value is built
     * as that default.
     */
    public static class Builder {
        private String photoName;

        private String corners;

        private double seriesIndent;

        private int direction;

        /**
         * Through build, the Builder's numSerial feeds the series field and number feeds
         * serialNumber.
         */
        private int numSerial;

        private int number;

        private boolean processed;

        private int statusOnlineRecognition;

        private String oldPhotoName;

        public Builder photoName(String photoName) {
            this.photoName = photoName;
            return this;
        }

        public Builder corners(String corners) {
            this.corners = corners;
            return this;
        }

        public Builder seriesIndent(double seriesIndent) {
            this.seriesIndent = seriesIndent;
            return this;
        }

        public Builder direction(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder numSerial(int numSerial) {
            this.numSerial = numSerial;
            return this;
        }

        public Builder number(int number) {
            this.number = number;
            return this;
        }

        public Builder processed(boolean processed) {
            this.processed = processed;
            return this;
        }

        public Builder statusOnlineRecognition(int statusOnlineRecognition) {
            this.statusOnlineRecognition = statusOnlineRecognition;
            return this;
        }

        public Builder oldPhotoName(String oldPhotoName) {
            this.oldPhotoName = oldPhotoName;
            return this;
        }

        public CameraResult build() {
            // Arguments fill the constructor in order, so builder().numSerial(2).number(5).build()
            // gives getSeries() 2 and getSerialNumber() 5.
            return new CameraResult(photoName, corners, seriesIndent, direction,  numSerial, number, processed, statusOnlineRecognition, oldPhotoName);
        }
    }

    /**
     * A null list gives an empty string rather than "null"; an empty list gives "[]".
     */
    public static String listToJson(List<CameraResult> resultList) {
        String res;

        if (resultList == null) {
            return "";
        }
        Gson gson = new Gson();

        res = gson.toJson(resultList);

        return res;

    }
    /**
     * Null or empty input, and any exception while parsing, yield a new empty ArrayList, so the ""
     * produced by listToJson(null) comes back as an empty list.
     */
    public static List<CameraResult> fromJsonToList(String jsonString) {
        List<CameraResult> list;
        if (TextUtils.isEmpty(jsonString)) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // CameraResult objects rather than maps.
        Type listType = new TypeToken<ArrayList<CameraResult>>(){}.getType();
        try {
            Gson gson = new Gson();

            list = gson.fromJson(jsonString,listType);

        }catch (Exception e) {
            list = new ArrayList<>();
        }

        return list;
    }
}
