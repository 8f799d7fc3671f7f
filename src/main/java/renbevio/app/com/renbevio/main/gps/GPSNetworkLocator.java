/*
 * Request-code constants; the camera code is fixed at one above a private base value.
 */
package renbevio.app.com.renbevio.main.gps;

public class GPSNetworkLocator {

    private static final int INITIAL_REQUEST = 1337;
    public static final int CAMERA_REQUEST = INITIAL_REQUEST + 1;

}
