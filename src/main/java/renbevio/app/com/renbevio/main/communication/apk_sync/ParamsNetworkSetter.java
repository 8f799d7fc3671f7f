/*
 * Builds the request body for each sync service, chosen by the service's name. setParamsToRequest
 * always adds UserGuid, then for known names adds dates, employee ids, the app locale or Jackson
 * arrays of ids read from the local database. Unknown names get only UserGuid.
 * setParamsToRequestAdditional fills a map only for StorageFiles, returns SalerRoutes' point ids
 * directly for PersonalAssignmentsTradepoints, and an empty map for every other name. Both
 * dereference the current user from RenbevioContext, so it must be set before the StorageFiles
 * branch or any setParamsToRequest call.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncServices;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.LangSetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;

public class ParamsNetworkSetter {

    /**
     * Returns Object because the body is either a parameter map or the value SalerRoutes returns
     * as is.
     */
    public static Object setParamsToRequestAdditional(SyncServices currentClass) {
        Map<String, Object> paramMap = new HashMap<>();
        if (currentClass.getName().equals("StorageFiles")) {
            ArrayList<String> ids = SalerRoutes.getAllPointsRouteIdsByCurrentDay();
            // A day with no route points is sent as the single id "0", so tradePoints is never an
            // empty list.
            if (ids.isEmpty())
                ids.add("0");
            paramMap.put("UserGuid", RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
            paramMap.put("tradePoints", ids);
            paramMap.put("OnlyBySalePoint", false);
        }

        // This branch returns the id list itself, not a map; the setting picks which SalerRoutes
        // query supplies it.
        if (currentClass.getName().equals("PersonalAssignmentsTradepoints")) {
            if (LocalSettings.isEnablePaFromAllPoints())
                return SalerRoutes.getAllPointsIds();
            else
                return SalerRoutes.getAllPointsRouteIds();
        }

        return paramMap;
    }


    public static Object setParamsToRequest(SyncServices currentClass) {

        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("UserGuid", RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
        // Names are matched case-sensitively, except DiscountProgram, which accepts any casing.
        if (currentClass.getName().equals("Visits")) {
            paramMap.put("EmployeeExtID", RenbevioContext.getInstance().getUserRenbevio().getEmployeeID());
            // Both dates are derived from today by Convert helpers.
            paramMap.put("BegDate", Convert.getSqlDateFromCalendarStToday());
            paramMap.put("EndDate", Convert.getSqlDateFromCaleEndToday());
        } else if (currentClass.getName().equals("FEMerchRating")) {
            paramMap.put("employeeID", RenbevioContext.getInstance().getUserRenbevio().getEmployeeID());
            // The month count is sent as the string "1", not a number.
            paramMap.put("amountOfLastMonthes", "1");
        } else if (currentClass.getName().equalsIgnoreCase("DiscountProgram")) {
            List<String> twinIDList = Db.getInstance().selectColumnValues("SELECT ID FROM TWINS", String.class);
            // Jackson's createArrayNode returns an ArrayNode, so the cast in the loop always
            // succeeds and the ids serialize as a JSON array of strings. With no twins, an empty
            // array is sent.
            JsonNode arrNode = new ObjectMapper().createArrayNode();
            for (String id : twinIDList) {
                ((ArrayNode) arrNode).add(id);
            }
            paramMap.put("twinIds", arrNode);
        } else if (currentClass.getName().equals("TradeTwinPromoActions")) {
            // A point of sale with several twins contributes several ids, one per joined row.
            String query = "select t.ID\n" +
                    "from PointsOfSale pos\n" +
                    "join Twins t ON t.TTExtID = pos.ExtID";
            List<String> twinIDList = Db.getInstance().selectColumnValues(query, String.class);
            JsonNode arrNode = new ObjectMapper().createArrayNode();
            for (String id : twinIDList) {
                ((ArrayNode) arrNode).add(id);
            }
            paramMap.put("twinIds", arrNode);
        } else if (currentClass.getName().equals("TradePromoActions")) {
            // Reads the local TradeTwinPromoActions table, so the ids reflect what an earlier
            // TradeTwinPromoActions sync stored; if that table is empty, the array is empty.
            String query = "select PromoActionId from TradeTwinPromoActions";
            List<String> extIDList = Db.getInstance().selectColumnValues(query, String.class);

            JsonNode idArray = new ObjectMapper().createArrayNode();
            for (String id : extIDList) {
                ((ArrayNode) idArray).add(id);
            }
            paramMap.put("tradePromoActionIds", idArray);
        } else if (currentClass.getName().equals("RemnantDocuments") || currentClass.getName().equals("ReturnDocuments") || currentClass.getName().equals("PaymentDocuments")) {
            // Only points present in SalerRoutes are sent, once per matching route row, so a point
            // on two routes appears twice.
            String query = "select pos.ExtID\n" +
                    "from PointsOfSale pos\n" +
                    "join SalerRoutes sr ON pos.ExtID = sr.TTExtID";
            List<String> extIDList = Db.getInstance().selectColumnValues(query, String.class);

            JsonNode idArray = new ObjectMapper().createArrayNode();
            for (String id : extIDList) {
                ((ArrayNode) idArray).add(id);
            }
            paramMap.put("ttExtIds", idArray);
        } else if (currentClass.getName().equals("LastOrderAndVisits")) {
            paramMap.put("salePointsIds", SalerRoutes.getAllPointsIds());
        } else if (currentClass.getName().equals("AttributesForMK")) {
            paramMap.put("salePointsIds", SalerRoutes.getAllPointsIds());
            // The locale is taken from the activity App reports as current.
            paramMap.put("translation", LangSetter.getLocaleApp(App.getCurrentActivity()));
        } else if (currentClass.getName().equals("OrderHeaders")) {
            // Narrows twins to points that are both in PointsOfSale and on a route; each
            // twin-route pair yields one id.
            String query = "select t.ID\n" +
                    "from PointsOfSale pos\n" +
                    "join SalerRoutes sr ON pos.ExtID=  sr.TTExtID\n" +
                    "join Twins t ON t.TTExtID = pos.ExtID";
            List<String> listIdTwins = Db.getInstance().selectColumnValues(query, String.class);

            JsonNode idArray = new ObjectMapper().createArrayNode();
            for (String id : listIdTwins) {
                ((ArrayNode) idArray).add(id);
            }
            paramMap.put("twinIds", idArray);
        } else if (currentClass.getName().equals("ProductGroups")) {
            // Unlike the document services, every point of sale is sent, routed or not.
            String query = "select pos.ExtID\n" +
                    "from PointsOfSale pos";

            List<String> ttExtIds = Db.getInstance().selectColumnValues(query, String.class);
            JsonNode arrNode = new ObjectMapper().createArrayNode();
            for (String id : ttExtIds) {
                ((ArrayNode) arrNode).add(id);
            }
            paramMap.put("ttExtIds", arrNode);
        } else if (currentClass.getName().equals("Licenses")) {
            String query = "select c.ExtID from Clients c";
            List<String> ttExtIds = Db.getInstance().selectColumnValues(query, String.class);
            JsonNode arrNode = new ObjectMapper().createArrayNode();
            for (String id : ttExtIds) {
                ((ArrayNode) arrNode).add(id);
            }
            paramMap.put("clientExtIds", arrNode);
        }

        return paramMap;
    }

}
