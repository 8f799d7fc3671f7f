/*
 * Carries one category row with weight, plan and activity fields, declaring the same key names for
 * both Gson and Jackson so either library maps the same JSON onto it.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.google.gson.annotations.SerializedName;

import org.codehaus.jackson.annotate.JsonProperty;

public class QitemsPGModel {
    @SerializedName("CategoryPSR2")
    @JsonProperty("CategoryPSR2")
    public String CategoryPSR2;

    @SerializedName("Cat_weight")
    @JsonProperty("Cat_weight")
    public Double Cat_weight;

    @SerializedName("Plan_co")
    @JsonProperty("Plan_co")
    public String Plan_co;

    @SerializedName("CategoryNameEN")
    @JsonProperty("CategoryNameEN")
    public String CategoryNameEN;

    @SerializedName("CategoryRD")
    @JsonProperty("CategoryRD")
    public String CategoryRD;

    /**
     * Primitive int fields, unlike the Double Cat_weight, cannot be null, so a missing key leaves
     * 0 rather than null.
     */
    @SerializedName("Activity_desc")
    @JsonProperty("Activity_desc")
    public int Activity_desc;

    @SerializedName("Activity_measure")
    @JsonProperty("Activity_measure")
    public String Activity_measure;

    @SerializedName("Activity_freq")
    @JsonProperty("Activity_freq")
    public String Activity_freq;

    @SerializedName("Activity_typeHQ")
    @JsonProperty("Activity_typeHQ")
    public int Activity_typeHQ;
}
