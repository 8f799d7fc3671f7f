/*
 * Holds one sale point id from a route-building reply, which Gson maps from the "salePointId" key.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.google.gson.annotations.SerializedName;

public class BuildRouteResponse {

    @SerializedName("salePointId")
    private String salePointId;

    public BuildRouteResponse(String salePointId) {
        this.salePointId = salePointId;
    }

    public String getSalePointId() {
        return salePointId;
    }

}
