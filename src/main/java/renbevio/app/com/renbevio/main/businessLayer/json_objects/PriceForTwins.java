/*
 * Maps one JSON entry that ties a price header to a twin with a default price; the list subclass
 * lets a JSON array of these be read as one class.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PriceForTwins {

    /**
     * The JSON keys end in Id while the fields and accessors end in ID; the annotations decide the
     * wire names.
     */
    @JsonProperty("PriceHeaderId")
    private String PriceHeaderID;
    @JsonProperty("TwinId")
    private String TwinID;
    /**
     * An Integer, so an entry without DefaultPrice leaves it null rather than 0.
     */
    @JsonProperty("DefaultPrice")
    private Integer DefaultPrice;

    public PriceForTwins() {

    }

    public String getPriceHeaderID() {
        return PriceHeaderID;
    }

    public void setPriceHeaderID(String priceHeaderID) {
        PriceHeaderID = priceHeaderID;
    }

    public String getTwinID() {
        return TwinID;
    }

    public void setTwinID(String twinID) {
        TwinID = twinID;
    }

    public Integer getDefaultPrice() {
        return DefaultPrice;
    }

    public void setDefaultPrice(Integer defaultPrice) {
        DefaultPrice = defaultPrice;
    }

    public static class PriceForTwinsList extends ArrayList<PriceForTwins> {
    }
}
