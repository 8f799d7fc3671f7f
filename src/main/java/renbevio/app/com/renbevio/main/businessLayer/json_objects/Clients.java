/*
 * Represents a client of a point of sale, read from the local Clients table through a point's
 * Twins links or through one twin row. Objects are created only inside the class. The list reader
 * copies each joined row into a new object. The twin lookup finds the client's ExtID and builds
 * the object with the private constructor, which then reloads it by that id. Balances are not
 * loaded with the client, so getClientBalances returns null until initClientBalances has run.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Clients {

    @JsonProperty("ExtID")
    private String extID;

    @JsonProperty("Name")
    private String name;

    @JsonProperty("LegalAddress")
    private String legalAddress;

    @JsonProperty("StreetAddress")
    private String streetAddress;

    @JsonProperty("RegDate")
    private String regDate;

    @JsonProperty("RegNumb")
    private String regNumb;

    @JsonProperty("SubjCode")
    private String subjCode;

    @JsonProperty("BankInfo")
    private String bankInfo;

    private List<Balances> clientBalances;

    private Clients() {

    }

    /**
     * Keeps the given id and loads the other fields right away. If no row matches, those fields
     * stay null and the given id is kept.
     */
    private Clients(String cltExtID) {
        extID = cltExtID;
        refreshProps();
    }

    //метод рефреша свойств объекта согласно extID
    private void refreshProps() {
        // Only the first matching row is read, and it overwrites every field, extID included, with
        // the stored values. When nothing matches, the object stays as it was.
        String sql = "SELECT * FROM Clients \n" +
                "WHERE extID =" + DatabaseUtils.sqlEscapeString(String.valueOf(extID)) + ";";
        Cursor cursor = Db.getInstance().selectSQL(sql);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                name = cursor.getString(cursor.getColumnIndex("Name"));
                legalAddress = cursor.getString(cursor.getColumnIndex("LegalAddress"));
                streetAddress = cursor.getString(cursor.getColumnIndex("StreetAddress"));
                regDate = cursor.getString(cursor.getColumnIndex("RegDate"));
                regNumb = cursor.getString(cursor.getColumnIndex("RegNumb"));
                subjCode = cursor.getString(cursor.getColumnIndex("SubjCode"));
                bankInfo = cursor.getString(cursor.getColumnIndex("BankInfo"));
                extID = cursor.getString(cursor.getColumnIndex("ExtID"));
            }
        }
        if (cursor != null)
            cursor.close();
    }



    /**
     * Lists every client linked to the point through Twins, ordered by name. Each object is filled
     * straight from the joined row without refreshProps. The list is empty when nothing matches,
     * and errors are not caught here.
     */
    public static List<Clients> getAllClientsByTTExt(String ttExtID) {
        List<Clients> list = new ClientsList();
        String sql = "SELECT * FROM Twins t \n" +
                "JOIN Clients cl ON cl.ExtID = t.ClientExtID AND t.TTExtID = " + DatabaseUtils.sqlEscapeString(String.valueOf(ttExtID)) + " ORDER BY NAME;";
        Cursor cursor = Db.getInstance().selectSQL(sql);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    Clients client = new Clients();
                    client.name = cursor.getString(cursor.getColumnIndex("Name"));
                    client.legalAddress = cursor.getString(cursor.getColumnIndex("LegalAddress"));
                    client.streetAddress = cursor.getString(cursor.getColumnIndex("StreetAddress"));
                    client.regDate = cursor.getString(cursor.getColumnIndex("RegDate"));
                    client.regNumb = cursor.getString(cursor.getColumnIndex("RegNumb"));
                    client.subjCode = cursor.getString(cursor.getColumnIndex("SubjCode"));
                    client.bankInfo = cursor.getString(cursor.getColumnIndex("BankInfo"));
                    client.extID = cursor.getString(cursor.getColumnIndex("ExtID"));
                    list.add(client);
                }

            }
        }
        if (cursor != null)
            cursor.close();
        return list;
    }

    /**
     * Resolves a twin id to its client in two queries: the Twins row gives ClientExtID, and the
     * constructor then reads the Clients row. Returns null when the twin is missing. If the twin
     * exists but its client row does not, the result has only extID set.
     */
    public static Clients getClientByTwin(String twinID) {
        Clients client = null;
        String sql = "SELECT * FROM Twins t \n" +
                "   WHERE t.ID = " + DatabaseUtils.sqlEscapeString(String.valueOf(twinID)) + ";";
        Cursor cursor = Db.getInstance().selectSQL(sql);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                String cltExtID = cursor.getString(cursor.getColumnIndex("ClientExtID"));
                client = new Clients(cltExtID);
            }
        }
        if (cursor != null)
            cursor.close();
        return client;
    }

    public List<Balances> getClientBalances() {
        return clientBalances;
    }

    public void initClientBalances() {
        // Replaces any earlier list with a fresh read for the current extID, so calling it after
        // setExtID loads the new client's balances.
        this.clientBalances = Balances.getAllBalancesByClientExtID(this.extID);
    }

    public String getExtID() {
        return extID;
    }

    public void setExtID(String extID) {
        this.extID = extID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLegalAddress() {
        return legalAddress;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getSubjCode() {
        return subjCode;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getRegNumb() {
        return regNumb;
    }

    public static class ClientsList extends ArrayList<Clients> {
    }
}
