/*
 * Holds one discount program received from the server as a Jackson-bound object with public fields
 * and no accessors, ignoring unknown JSON properties. Dates stay as strings. Nested lists carry
 * delay-based tiers, order-sum tiers, linked discounts and per-sale-point limits, each typed by
 * another class in this package. DiscountProgramResponseList is the plain list type for an array
 * of programs.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public class DiscountProgramResponseJava {
        @JsonProperty("id")
        public String id;
        @JsonProperty("clientIds")
        public List<String> clientIds;
        @JsonProperty("salePointIds")
        public List<String> salePointIds;
        @JsonProperty("name")
        public String name;
        @JsonProperty("description")
        public String description;
        @JsonProperty("shortName")
        public String shortName;
        /**
         * Boxed Boolean and Integer fields stay null when the key is missing, rather than
         * defaulting to false or 0.
         */
        @JsonProperty("isAutoUse")
        public Boolean isAutoUse;
        @JsonProperty("priority")
        public Integer priority;
        @JsonProperty("beginDate")
        public String beginDate;
        @JsonProperty("endDate")
        public String endDate;
        @JsonProperty("extId")
        public String extId;
        @JsonProperty("contractHeaderId")
        public String contractHeaderId;
        @JsonProperty("discountProgramTypeId")
        public Integer discountProgramTypeId;
        @JsonProperty("linkItemTypeId")
        public Integer linkItemTypeId;
        @JsonProperty("discountsForDelay")
        public List<DiscountsForDelayJava> discountsForDelay;
        @JsonProperty("discountsForOrder")
        public List<DiscountsForOrderJava> discountsForOrder;
        @JsonProperty("linkDiscounts")
        public List<LinkDiscountJava> linkDiscounts;
        @JsonProperty("salePointLimits")
        public List<DiscountsSalePointLimits> salePointLimits;

        public static class DiscountProgramResponseList extends ArrayList<DiscountProgramResponseJava> {
    }
}
