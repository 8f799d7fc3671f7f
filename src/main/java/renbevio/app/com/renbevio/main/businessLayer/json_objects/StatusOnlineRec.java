package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One status of the online recognition of a photo, with the time it was set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StatusOnlineRec {

    @JsonProperty("date")
    private String date;

    @JsonProperty("status")
    private int status;

    public StatusOnlineRec(String date, int status) {
        this.date = date;
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }
}
