/*
 * Holds a list of integer x/y points for JSON, each point written under "coordinates" as an object
 * with "x" and "y" keys; the nested point type has no getters, so its values are reached only
 * through field-based serialization.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestPhotosShelfArrangeBlob {

    @Expose
    @SerializedName("coordinates")
    private List<Coordinate> coordinates;

    public QuestPhotosShelfArrangeBlob(List<Coordinate> coordinates) {
        this.coordinates = coordinates;
    }

    static class Coordinate {

        @Expose
        @SerializedName("x")
        private int x;

        @Expose
        @SerializedName("y")
        private int y;

        public Coordinate(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
