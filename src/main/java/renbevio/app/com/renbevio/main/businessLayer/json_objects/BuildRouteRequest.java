/*
 * Carries the user's latitude, longitude and guid, plus the sale point ids to route through, with
 * key names set for Gson. The constructor sets every field and stores the given list as it is.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuildRouteRequest {

    @SerializedName("userLatitude")
    private double userLatitude;

    @SerializedName("userLongitude")
    private double userLongitude;

    @SerializedName("userGuid")
    private String userGuid;

    @SerializedName("salePointIds")
    private List<String> salePointIds;

    public BuildRouteRequest(double userLatitude, double userLongitude, String userGuid, List<String> salePointIds) {
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;
        this.userGuid = userGuid;
        this.salePointIds = salePointIds;
    }
}
