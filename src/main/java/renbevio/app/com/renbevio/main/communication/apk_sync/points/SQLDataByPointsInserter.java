/*
 * Stores a downloaded list for the chosen points of sale in the local database.
 * insertJSONtoDbByPointsSync first clears old rows through removeOldData, which reads ID arrays
 * from the request parameter map and deletes matching rows. It then either passes the list to a
 * per-service helper or, for other services, builds an INSERT OR IGNORE from the element class's
 * @JsonProperty fields by reflection and runs it for each element in one transaction. The
 * parameter map must carry the keys removeOldData expects, so the delete hits the same IDs the
 * data was requested for.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync.points;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import renbevio.app.com.renbevio.main.businessLayer.helpers.OrdersH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.PaymentDocumentsH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.ProductGroupsH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.RemnantsH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.ReturnDocumentsH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.TradePromoActionsH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.TradeTwinPromoActionsH;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFilesFromApi2;
import renbevio.app.com.renbevio.main.communication.personalAssignments.AssignmentsSQLUtils;
import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.codehaus.jackson.node.ArrayNode;

public class SQLDataByPointsInserter {

    /**
     * Inserts data received for the selected points of sale into the table named by the service.
     */
    public static synchronized boolean insertJSONtoDbByPointsSync(String serviceName, List<?> data, Object nameValuePair, ArrayList<String> pointsOfSalesToSync) {
        // The method is synchronized on the class, so concurrent calls for different services run
        // one at a time; any exception is caught at the end and reported as false.
        try {
            // An empty response returns before the delete, so existing rows for those points are
            // kept.
            if (data.isEmpty()) return true;
            // The delete runs outside the insert transaction, so rows removed here stay removed
            // even if the insert later fails.
            removeOldData(serviceName, nameValuePair);
            Log.d("START INSERT JSONS IN ", serviceName);
            if (serviceName.equals("Products") || serviceName.equals("StorageFilesFromApi2")
                    || serviceName.equals("ProductGroups") || serviceName.equals("TradeTwinPromoActions")
                    || serviceName.equals("TradePromoActions") || serviceName.equals("RemnantDocuments")
                    || serviceName.equals("OrderHeaders") || serviceName.equals("ReturnDocuments")
                    || serviceName.equals("Payments")) {
                //Если в ответе списки, которые лежат паралельно с таблицами, в которые данные вставляются
                if (serviceName.equals("StorageFilesFromApi2")) {
                    // The cast requires the list to be a StorageFilesFromApi2List; otherwise the
                    // exception is caught and false is returned.
                    StorageFilesFromApi2.insertStorageFiles((StorageFilesFromApi2.StorageFilesFromApi2List) data);
                } else if (serviceName.equals("ProductGroups")) {
                    // ProductGroups is the only helper here that also receives the point IDs.
                    ProductGroupsH.insert(data, true, pointsOfSalesToSync);
                } else if (serviceName.equals("TradeTwinPromoActions")) {
                    TradeTwinPromoActionsH.insert(data, false);
                } else if (serviceName.equals("TradePromoActions")) {
                    TradePromoActionsH.insert(data, false);
                } else if (serviceName.equals("RemnantDocuments")) {
                    RemnantsH.insert(data);
                } else if (serviceName.equals("OrderHeaders")) {
                    OrdersH.insert(data);
                } else if (serviceName.equals("ReturnDocuments")) {
                    ReturnDocumentsH.insert(data);
                } else if (serviceName.equals("Payments")) {
                    PaymentDocumentsH.insert(data);
                } else if (serviceName.equals("Products")) {
                    // products are not inserted here, as in the full sync
                } else {
                    return false;
                }
                return true;
            }

            SQLiteDatabase db = Db.getInstance().getWritableDatabase();

            // Columns come from the first element's class, so every element must be of that class;
            // only fields declared directly on it are seen, not inherited ones.
            Field[] declaredFields = data.get(0).getClass().getDeclaredFields();
            // All rows commit together; if setTransactionSuccessful is not reached, endTransaction
            // in finally rolls everything back.
            db.beginTransaction();
            SQLiteStatement stmt = null;
            SQLiteStatement update = null;
            try {
            List<Field> serializeFields = new ArrayList<>();

            //Из полученных полей создаем строку для инсёрта
            StringBuilder sb1 = new StringBuilder();
            StringBuilder sb1InColumns = new StringBuilder();
            for (Field field : declaredFields) {
                // A field becomes a column only if its annotation text contains JsonProperty and
                // it is not userGuid or userName; the field name is used as the column name, so it
                // must match the table.
                if (!field.getName().equals("userGuid") && !field.getName().equals("userName")) {
                    if (Arrays.toString(field.getDeclaredAnnotations()).contains("JsonProperty")) {
                        field.setAccessible(true);
                        sb1InColumns.append(field.getName());
                        sb1InColumns.append(",");
                        sb1.append("?,");
                        serializeFields.add(field);
                    }
                }
            }
            // Drops the trailing comma: fields id and name give "INSERT OR IGNORE INTO T(id,name)
            // VALUES(?,?);". If no field qualifies, substring(0, -1) throws and the method returns
            // false.
            StringBuilder sb = new StringBuilder(sb1.substring(0, sb1.length() - 1));
            StringBuilder sbInColumns = new StringBuilder(sb1InColumns.substring(0, sb1InColumns.length() - 1));
            // OR IGNORE skips rows that break a unique constraint, leaving the stored row
            // unchanged.
            String insertRow = "INSERT OR IGNORE INTO " + serviceName + "(" + sbInColumns + ") VALUES(" + sb + ");";
            if (serviceName.equals("PersonalAssignments")) {
                stmt = db.compileStatement(insertRow);
                // PersonalAssignments also gets a statement from AssignmentsSQLUtils built over
                // the same column list, bound with the same values after each insert.
                update = db.compileStatement(AssignmentsSQLUtils.updateStoredSql(sbInColumns.toString()));
            } else {
                stmt = db.compileStatement(insertRow);
            }

            for (Object object : data) {
                // Every value is bound as text, and a null field becomes "", so the column stores
                // an empty string, not NULL.
                String[] paramsValue = new String[serializeFields.size()];
                for (int i = 0; i < serializeFields.size(); i++) {
                    Object val = null;
                    try {
                        val = serializeFields.get(i).get(object);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    if (val == null) val = "";
                    paramsValue[i] = val.toString();
                }
                stmt.bindAllArgsAsStrings(paramsValue);
                stmt.executeInsert();
                // Bindings are cleared before the next row reuses the compiled statement.
                stmt.clearBindings();
                if (update != null) {
                    update.bindAllArgsAsStrings(paramsValue);
                    update.executeUpdateDelete();
                    update.clearBindings();
                }
            }
            db.setTransactionSuccessful();
            } finally {
                if (stmt != null) stmt.close();
                if (update != null) update.close();
                db.endTransaction();
            }
            Log.d("FINISH INSERT JSONS IN ", serviceName);

            return true;


        } catch (Exception e) {
            // Errors from the delete, the helpers, reflection or SQL all end here and become
            // false.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Maps each service name to the table, parameter key and column used for deletion; names not
     * listed delete nothing. For TradePromoActions, the need-set and benefit rows go before the
     * action rows, all keyed by the same promo action IDs.
     */
    private static void removeOldData(String serviceName, Object nameValuePair) {
        switch (serviceName) {
            case "QuantityBySalePoints":
                removeDataInTableByIDs(serviceName, nameValuePair, "salePointsIds", "salePointExtId");
                break;
            case "Clients":
                removeDataInTableByIDs(serviceName, nameValuePair, "clientIds", "ExtID");
                break;
            case "Twins":
                removeDataInTableByIDs(serviceName, nameValuePair, "ttIds", "TTExtID");
                break;
            case "TradeTwinPromoActions":
                removeDataInTableByIDs(serviceName, nameValuePair, "twinIds", "TwinId");
                break;
            case "TradePromoActions":
                removeDataInTableByIDs("TradePromoNeedSets", nameValuePair, "tradePromoActionIds", "PromoActionId");
                removeDataInTableByIDs("TradePromoBenefits", nameValuePair, "tradePromoActionIds", "PromoActionId");
                removeDataInTableByIDs(serviceName, nameValuePair, "tradePromoActionIds", "id");
                break;
            case "PriceForTwins":
                removeDataInTableByIDs(serviceName, nameValuePair, "twins", "TwinID");
                break;
            case "PriceHeaders":
                // Price items are removed by header ID before the headers themselves.
                removeDataInTableByIDs("PriceItems", nameValuePair, "priceHeaders", "PriceHeaderId");
                removeDataInTableByIDs(serviceName, nameValuePair, "priceHeaders", "ID");
                break;
            case "Invoices":
                removeDataInTableByIDs(serviceName, nameValuePair, "clients", "clientExtID");
                break;
            case "Balances":
                removeDataInTableByIDs(serviceName, nameValuePair, "clients", "clientExtID");
                break;
        }
    }

    /**
     * Delete data in table by IDs which are contained in the array node stored under the given key
     */
    private static void removeDataInTableByIDs(String serviceName, Object nameValuePair, String pointsKey, String idName) {
        // Builds "DELETE FROM table WHERE column IN (?,?)" with one placeholder per array entry.
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM ");
        sb.append(serviceName);
        sb.append(" WHERE ");
        sb.append(idName);
        sb.append(" IN (");
        // The stored value must be an ArrayNode or absent; a missing key returns with nothing
        // deleted, and a plain List here would throw ClassCastException.
        ArrayNode arrayNode = (ArrayNode) ((HashMap) nameValuePair).get(pointsKey);
        if (arrayNode == null) return;
        Object[] args = new Object[arrayNode.size()];
        for (int i = 0; i < arrayNode.size(); i++) {
            sb.append("?");
            // Text nodes bind their raw text; other nodes bind their JSON form, so a number 42
            // becomes "42".
            args[i] = arrayNode.get(i).isTextual() ? arrayNode.get(i).getTextValue() : arrayNode.get(i).toString();
            if (i < arrayNode.size() - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        Db.getInstance().getWritableDatabase().execSQL(sb.toString(), args);
        ua.at.tsvetkov.util.logger.Log.d(sb.toString());
    }
}
