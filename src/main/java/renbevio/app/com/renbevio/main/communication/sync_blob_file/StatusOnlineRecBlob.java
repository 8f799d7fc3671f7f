/*
 * Pairs a date string with an integer status for JSON under date and status; it has no getters or
 * setters, so both values are fixed at construction.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusOnlineRecBlob {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("status")
    private int status;

    public StatusOnlineRecBlob(String date, int status) {
        this.date = date;
        this.status = status;
    }

}
