/*
 * Holds one delay discount tier read from JSON: a day range whose bounds are kept as strings, and
 * a Double discount.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import org.codehaus.jackson.annotate.JsonProperty;

    public class DiscountsForDelayJava {
        @JsonProperty("id")
        public String id;
        @JsonProperty("daysMin")
        public String daysMin;
        @JsonProperty("daysMax")
        public String daysMax;
        @JsonProperty("discount")
        public Double discount;
    }
