package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Pairs an id with a Double discount, which stays null when the discount key is absent.
 */
public class LinkDiscountJava {
    @JsonProperty("id")
    public String id;
    @JsonProperty("discount")
    public Double discount;
}
