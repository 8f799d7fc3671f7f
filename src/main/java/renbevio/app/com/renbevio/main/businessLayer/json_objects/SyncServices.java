/*
 * Describes one sync service (id, name, URL, query order and retrofitSync flag) bound from the
 * JSON keys ID, Name, Url, QueryOrder and retrofitSync. It also counts stored services by flag and
 * type.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncServices {
    @JsonProperty("ID")
    private Long syncTypeID;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Url")
    private String url;
    @JsonProperty("QueryOrder")
    private int queryOrder;

    @JsonProperty("retrofitSync")
    private int retrofitSync;

    public SyncServices() {}

    /**
     * queryOrder and retrofitSync stay 0 with this constructor.
     */
    public SyncServices(Long myId, String myName, String myUrl) {
        this.name = myName;
        this.url = myUrl;
        this.syncTypeID = myId;
    }

    /**
     * Counts SyncServices rows with retrofitSync 1 for the given syncTypeID, returning 0 when the
     * query gives no cursor. Because type is an int, the concatenated SQL can only receive digits
     * and a minus sign.
     */
    public static int getCountOfRetrofitSync(int type){
        String sqlQuery = "select count(*) from SyncServices where retrofitSync = 1 and syncTypeID = " + type;
        int count = 0;
        Cursor cursor = Db.getInstance().selectSQL(sqlQuery);
        if(cursor != null) {
            count =  cursor.getInt(0);
            cursor.close();
        }
        return count;
    }

    /**
     * Concrete list type, so a JSON array can be bound without generic type information.
     */
    public static class SyncServicesList extends ArrayList<SyncServices> {}

    public Long getSyncTypeID() {
        return syncTypeID;
    }

    public void setSyncTypeID(Long syncTypeID) {
        this.syncTypeID = syncTypeID;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    public int getQueryOrder() {
        return queryOrder;
    }

    public void setQueryOrder(int queryOrder) {
        this.queryOrder = queryOrder;
    }

    public void setRetrofitSync(int retrofitSyncCleanSync) {
        this.retrofitSync = retrofitSyncCleanSync;
    }
}
