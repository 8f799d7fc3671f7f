package renbevio.app.com.renbevio.main.businessLayer.helpers;

import renbevio.app.com.renbevio.main.dataLayer.Db;

public class ClientsH {

    /**
     * True when Twins joins at least one Clients row to this TTExtID; only the row count is used.
     */
    public static boolean haveClientsForTT(String ttExtID)
    {
        // quotes are doubled so the id can't break out of the SQL literal
        String safeExtID = ttExtID == null ? null : ttExtID.replace("'", "''");
        String sql="SELECT count(*) FROM Twins t " +
                "\nJOIN Clients cl ON cl.ExtID = t.ClientExtID AND t.TTExtID = '"+safeExtID+"' ORDER BY NAME; ";
        return Db.getInstance().getDataIntValue(sql, 0) > 0;
    }
}
