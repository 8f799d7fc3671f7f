/*
 * Holds one product-to-group link read from JSON by Jackson: a product ID with channel, retailer
 * and ttExtId strings, exposed through plain getters and setters that hold no logic. Unknown JSON
 * keys are skipped rather than failing the read.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductsInGroups {

    @JsonProperty("productId")
    String productId;
    @JsonProperty("channelId")
    String channelId;
    @JsonProperty("retailerId")
    String retailerId;
    @JsonProperty("ttExtId")
    String ttExtId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getTtExtId() {
        return ttExtId;
    }

    public void setTtExtId(String ttExtId) {
        this.ttExtId = ttExtId;
    }

    /**
     * Naming a subclass fixes the element type, so Jackson can read a JSON array straight into
     * this list despite generic erasure.
     */
    public static class ProductsInGroupsList extends ArrayList<ProductsInGroups> {}
}
