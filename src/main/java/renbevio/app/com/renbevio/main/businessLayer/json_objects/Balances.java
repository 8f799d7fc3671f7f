/*
 * Holds one client's balance on one contract, filled from JSON by Jackson or from the local
 * Balances table. Its only query reads all balances of one client and is called from
 * Clients.initClientBalances.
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
public class Balances {


    @JsonProperty("employeeExtId")
    private String employeeExtID;

    @JsonProperty("ttExtId")

    private String tTExtID;

    @JsonProperty("clientExtId")
    private String clientExtID;

    @JsonProperty("contractHeaderExtId")
    private String contractHeaderExtID;

    @JsonProperty("balance")
    private Double balance;

    @JsonProperty("balanceOverdue")
    private Double balanceOverdue;

    @JsonProperty("balanceDate")
    private String balanceDate;

    @JsonProperty("limitOverdue")
    private Boolean limitOverdue;

    public Balances() {

    }

    public String getContractHeaderExtID() {
        return contractHeaderExtID;
    }

    public Double getBalance() {
        return balance;
    }

    public Double getBalanceOverdue() {
        return balanceOverdue;
    }

    public Boolean getLimitOverdue() {
        return limitOverdue;
    }

    /**
     * Returns the client's balances ordered by contractHeaderExtID. The inner join with Clients
     * drops balance rows whose client has no Clients row. There is no try/catch here, so a
     * database error reaches the caller, and an empty result gives an empty list.
     */
    static List<Balances> getAllBalancesByClientExtID(String cltExtID) {
        List<Balances> list = new BalancesList();
        String sql = "SELECT * " +
                "FROM Balances b " +
                " JOIN Clients c ON c.ExtID = b.clientExtID AND b.clientExtID = " + DatabaseUtils.sqlEscapeString(String.valueOf(cltExtID)) + " ORDER BY contractHeaderExtID;";
        Cursor cursor = Db.getInstance().selectSQL(sql);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    Balances balance = new Balances();
                    balance.employeeExtID = cursor.getString(cursor.getColumnIndex("employeeExtID"));
                    balance.tTExtID = cursor.getString(cursor.getColumnIndex("tTExtID"));
                    balance.clientExtID = cursor.getString(cursor.getColumnIndex("clientExtID"));
                    balance.contractHeaderExtID = cursor.getString(cursor.getColumnIndex("contractHeaderExtID"));
                    balance.balance = cursor.getDouble(cursor.getColumnIndex("balance"));
                    balance.balanceOverdue = cursor.getDouble(cursor.getColumnIndex("balanceOverdue"));
                    balance.balanceDate = cursor.getString(cursor.getColumnIndex("balanceDate"));
                    // Boolean.valueOf yields true only for the text "true" in any letter case, so
                    // null, "1" or "yes" all read as false.
                    balance.limitOverdue = Boolean.valueOf(cursor.getString(cursor.getColumnIndex("limitOverdue")));
                    list.add(balance);
                }
            }
        }
        if (cursor != null)
            cursor.close();
        return list;
    }

    public static class BalancesList extends ArrayList<Balances> {
    }
}
