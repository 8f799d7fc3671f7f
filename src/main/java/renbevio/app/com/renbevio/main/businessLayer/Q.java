/*
 * Builds SQL text and runs queries against the app's SQLite database through Db.getInstance(). The
 * SyncServices readers turn rows into SyncServices objects, skipping rows with an empty Url, and
 * for some types keep only names found in ServiceSearcherHelper.getRequestServices(); they close
 * each cursor after reading and pass SQL errors to ErrorHandler instead of throwing.
 * insertTempItemsTable fills TempOrderItems for one document with a single INSERT ... SELECT and
 * then calls fillProductDiscountShortNames, which rebuilds TempProductDiscountNames from
 * TempOrderItems and TempOrderHeaders. TempOrderHeaders must therefore already hold the current
 * document's header. The date helpers produce yyyy-MM-dd based strings for range conditions, in a
 * zone chosen from LocalSettings.
 */
package renbevio.app.com.renbevio.main.businessLayer;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncServices;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherHelper;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Holds only static helpers, so it keeps no state of its own; the state it touches is in the
 * database tables it reads and writes.
 */
public class Q {

    public static final char RECORD_STATE_UNKNOWN = 'U';

    /**
     * Formats only the calendar day, with no time part. If isNeedTime is false, no zone is set and
     * the formatter uses the device default zone. If it is true, the setting "0" selects UTC and
     * any other value is passed as a zone ID. For example, an instant at 22:30 UTC formats as the
     * next day when the setting names a zone three hours ahead.
     */
    public static String getSqlDay(Date day){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String timeZone = LocalSettings.getTimeZone();

        // The setting "0" means UTC only when time handling is enabled; with isNeedTime false,
        // this check and the next one both fail.
        if(timeZone.equals("0") && LocalSettings.isNeedTime())
            format.setTimeZone(TimeZone.getTimeZone("UTC"));

        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a malformed setting
        // formats as UTC rather than failing.
        if(LocalSettings.isNeedTime() && !timeZone.equals("0"))
            format.setTimeZone(TimeZone.getTimeZone(timeZone));

        return format.format(day);
    }

    /**
     * Produces text such as yyyy-MM-ddT00:00:00 with a literal T, so it matches only columns
     * stored in that ISO form when SQLite compares the values as strings.
     */
    public static String getSqlDayStart(Date day){
        return getSqlDay(day) + "T00:00:00";
    }

    public static String getSqlDayEnd(Date day){
        return getSqlDay(day) + "T23:59:59";
    }

    /**
     * The result starts and ends with a space, so callers can append it straight after a column
     * name, as in "Date" + getSqlBetweenDayStartAndEnd(day), giving a closed range from the start
     * to the end of the day.
     */
    public static String getSqlBetweenDayStartAndEnd(Date day){
        return " BETWEEN '" + getSqlDayStart(day) + "' AND '" + getSqlDayEnd(day) + "' ";
    }

    /**
     * Same range as above, but with a space instead of T between date and time, for columns stored
     * as yyyy-MM-dd HH:mm:ss.
     */
    public static String getSqlBetweenDayStartAndEnd_No_T(Date day){
        return " BETWEEN '" + getSqlDay(day) + " 00:00:00' AND '" + getSqlDay(day) + " 23:59:59' ";
    }

    /**
     * Only builds the statement; the caller must run it. Setting Sent = 0 marks the row as not yet
     * sent. For example, (2, 120, 0, 7) gives UPDATE GridColumns SET Ordinal = 2, Width = 120,
     * Flags =0, Sent = 0  WHERE ID = 7.
     */
    public static String columnInfo_getUpdateCommandText(int ordinal, int width, int flags, int id){
        return String.format("UPDATE GridColumns SET Ordinal = %1$s, Width = %2$s, Flags =%3$s, Sent = 0  WHERE ID = %4$s", ordinal, width, flags, id);
    }

    /**
     * Returns the services of one sync type in QueryOrder, then retrofitSync order. It leaves out
     * personal-assignment, blob-key, storage-file and last-answer services, which other methods
     * here return separately.
     */
    public static List<SyncServices> getSyncServiceListByTypeID(int syncTypeId){
        // Resets SyncStatus to -1 on every row of the table, not only on rows of this type, before
        // reading.
        Db.getInstance().execSQL("UPDATE SyncServices SET SyncStatus = -1");
        List<SyncServices> ret = new ArrayList<SyncServices>();
        // LIKE without a % wildcard works as a case-insensitive equality for ASCII in SQLite, so
        // 'BlobKey' excludes only that exact name while '%PersonalAssignments%' excludes every
        // name containing it.
        String sql = "select * from SyncServices where SyncTypeID =" +syncTypeId+ " AND Name NOT LIKE '%PersonalAssignments%'  AND Name NOT LIKE 'BlobKey' AND Name NOT LIKE 'StorageFiles'" +
                "  AND Name NOT LIKE 'PersonalAssignmentsKey' AND Name NOT LIKE '%LastAnswers%' ORDER BY QueryOrder, retrofitSync";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        try{
            if(cursor != null){
                if(cursor.getCount() > 0){
                    int nameIndex = cursor.getColumnIndex("Name");
                    int urlIndex = cursor.getColumnIndex("Url");
                    int typeIndex = cursor.getColumnIndex("SyncTypeID");
                    SyncServices service = null;
                    for (int i = 0; i < cursor.getCount(); i++){
                        cursor.moveToPosition(i);
                        // Rows whose Url is an empty string are skipped, so a service with no
                        // address is never returned.
                        if(!cursor.getString(urlIndex).equals("")) {
                            service = new SyncServices(cursor.getLong(typeIndex), cursor.getString(nameIndex), cursor.getString(urlIndex));
                            // For type 1, a service is kept only if the request-services map has a
                            // non-null entry under its Name; every other type keeps all rows that
                            // pass the Url check.
                            if (syncTypeId != 1)
                                ret.add(service);
                            else {
                                if (ServiceSearcherHelper.getRequestServices().get(service.getName()) != null) {
                                    ret.add(service);
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            // An error ends the loop, and the services gathered before the failing row are still
            // returned.
            ErrorHandler.catchError("Exception in sql for sync", e);
        }finally {
            if(cursor != null)
                cursor.close();
        }
        return ret;
    }

    /**
     * Returns the Url of the first type 32 row whose Name contains CreateQuestAnswers, or "" when
     * there is no such row or the query fails.
     */
    public static String getUrlForQA(){
        Cursor cursor = Db.getInstance().selectSQL("select * from SyncServices where SyncTypeID =" +32+ " AND Name LIKE '%CreateQuestAnswers%'");
        String url = "";
        try{
            if(cursor != null){
                if(cursor.getCount() > 0){
                    cursor.moveToPosition(0);
                    url = cursor.getString(cursor.getColumnIndex("Url"));
                }
            }
        }catch (Exception e){
            ErrorHandler.catchError("Exception in sql for sync", e);
        }finally {
            if(cursor != null)
                cursor.close();
        }
        return url;
    }

    /**
     * Runs a fixed list of queries and adds at most one service per query, so the list order below
     * sets the order in which the results come back.
     */
    public static List<SyncServices> getSyncServiceListByTypeIDForSendBack(int syncTypeId){
        List<SyncServices> ret = new ArrayList<SyncServices>();
        List<String> queries = new ArrayList<>();
        try {
            // Unlike getSyncServiceListByTypeID, this resets SyncStatus only for rows of the
            // requested type; a failure here is printed and reading still goes ahead.
            Db.getInstance().execSQL("UPDATE SyncServices SET SyncStatus = -1 where SyncTypeID = " + syncTypeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        queries.add("select * from SyncServices where SyncTypeID =" +syncTypeId+ " AND Name LIKE '%CreateVisit%'");//0
        // This query ignores syncTypeId and always looks in type 0.
        queries.add("select * from SyncServices where SyncTypeID = 0 AND Name LIKE '%UrgentPostResult%'");
        queries.add("select * from SyncServices where SyncTypeID =" +syncTypeId+ " AND Name LIKE '%CreateContact%'");
        queries.add("select * from SyncServices where SyncTypeID =" +syncTypeId+ " AND Name LIKE '%PostLastAnswers%'");//3
        queries.add("select * from SyncServices where SyncTypeID =" +syncTypeId+ " AND Name LIKE '%CreateOrderHeader%'");
        queries.add("select * from SyncServices where SyncTypeID =" +syncTypeId+ " AND Name LIKE '%CreateOrders%'");
        queries.add("select * from SyncServices where SyncTypeID =" +syncTypeId+ " AND Name LIKE '%CreateQuestAnswers%'");
        queries.add("select * from SyncServices where SyncTypeID =" +syncTypeId+ " AND Name LIKE '%StepsLogs%'");//7
        queries.add("select * from SyncServices where SyncTypeID =" +syncTypeId+ " AND Name LIKE '%RemnantDocuments%'");
        queries.add("select * from SyncServices where SyncTypeID =" +syncTypeId+ " AND Name LIKE '%GPSBackgroundLogs%'");
        queries.add("select * from SyncServices where SyncTypeID =" +syncTypeId+ " AND Name LIKE '%ReturnDocuments%'");//10
        // '%Payment%' matches any name that contains Payment.
        queries.add("select * from SyncServices where SyncTypeID =" +syncTypeId+ " AND Name LIKE '%Payment%'");//11

        // Each query opens and closes its own cursor, so an error in one query is caught inside
        // the loop and later queries still run.
        for(int i = 0; i < queries.size(); i++) {
            if (Db.getInstance() != null) {
                Cursor cursor = Db.getInstance().selectSQL(queries.get(i));
                try {
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            int nameIndex = cursor.getColumnIndex("Name");
                            int urlIndex = cursor.getColumnIndex("Url");
                            int typeIndex = cursor.getColumnIndex("SyncTypeID");
                            SyncServices service = null;
                            // only the first matching row is used
                            cursor.moveToPosition(0);
                            if (!cursor.getString(urlIndex).equals("")) {
                                service = new SyncServices(cursor.getLong(typeIndex), cursor.getString(nameIndex), cursor.getString(urlIndex));
                                // Same rule as in getSyncServiceListByTypeID: for type 1, only
                                // names present in the request-services map are kept.
                                if (syncTypeId != 1)
                                    ret.add(service);
                                else {
                                    if (ServiceSearcherHelper.getRequestServices().get(service.getName()) != null) {
                                        ret.add(service);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError("Exception in sql for sync", e);
                } finally {
                    if (cursor != null)
                        cursor.close();
                }
            }
        }
        return ret;
    }

    /**
     * Returns every service of the type with a non-empty Url in QueryOrder, with no name filter
     * and no request-services check. It then appends the PersonalAssignmentsTradepoints service
     * when that one is available.
     */
    public static List<SyncServices> getSyncServiceListByTypeForTT(int syncTypeId){
        List<SyncServices> ret = new ArrayList<>();
        String sql = "SELECT *  FROM SyncServices WHERE SyncTypeID = " + syncTypeId + " ORDER BY QueryOrder";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        try{
            if(cursor != null){
                if(cursor.getCount() > 0){
                    int nameIndex = cursor.getColumnIndex("Name");
                    int urlIndex = cursor.getColumnIndex("Url");
                    int typeIndex = cursor.getColumnIndex("SyncTypeID");
                    SyncServices service = null;
                    for (int i = 0; i < cursor.getCount(); i++){
                        cursor.moveToPosition(i);
                        // TextUtils.isEmpty treats both null and "" as empty, so rows with a NULL
                        // Url are skipped here without throwing.
                        if(!TextUtils.isEmpty(cursor.getString(urlIndex))) {
                            service = new SyncServices(cursor.getLong(typeIndex), cursor.getString(nameIndex), cursor.getString(urlIndex));
                            ret.add(service);
                        }
                    }
                }
            }
        }catch (Exception e){
            ErrorHandler.catchError("Exception in sql for sync", e);
        }finally {
            if(cursor != null)
                cursor.close();
        }
        // Runs after the cursor is closed and even if the main query failed, so the
        // PersonalAssignmentsTradepoints entry, when present, is always last in the list.
        addPASync(ret);
        return ret;
    }

    /**
     * Looks the service up by exact name across all sync types and uses only the first row. It
     * adds the service only when the request-services map has an entry under that name.
     */
    private static void addPASync(List<SyncServices> list){
        String sql = "select * from SyncServices where Name LIKE 'PersonalAssignmentsTradepoints' ";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        try{
            if(cursor != null){
                if(cursor.getCount() > 0){
                    int nameIndex = cursor.getColumnIndex("Name");
                    int urlIndex = cursor.getColumnIndex("Url");
                    SyncServices service = null;
                    cursor.moveToPosition(0);
                    if(!TextUtils.isEmpty(cursor.getString(urlIndex))) {
                        // The type is fixed at 256 whatever SyncTypeID the row holds, so the
                        // returned service always reports type 256.
                        service = new SyncServices(256L, cursor.getString(nameIndex), cursor.getString(urlIndex));
                        if (ServiceSearcherHelper.getRequestServices().get(service.getName()) != null)
                            list.add(service);
                    }
                }
            }
        }catch (Exception e){
            ErrorHandler.catchError("Exception in sql for sync", e);
        }finally {
            if(cursor != null)
                cursor.close();
        }
    }

    /**
     * Returns the personal-assignment and storage-file services of the type, except
     * PersonalAssignmentsCreate and PersonalAssignmentsUpdate, in QueryOrder. Every type is
     * filtered through the request-services map.
     */
    public static List<SyncServices> getSyncServiceAfterSettingsSet(int syncTypeId){
        List<SyncServices> services = new ArrayList<>();
        String sql = "select * from SyncServices where SyncTypeID =" +syncTypeId+
                "   AND (Name LIKE '%PersonalAssignments%'  OR Name LIKE '%StorageFiles%') " +
                " AND Name NOT LIKE 'PersonalAssignmentsCreate'  AND Name NOT LIKE 'PersonalAssignmentsUpdate' " +
                " ORDER by QueryOrder";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        try{
            if(cursor != null){
                if(cursor.getCount() > 0){
                    int nameIndex = cursor.getColumnIndex("Name");
                    int urlIndex = cursor.getColumnIndex("Url");
                    int typeIndex = cursor.getColumnIndex("SyncTypeID");
                    SyncServices service = null;
                    for (int i = 0; i < cursor.getCount(); i++){
                        cursor.moveToPosition(i);
                        if(!cursor.getString(urlIndex).equals("")) {
                            service = new SyncServices(cursor.getLong(typeIndex), cursor.getString(nameIndex), cursor.getString(urlIndex));
                            if (ServiceSearcherHelper.getRequestServices().get(service.getName()) != null)
                                services.add(service);
                        }
                    }
                }
            }
        }catch (Exception e){
            ErrorHandler.catchError("Exception in sql for sync", e);
        }finally {
            if(cursor != null)
                cursor.close();
        }
        return services;
    }

    /**
     * The query list has one entry, so at most one service is returned: the first type 256
     * StorageFiles row, if it has a Url and is in the request-services map.
     */
    public static List<SyncServices> getSyncFilesAll(){
        List<SyncServices> ret = new ArrayList<>();
        List<String> queries = new ArrayList<>();
        queries.add("select * from SyncServices where SyncTypeID = 256 AND Name LIKE '%StorageFiles%'");
        for(int i = 0; i < queries.size(); i++) {
            Cursor cursor = Db.getInstance().selectSQL(queries.get(i));
            try {
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        int nameIndex = cursor.getColumnIndex("Name");
                        int urlIndex = cursor.getColumnIndex("Url");
                        int typeIndex = cursor.getColumnIndex("SyncTypeID");
                        SyncServices service = null;
                        cursor.moveToPosition(0);
                        if (!cursor.getString(urlIndex).equals("")) {
                            service = new SyncServices(cursor.getLong(typeIndex), cursor.getString(nameIndex), cursor.getString(urlIndex));
                            if (ServiceSearcherHelper.getRequestServices().get(service.getName()) != null)
                                ret.add(service);
                        }
                    }
                }
            } catch (Exception e) {
                ErrorHandler.catchError("Exception in sql for sync", e);
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }
        return ret;
    }

    public static void insertTempItemsTable(String warehouseId, String priceType, String docId, char tradeDocType, boolean isOldDoc, ArrayList<String> productWhereIds) {
        try {
            // Columns used for a new document: promo prices come from the price list, there is no
            // promo action, and all quantities and discounts are zero, so RowSumI and RowSumII end
            // up 0. String.format with no arguments returns the text unchanged.
            String oldDocColumn = String.format(", pi.PricePromo as PricePromoI, pi.PricePromo as PricePromoII, null as PromoActionId, 0 as Q1, 0 as D1, 0 as Q2, 0 as D2");


            // For an existing document, the promo price is NULL when the item's TradePromoReason
            // equals the NEED_SET id. Otherwise it is the order price, falling back to the
            // price-list promo price. For example, oi.Price NULL and pi.PricePromo 90 gives 90.
            if(isOldDoc){
                oldDocColumn = ", CASE WHEN oi.TradePromoReason = " + OrderReasonTypes.NEED_SET.id + "\n" +
                        "    THEN NULL \n" +
                        "    ELSE coalesce(oi.Price, coalesce(pi.PricePromo, oi.Price))\n" +
                        "    END PricePromoI \n" +
                        ", CASE WHEN oi.TradePromoReason = " + OrderReasonTypes.NEED_SET.id + "\n" +
                        "    THEN NULL \n" +
                        "    ELSE coalesce(oi.Price, coalesce(pi.PricePromo, oi.Price))\n" +
                        "    END PricePromoII, \n";

                // The discount column takes DiscountHand when the item has no TradePromoReason,
                // and Discount otherwise; a missing value becomes 0.
                if(tradeDocType == 'W'){
                    oldDocColumn += "oi.PromoActionId, ifnull(oi.Quantity, 0) as Q1, " +
                            "CASE WHEN oi.TradePromoReason IS NULL " +
                                "     THEN coalesce(oi.DiscountHand, 0) " +
                                "    ELSE coalesce(oi.Discount, 0) " +
                                "    END  D1, 0 as Q2, 0 as D2";
                }else {
                    oldDocColumn += "oi.PromoActionId, 0 as Q1, 0 as D1, ifnull(oi.Quantity, 0) as Q2, " +
                            "CASE WHEN oi.TradePromoReason IS NULL " +
                            "     THEN coalesce(oi.DiscountHand, 0) " +
                            "    ELSE coalesce(oi.Discount, 0) " +
                            "    END  D2";
                }
            }

            StringBuilder productWhere = new StringBuilder();

            // A null list means no product filter. An empty list yields " WHERE p.ProductID IN ()
            // ".
            if(productWhereIds != null){
                productWhere.append(" WHERE p.ProductID IN (");
                String separate = "";
                // The separator is empty before the first id and a comma after it, so ids a and b
                // become 'a','b'; each id is quoted and escaped by sqlString.
                for (String id : productWhereIds){
                    productWhere.append(separate);
                    separate = ",";
                    productWhere.append(sqlString(id));
                }
                productWhere.append(") ").append("\n");
            }

            String editingPrice = "";

            // With order-price editing on, subquery z gives each product a PriceII equal to the
            // price already saved in the document's OrderItems, or the list price when none is
            // saved.
            if(LocalSettings.isEnableEditingOrderPrice()) {
                editingPrice = "       LEFT JOIN (SELECT z.ProductID, z.PriceII \n" +
                        "       FROM (SELECT p.ProductID, coalesce(ois.Price, pi.Price) as PriceII \n" +
                        "           FROM Products p \n" +
                        "           JOIN PriceItems pi ON pi.ProductID = p.ProductID AND pi.PriceHeaderID = " + sqlString(priceType) + " \n" +
                        "           LEFT JOIN OrderItems ois ON ois.OrderHeaderID = " + sqlString(docId) + " AND p.ProductID = ois.ProductExtID\n" +
                        "           ) as z) z ON p.ProductID = z.ProductID \n";
            }

            // The order of the PromoActionId column names is swapped by document type: for 'W',
            // x.PromoActionId goes into PromoActionIdI and NULL into PromoActionIdII; otherwise it
            // is the reverse. PricePromoI and PricePromoII become 0 when there is no promo action.
            // Row sums are quantity times the promo price, or the regular price when the promo
            // price is NULL. For example, Q1 3, PricePromoI NULL and PriceI 50 give RowSumI 150.
            String sql = "INSERT INTO TempOrderItems (UUID, OrderHeaderID, ProductExtID, Name, Amount, OrdersI, DiscountI, DiscountHandI, " +
                    "OrdersII, DiscountII, DiscountHandII, PriceI, PriceII, PricePromoI, PricePromoII, PromoActionId" +
                    ((tradeDocType == 'W') ? "I" : "II") +
                    ", PromoActionId" + ((tradeDocType == 'W') ? "II" : "I") + " , RowSumI, RowSumII, EAN, TradePromoReason, DiscountPromoI, DiscountPromoII ) " +
                    "\nSELECT UUID, " +
                    sqlString(docId) + " , x.ProductID, x.Name, x.Amount, x.Q1, x.D1, x.DiscountHandI, x.Q2, x.D2, x.DiscountHandII, x.PriceI, x.PriceII, " + "\n" +
                    "       CASE WHEN x.PromoActionId IS NULL or x.PromoActionId = '' \n" +
                    "            THEN 0 " + "\n" +
                    "            ELSE coalesce(x.PricePromoI, 0) " + "\n" +
                    "            END PricePromoI, " + "\n" +
                    "       CASE WHEN x.PromoActionId IS NULL or x.PromoActionId = '' " + "\n" +
                    "            THEN 0 " + "\n" +
                    "            ELSE coalesce(x.PricePromoII, 0) " + "\n" +
                    "            END PricePromoII, " + "\n" +
                    "       x.PromoActionId, null, " +
                    "(x.Q1 * coalesce(x.PricePromoI, x.PriceI)), " +
                    "(x.Q2 * coalesce(x.PricePromoII, x.PriceII)), " +
                    "x.EAN, " + ((isOldDoc) ? "x.TradePromoReason" : "null") + ", " +
                    "DiscountPromoI, DiscountPromoII \n" +
                    "FROM (" +
                    "SELECT " + getRandomUUID() + " AS UUID, \n" +
                    "              p.ProductID,  p.Name, p.EAN, ifnull(r.Amount,0) as Amount, " +
                    ((LocalSettings.isEnableEditingOrderPrice()) ? "coalesce(oi.Price, pi.Price)" : "pi.Price") +
                    " as PriceI, " +
                    ((LocalSettings.isEnableEditingOrderPrice()) ? "coalesce(z.PriceII, pi.Price)" : "pi.Price") +
                    " as PriceII " +
                    oldDocColumn +
                    ", " + ((isOldDoc) ? "oi.TradePromoReason" : "null") + "\n, coalesce(DiscountHand, 0) as DiscountHandI, " +
                    "coalesce(DiscountHand, 0) as DiscountHandII \n" +
                    ", coalesce(DiscountPromo, 0) as DiscountPromoI, coalesce(DiscountPromo, 0) as DiscountPromoII \n" +
                    "      FROM Products p \n" +
                    String.format("      JOIN Remains r ON r.ProductID = p.ProductID AND r.WarehouseExtID = %s \n", sqlString(warehouseId)) +
                    String.format("      JOIN PriceItems pi ON pi.ProductID = p.ProductID AND pi.PriceHeaderID = %s \n", sqlString(priceType)) +
                    String.format("      LEFT JOIN OrderItems oi ON oi.OrderHeaderID = %s and p.ProductID = oi.ProductExtID \n", sqlString(docId)) +
                    editingPrice +
                    productWhere +
                    ") as x;";

            // getRandomUUID is placed inside the inner SELECT, so SQLite evaluates it once per
            // product row and each inserted row gets its own UUID.
            Db.getInstance().execSQL(sql);

        }catch (Exception e){
            // An insert failure is only logged; the method still goes on to rebuild the discount
            // names.
            ErrorHandler.catchError("Exception in sql for tempTableProducts", e);
        }

        // Must run after the insert, because it reads TempOrderItems to decide which products get
        // discount short names.
        fillProductDiscountShortNames();
    }

    /**
     * String.valueOf turns null into the text "null", so a null argument becomes the quoted
     * literal 'null' rather than SQL NULL. sqlEscapeString wraps the value in single quotes and
     * doubles inner quotes, so O'Neil becomes 'O''Neil'.
     */
    private static String sqlString(String value){
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Rebuilds TempProductDiscountNames in four steps. First it finds the discount programs that
     * apply to the current twin and collects their short names per product. Then it collects the
     * short names of promo actions that need the product in a set. Finally it merges the two sets
     * of names into one per product.
     */
    private static void fillProductDiscountShortNames(){
        String sql = "";
        try {
            // Clears earlier results so that the rows from a previous document do not remain.
            sql = "delete from TempProductDiscountNames;\n";
            Db.getInstance().execSQL(sql);
            //////Формируем список актуальных акций если есть
            sql = "drop table if exists TempDP;\n";
            // TempDP is dropped and created again on each call, so it holds only the programs
            // found for the current header.
            Db.getInstance().execSQL(sql);
            sql = "create temp table TempDP (Id);\n";
            Db.getInstance().execSQL(sql);
            // A program applies if it is bound to the twin's client, or to its trade point, or has
            // no client and no trade-point bindings at all. The join on 1=1 pairs every program
            // with every TempOrderHeaders row.
            sql = "insert into TempDP (id)\n" +
                    "select dp.Id\n" +
                    "from DiscountProgram dp \n" +
                    "    join TempOrderHeaders toh on  1=1\n" +
                    "    JOIN Twins t ON t.ID = toh.TwinId\n" +
                    "    LEFT JOIN DiscountProgramClients dpc ON dp.id = dpc.discountProgramId\n" +
                    "                                            AND dpc.clientExtId = t.ClientExtID\n" +
                    "    LEFT JOIN DiscountProgramTT dpt ON dp.id = dpt.discountProgramId\n" +
                    "                                            AND dpt.ttExtId = t.TTExtID\n" +
                    "where dpc.clientExtId IS NOT NULL \n" +
                    "        OR dpt.ttExtId IS NOT NULL\n" +
                    "        OR ((SELECT count(*)\n" +
                    "             FROM DiscountProgramClients\n" +
                    "             WHERE discountProgramId = dp.id) + \n" +
                    "            (SELECT count(*)\n" +
                    "             FROM DiscountProgramTT\n" +
                    "             WHERE discountProgramId = dp.id)\n" +
                    "            ) = 0;\n";
            Db.getInstance().execSQL(sql);
            // For each product in TempOrderItems, joins the distinct non-empty short names of
            // applicable programs, separated by commas. A program counts if it links to the
            // product's own id or to its manufacturer, brand, sub-brand, category or group id.
            // Products with no match get no row here.
            sql = "Insert into TempProductDiscountNames (ProductId, ShortNames)\n" +
                    "select p.ProductId, group_concat(distinct dp.ShortName)\n" +
                    "from DiscountProgram dp\n" +
                    "    join TempOrderItems toi on 1 = 1    \n" +
                    "    join Products p on toi.ProductExtid = p.ProductId\n" +
                    "    join TempDP tdp on dp.Id = tdp.Id\n" +
                    "    join DiscountProgramLinks dpl on dp.Id = dpl.DiscountProgramId and\n" +
                    "                                     (p.ProductId = dpl.Id\n" +
                    "                                     or p.ManufacturerId = dpl.Id\n" +
                    "                                     or p.BrandId = dpl.Id\n" +
                    "                                     or p.SubBrandId = dpl.Id\n" +
                    "                                     or p.CategoryId = dpl.Id\n" +
                    "                                     or p.GroupId = dpl.Id)\n" +
                    "where dp.ShortName <> '' \n" +
                    "group by p.ProductId;\n";
            Db.getInstance().execSQL(sql);
            //////Формируем список коротких наименований всех акций, в которых продукт участвует в наборе
            sql = "drop table if exists TempPA;\n";
            Db.getInstance().execSQL(sql);
            sql = "create temp table TempPA (ProductId, ShortName);\n";
            // TempPA holds, for each product in a needed set of a promo action attached to the
            // twin, the comma-joined distinct short names of those actions. It is not limited to
            // products in TempOrderItems.
            Db.getInstance().execSQL(sql);
            sql = "insert into TempPA (ProductId, ShortName)\n" +
                    "select ns.ProductId, group_concat(distinct a.ShortName)\n" +
                    "from  TempOrderHeaders toh \n" +
                    "    JOIN TradeTwinPromoActions twpa on toh.TwinId = twpa.TwinId\n" +
                    "    JOIN TradePromoActions a on twpa.PromoActionId = a.Id\n" +
                    "    JOIN TradePromoNeedSets ns on a.Id = ns.PromoActionId\n" +
                    "where a.ShortName <> '' \n" +
                    "Group by ns.ProductId;\n";
            Db.getInstance().execSQL(sql);
            //////Проставляем сокращенные наименования акций, в которых участвует продукт в наборе к имеющимся сокращенным наименованиям акций на продукт
            sql = "update TempProductDiscountNames set\n" +
                    "    ShortNames = ifnull((select \n" +
                    "                    case when  ifnull(ShortNames, '') <> '' and ifnull(t.ShortName, '') <> '' then ShortNames || ',' || t.ShortName\n" +
                    "                         when  ifnull(ShortNames, '') <> '' and ifnull(t.ShortName, '') = '' then ShortNames\n" +
                    "                         when ifnull(ShortNames, '') = '' and ifnull(t.ShortName, '') <> '' then t.ShortName\n" +
                    "                         else ''\n" +
                    "                     end from TempPA t where TempProductDiscountNames.ProductId=t.ProductId), ShortNames);\n";
            // Merges the names per product: both present gives ShortNames then a comma then the
            // TempPA names, for example S1 and P2 give S1,P2, and only one present keeps that one.
            // When a product has no TempPA row, the subquery yields NULL and ifnull keeps the
            // existing value. Names found in both sets are not removed twice over.
            Db.getInstance().execSQL(sql);
            //////Добавляем продукты, которых нет в списке из акции продуктов
            sql = "insert into TempProductDiscountNames (ProductId, ShortNames)\n" +
                    "select\n" +
                    "    ProductId,\n" +
                    "    ShortName\n" +
                    "from TempPA a\n" +
                    "where a.ProductId not in (select ProductId from TempProductDiscountNames);";
            // Adds rows for products that appear only in TempPA, using the promo-action names as
            // they are.
            Db.getInstance().execSQL(sql);
        }catch (Exception e){
            // An error stops the remaining steps, so the table may be left holding only the
            // results of the steps that ran before it.
            ErrorHandler.catchError("Exception in sql for TempProductDiscountNames", e);
        }
    }

    /**
     * The name is wrapped in % and escaped, so this is a substring match, and % or _ inside name
     * also act as wildcards. Returns the first matching row, or null when there is none. This
     * method has no catch, so query errors reach the caller.
     */
    public static SyncServices getSyncServiceByName(String name, int syncType){
        String sql = "select * from SyncServices where SyncTypeID = " + syncType + " AND Name LIKE " + sqlString("%" + name + "%");
        Cursor cursor = Db.getInstance().selectSQL(sql);
        SyncServices service = null;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);
            service = new SyncServices(cursor.getLong(cursor.getColumnIndex("SyncTypeID")), cursor.getString(cursor.getColumnIndex("Name")),
                    cursor.getString(cursor.getColumnIndex("Url")));
        }
        if(cursor != null)
            cursor.close();
        return service;
    }

    /**
     * Exact-name lookup in type 1. Returns "" when the row is missing or the query fails.
     */
    public static String urls_getRating(){
        String url = "";
        try {
            Cursor cursor = Db.getInstance().selectSQL("select Url from SyncServices where SyncTypeID = 1 AND Name = 'FEMerchRating'");
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                url = cursor.getString(cursor.getColumnIndex("Url"));
            }
            if (cursor != null) {
                cursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Returns SQL expression text, not a value; SQLite evaluates it wherever it is placed. The
     * result has the 8-4-4-4-12 lowercase hex layout of a version 4 UUID. The third group starts
     * with 4, and the fourth group starts with one of A, B, 8 or 9 picked by random() modulo 4;
     * each of these groups is then completed with three hex digits.
     */
    public static String getRandomUUID(){
        return "(lower(hex( randomblob(4))" +
                " || '-' || hex( randomblob(2))" +
                " || '-' || '4' || substr( hex( randomblob(2)), 2) " +
                "|| '-' || substr('AB89', 1 + (abs(random()) % 4) , 1) " +
                " || substr(hex(randomblob(2)), 2) " +
                "|| '-' || hex(randomblob(6))" +
                "))";

    }

    /**
     * Returns only the query text; the caller runs it and reads the Name and Value columns.
     */
    public static String settings_get() {
        return "SELECT Name, Value FROM Settings";
    }

    /**
     * Query text for the Name and Url pairs of type 0 services; it is not executed here.
     */
    public static String urls_get() {
        return "SELECT Name, Url FROM SyncServices WHERE SyncTypeID = 0";
    }
}
