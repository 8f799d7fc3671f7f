/*
 * Maps a license record to and from JSON: ids, validity dates as strings, the sale point and
 * client it belongs to, and a description.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Licenses {

    @JsonProperty("id")
    public String id;
    @JsonProperty("extId")
    public String extId;
    @JsonIgnore
    public long validFromT;
    @JsonProperty("validFrom")
    public String validFrom;
    @JsonIgnore
    public long validTillT;
    @JsonProperty("validTill")
    public String validTill;
    @JsonProperty("salePointExtId")
    public String salePointExtId;
    @JsonProperty("clientExtId")
    public String clientExtId;
    @JsonProperty("descript")
    public String descript;

    public static class LicensesList extends ArrayList<Licenses> {
    }
}
