/*
 * Describes a sales channel with an id and a name, filled from JSON by Jackson or looked up by id
 * in the local ChannelSales table.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChannelSales {


    @JsonProperty("id")
    private String id;

    @JsonProperty("name")
    private String name;

    public ChannelSales() {
    }

    public String getID() {
        return id;
    }

    public void setID(String ID) {
        this.id = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null when the Db instance is null, when no row has the id, or when reading fails.
     * Errors go to ErrorHandler, and the cursor is closed in finally.
     */
    public static ChannelSales getById(String ChannelSalesID) {

        ChannelSales item = null;
        String selectSQL = "select * from ChannelSales where ID = " + DatabaseUtils.sqlEscapeString(String.valueOf(ChannelSalesID)) + ";";
        Db db = Db.getInstance();
        if (db != null) {
            Cursor cursor = Db.getInstance().selectSQL(selectSQL);
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        // Column indexes are looked up once. Each row builds a fresh item, so if
                        // several rows share the id the last one is returned.
                        int indID = cursor.getColumnIndex("ID");
                        int indName = cursor.getColumnIndex("Name");
                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToPosition(i);

                            String ID = cursor.getString(indID);
                            String Name = cursor.getString(indName);

                            item = new ChannelSales();
                            item.setID(ID);
                            item.setName(Name);
                        }
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError("Exception in RouteFragment)", e);
                } finally {
                    cursor.close();
                }
            }
        }

        return item;

    }

    public static class ChannelSalesList extends ArrayList<ChannelSales> {
    }
}
