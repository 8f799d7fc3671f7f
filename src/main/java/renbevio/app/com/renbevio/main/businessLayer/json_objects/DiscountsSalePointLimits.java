/*
 * Holds one sale point's discount limit read from JSON: the point's external id, its total limit,
 * and how much of it is used.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import org.codehaus.jackson.annotate.JsonProperty;

    public class DiscountsSalePointLimits {
        @JsonProperty("salePointExtId")
        public String salePointExtId;
        @JsonProperty("totalLimit")
        public Integer totalLimit;
        @JsonProperty("usedLimit")
        public Integer usedLimit;
      }
