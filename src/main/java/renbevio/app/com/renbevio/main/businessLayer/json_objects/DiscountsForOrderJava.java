/*
 * Holds one order discount tier read from JSON: a minimum and maximum order sum as Doubles, and
 * the discount applied within that range.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import org.codehaus.jackson.annotate.JsonProperty;

    public class DiscountsForOrderJava {
        @JsonProperty("id")
        public String id;
        @JsonProperty("sumMin")
        public Double sumMin;
        @JsonProperty("sumMax")
        public Double sumMax;
        @JsonProperty("discount")
        public Double discount;
    }
