/*
 * Carries a promo action's limit for one twin as read from JSON: the action and twin ids plus a
 * total and a used limit, with unknown JSON keys ignored.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TradeTwinPromoActions {

    @JsonProperty("promoActionId")
    private String promoActionId;

    /**
     * The accessor pair is named actionId, while the annotated field sets the JSON key to
     * promoActionId.
     */
    public String getActionId() {
        return promoActionId;
    }

    public void setActionId(String actionId) {
        this.promoActionId = actionId;
    }

    @JsonProperty("twinId")
    private String twinId;

    public String getTwinId() {
        return twinId;
    }

    public void setTwinId(String twinId) {
        this.twinId = twinId;
    }

    /**
     * Integer rather than int, so an absent or null value in the JSON stays null instead of
     * becoming 0.
     */
    @JsonProperty("totalLimit")
    private Integer totalLimit;

    public Integer getTotalLimit() {
        return totalLimit;
    }

    public void setTotalLimit(Integer totalLimit) {
        this.totalLimit = totalLimit;
    }

    @JsonProperty("usedLimit")
    private Integer usedLimit;

    public Integer getUsedLimit() {
        return usedLimit;
    }

    public void setUsedLimit(Integer usedLimit) {
        this.usedLimit = usedLimit;
    }

    public static class TradeTwinPromoActionsList extends ArrayList<TradeTwinPromoActions> {
    }
}
