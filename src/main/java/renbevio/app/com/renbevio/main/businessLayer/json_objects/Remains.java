/*
 * Holds one JSON record of an amount tied to a product id and a warehouse id, readable by both
 * Gson and Jackson. Gson accepts either the capitalized or the lower-camel key for each field.
 * Jackson reads only the capitalized key and ignores unknown ones.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Remains {

    @SerializedName(value = "Amount", alternate = "amount")
    @JsonProperty("Amount")
    private Double amount;
    @SerializedName(value = "Id", alternate = "id")
    @JsonProperty("Id")
    private String id;
    @SerializedName(value = "ProductId", alternate = "productId")
    @JsonProperty("ProductId")
    private String productId;
    @SerializedName(value = "WarehouseExtID", alternate = "warehouseExtID")
    @JsonProperty("WarehouseExtID")
    private String warehouseExtID;

    public static class RemainsList extends ArrayList<Remains> {
    }
}
