/*
 * Haversine distance between two coordinates given in degrees: the central angle c is multiplied
 * by R and then divided by 1000.
 */
package renbevio.app.com.renbevio.main.gps;

public class GeoTools {

    public static Double getDistance(double lat1, double lon1, double lat2, double lon2) {
        int R = 6378137;

        double lat = (lat2 - lat1) * Math.PI / 180;
        double lon = (lon2 - lon1) * Math.PI / 180;
        double a = Math.sin(lat / 2) * Math.sin(lat / 2) +
                Math.cos(lat1* Math.PI / 180) * Math.cos(lat2* Math.PI / 180) *
                        Math.sin(lon / 2) * Math.sin(lon / 2);
        // Identical points give a = 0, so c and the returned distance are both 0.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
        return R * c / 1000;
    }

}
