/*
 * Jackson model for one SAS token entry (name, token and expiry time), with a list subclass that
 * gives a JSON array of them a concrete type to be read into; unknown fields in the response are
 * ignored.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GenerateSasTokens {

    @JsonProperty("name")
    private String name;
    @JsonProperty("sasToken")
    private String sasToken;
    @JsonProperty("sharedAccessExpiryTime")
    private String sharedAccessExpiryTime;

    public String getName() {
        return name;
    }

    public String getSasToken() {
        return sasToken;
    }

    public String getSharedAccessExpiryTime() {
        return sharedAccessExpiryTime;
    }

    public static class GenerateSasTokensList extends ArrayList<GenerateSasTokens> {
    }
}
