/*
 * Builds the request parameters for a sync call limited to chosen points of sale, picking the
 * shape by the service's name or, in one case, its URL. Most branches fill a map with the point
 * IDs or with IDs derived from them. For order, twin-promo and promo services the point external
 * IDs are first resolved against the local Twins and PointsOfSale tables. The private helpers
 * placeholders and selectStrings build an "(?,...)" list and run it with the same IDs bound in
 * order. The two public lookups reuse them to read client or twin IDs straight from Twins.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync.points;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncServices;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;

public class ParamsForPointSyncSetter {

    public static Object setParamsToRequestForPoint(SyncServices syncService, List<String> pointsOfSalesToSync) {
        Object nameValuePair = new HashMap<>();

        List<String> twinsIds;

        // getName() is called on every service, so it must not be null.
        if (syncService.getName().equals("StorageFiles")) {
            ((HashMap) nameValuePair).put("tradePoints", pointsOfSalesToSync);
            ((HashMap) nameValuePair).put("OnlyBySalePoint", true);
        } else if (syncService.getName().contains("QuantityBySalePoints")) {
            ArrayNode arrayNode = new ObjectMapper().createArrayNode();
            for (String pos : pointsOfSalesToSync) {
                arrayNode.add(pos);
            }
            ((HashMap) nameValuePair).put("salePointsIds", arrayNode);
        } else if (syncService.getName().equals("ProductGroups")) {
            ArrayNode arrayNode = new ObjectMapper().createArrayNode();
            for (String pos : pointsOfSalesToSync) {
                arrayNode.add(pos);
            }
            ((HashMap) nameValuePair).put("ttExtIds", arrayNode);
        } else if (syncService.getUrl().contains("/api/Assignments/todo")) {
            // The whole parameter object becomes the list of IDs, so callers must handle a List as
            // well as a map.
            nameValuePair = pointsOfSalesToSync;
        } else if (syncService.getName().equals("RemnantDocuments") || syncService.getName().equals("ReturnDocuments") || syncService.getName().equals("PaymentDocuments")) {
            ArrayNode arrayNode = new ObjectMapper().createArrayNode();
            for (String pos : pointsOfSalesToSync) {
                arrayNode.add(pos);
            }
            ((HashMap) nameValuePair).put("ttExtIds", arrayNode);
            ((HashMap) nameValuePair).put("userGuid", RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
        } else if (syncService.getName().equals("OrderHeaders")) {
            // For three points this yields "(?,?,?)", matching the three values bound in
            // selectStrings.
            String inConstraint = placeholders(pointsOfSalesToSync.size());

            // Maps point external IDs to twin IDs through Twins.TTExtID; DISTINCT keeps each twin
            // once even if several points share it.
            String sql = "SELECT DISTINCT t.ID \n" +
                    "FROM PointsOfSale pos \n" +
                    "JOIN Twins t ON t.TTExtID = pos.ExtID " +
                    "AND pos.ExtID IN " + inConstraint;
            List<String> twins = selectStrings(sql, pointsOfSalesToSync);

            ArrayNode arrayNode = new ObjectMapper().createArrayNode();
            for (String st : twins) {
                arrayNode.add(st);
            }
            ((HashMap) nameValuePair).put("twinIds", arrayNode);
        } else if (syncService.getName().equals("TradeTwinPromoActions")) {

            ((HashMap) nameValuePair).put("UserGuid", RenbevioContext.getInstance().getUserRenbevio().getUserGuid());

            String inConstraint = placeholders(pointsOfSalesToSync.size());

            String sql = "select DISTINCT t.ID\n" +
                    " FROM PointsOfSale pos\n" +
                    " JOIN Twins t ON t.TTExtID = pos.ExtID\n" +
                    " AND pos.ExtID IN" + inConstraint;
            twinsIds = selectStrings(sql, pointsOfSalesToSync);

            ArrayNode arrayNode = new ObjectMapper().createArrayNode();
            for (String st : twinsIds) {
                arrayNode.add(st);
            }
            ((HashMap) nameValuePair).put("twinIds", arrayNode);
        } else if (syncService.getName().equals("TradePromoActions")) {

            ((HashMap) nameValuePair).put("UserGuid", RenbevioContext.getInstance().getUserRenbevio().getUserGuid());

            String inConstraint = placeholders(pointsOfSalesToSync.size());

            // Collects the promo actions linked to any twin of the chosen points; these IDs, not
            // twin IDs, are sent and later used to delete old promo data.
            String sql = "select DISTINCT ttpa.PromoActionId\n" +
                    " FROM TradeTwinPromoActions ttpa \n" +
                    " JOIN Twins t ON t.ID = ttpa.TwinId \n" +
                    " JOIN PointsOfSale pos ON pos.ExtID = t.TTExtID \n" +
                    " AND pos.ExtID IN " + inConstraint +
                    " \n" +
                    " GROUP BY ttpa.PromoActionId";
            twinsIds = selectStrings(sql, pointsOfSalesToSync);

            ArrayNode arrayNode = new ObjectMapper().createArrayNode();
            for (String st : twinsIds) {
                arrayNode.add(st);
            }
            ((HashMap) nameValuePair).put("tradePromoActionIds", arrayNode);
        }
        return nameValuePair;
    }

    /**
     * Looks up the distinct client external IDs of the twins attached to the given points.
     */
    public static List<String> getClientsByPointsIds(List<String> pointsIds) {
        StringBuilder sbClients = new StringBuilder();
        sbClients.append("SELECT DISTINCT ClientExtID FROM Twins WHERE TTExtID in ");
        sbClients.append(placeholders(pointsIds.size()));
        return selectStrings(sbClients.toString(), pointsIds);
    }

    public static List<String> getTwinsByPointsIds(List<String> pointsIds) {
        StringBuilder sbClients = new StringBuilder();
        sbClients.append("SELECT ID FROM Twins WHERE TTExtID in ");
        sbClients.append(placeholders(pointsIds.size()));
        return selectStrings(sbClients.toString(), pointsIds);
    }

    /**
     * One "?" per value, comma-separated inside parentheses: count 2 gives "(?,?)", count 0 gives
     * "()".
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Binds args in list order to the placeholders and collects column 0 of each row as a string;
     * the cursor is closed in finally even if reading throws.
     */
    private static List<String> selectStrings(String sql, List<String> args) {
        List<String> result = new ArrayList<>();
        Cursor cursor = Db.getInstance().getWritableDatabase().rawQuery(sql, args.toArray(new String[0]));
        try {
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
