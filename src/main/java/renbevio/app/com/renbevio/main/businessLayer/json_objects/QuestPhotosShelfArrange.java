/*
 * Holds the points of a shelf outline as a list of integer x/y pairs. Jackson writes the list
 * under "coordinates", with each point as an object with x and y keys.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The corners of the shelf marked on a photo, sent with the photo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestPhotosShelfArrange {

    @JsonProperty("coordinates")
    private List<Coordinate> coordinates;

    /**
     * The list is stored as given, not copied, and the getter returns that same list.
     */
    public QuestPhotosShelfArrange(List<Coordinate> coordinates) {
        this.coordinates = coordinates;
    }

    public List<Coordinate> getCoordinates() {
        return coordinates;
    }

    public static class Coordinate {

        /**
         * Positions are ints, so a fractional pixel position cannot be carried.
         */
        @JsonProperty("x")
        private int x;

        @JsonProperty("y")
        private int y;

        public Coordinate(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }
}
