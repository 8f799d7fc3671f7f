/*
 * Carries a shared access token and its expiry time, mapped by Jackson from the JSON properties
 * sasToken and sharedAccessExpiryTime; the expiry stays a string and is not parsed or checked
 * here.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import org.codehaus.jackson.annotate.JsonProperty;

public class SasTokenBlob {

    @JsonProperty("sasToken")
    private String sasToken;

    @JsonProperty("sharedAccessExpiryTime")
    private String sharedAccessExpiryTime;

    public String getSasToken() {
        return sasToken;
    }

    public void setSasToken(String sasToken) {
        this.sasToken = sasToken;
    }

    public String getSharedAccessExpiryTime() {
        return sharedAccessExpiryTime;
    }

    public void setSharedAccessExpiryTime(String sharedAccessExpiryTime) {
        this.sharedAccessExpiryTime = sharedAccessExpiryTime;
    }
}
