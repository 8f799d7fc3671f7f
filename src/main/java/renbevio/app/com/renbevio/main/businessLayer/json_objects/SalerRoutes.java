/*
 * Keeps the local SalerRoutes table, one row per visit to a trade point (TTExtID) on a given
 * RouteDate, and serves as the JSON model for a route entry. Static methods run SQL through the
 * shared Db instance. Their state lives only in the table's Visited, Sync and TTSortID columns,
 * which they read and write in place. Most date-scoped queries append the day-range fragment from
 * Q.getSqlBetweenDayStartAndEnd after "RouteDate", so they only touch rows for a single day. Most
 * methods report failures through ErrorHandler or printStackTrace and return a default value
 * instead of throwing.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.ArrayList;
import java.util.Calendar;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SalerRoutes {
    /**
     * Not read from JSON; the local row ID is set on the device and, paired with TTExtID, picks
     * out one row when a point appears more than once.
     */
    @JsonIgnore
    private Integer ID;//ID,
    @JsonProperty("routeDate")
    private String RouteDate;//routeDate,
    @JsonProperty("ttExtID")
    private String TTExtID;//ttExtID,
    @JsonProperty("ttSortID")
    private Integer TTSortID;//ttSortID,
    @JsonProperty("arrivalTime")
    private String ArrivalTime;//arrivalTime,
    @JsonProperty("departureTime")
    private String DepartureTime;//departureTime,
    @JsonProperty("timeOnPoint")
    private Integer TimeOnPoint;//timeOnPoint,
    /**
     * Carries no JSON annotation; the static methods store it in the table as 0 or 1.
     */
    private Integer Visited;//visited

    /**
     * The Visited update runs first, so if it throws, the guide-mode visit is not recorded either.
     */
    public static void setTTVisited(String TTExtID, Integer ID){
        String update = "UPDATE SalerRoutes SET Visited = 1 WHERE TTExtID  = ? AND ID = ?";
        try{
            Db.getInstance().execSQL(update, new Object[]{TTExtID, ID});

            // The "guide_mode" flag is read from SharedStorage with a default of false, so a
            // missing setting means no guide visit is added.
            boolean isGuideMode = SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "guide_mode", false);
            if (isGuideMode)
            {
                SalerRouteGuideVisits.addVisit(ID, TTExtID);
            }

        }catch (Exception e) {
            ErrorHandler.catchError("Exception setTTVisited", e);
        }
    }

    /**
     * Matches on TTExtID only, so every row of that point is reset, for any ID and any date.
     */
    public static void setTTNotVisited(String TTExtID){
        String update = "UPDATE SalerRoutes SET Visited = 0 WHERE TTExtID  = ?";
        try{ Db.getInstance().execSQL(update, new Object[]{TTExtID}); }catch (Exception e) { ErrorHandler.catchError("Exception setTTVisited", e); }
    }

    /**
     * Clears Sync on every row of every date, so later Sync = 0 queries such as getAddPointsCount
     * will count them all.
     */
    public static void setTTsNotSync(){
        try{ Db.getInstance().execSQL("UPDATE SalerRoutes SET Sync = 0;"); }catch (Exception e) { ErrorHandler.catchError("Exception setTTsNotSync", e); }
    }


    /**
     * Returns true whenever execSQL does not throw, even if no row matched.
     */
    public static boolean deletePointFromRoute(String TTExtID, Integer ID){
        try{
            String update = "DELETE FROM SalerRoutes WHERE TTExtID  = ? AND ID = ?";
            Db.getInstance().execSQL(update, new Object[]{TTExtID, ID});
            return true;
        }
        catch (Exception ex){
            ErrorHandler.catchError(ex);
        }
        return false;
    }

    /**
     * Only removes rows whose Sync is 0, such as the rows insertNewPointToDb writes, and leaves
     * rows with Sync = 1 in place.
     */
    public static void deletePointFromRouteNotSyncTT(String TTExtID) {
        String delete = "DELETE FROM SalerRoutes WHERE TTExtID  = ?"+ " AND Sync = 0";
        try {
            Db.getInstance().execSQL(delete, new Object[]{TTExtID});
        } catch (Exception e) {
            ErrorHandler.catchError("Exception deleteTT", e);
        }
    }

    /**
     * The subquery picks the single unvisited row for today with the lowest TTSortID, so a point
     * listed twice needs two calls to be fully marked. For example, rows with sort IDs 2 and 5
     * become visited in that order.
     */
    static void setTTVisitedByServer(String TTExtID){
// setTTVisitedByServer from server

        String update = "UPDATE SalerRoutes SET Visited = 1 WHERE ID =(SELECT ID FROM SalerRoutes WHERE TTExtID=? AND Visited = 0  AND RouteDate "+ Q.getSqlBetweenDayStartAndEnd(Convert.getJavaDateWithSettingsTrueTimeFromCalendar()) + " ORDER BY TTSortID LIMIT 1) ";
        try{ Db.getInstance().execSQL(update, new Object[]{TTExtID}); }catch (Exception e) { ErrorHandler.catchError("Exception setTTVisitedByServer", e); }
    }

    /**
     * Gives true only when the stored value parses to 1; a missing row, a null value or a parse
     * failure all give false.
     */
    public static boolean isTTSync(String TTExtID, Integer idInRoute) {
        try {
            String sqlString = "SELECT Sync FROM SalerRoutes WHERE TTExtID = " + DatabaseUtils.sqlEscapeString(TTExtID) + " AND ID = " + idInRoute;
            if (Db.getInstance().selectValue(sqlString)!=null){
                if (Integer.parseInt(Db.getInstance().selectValue(sqlString)) == 1)
                    return true;
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception isTTVisited", e);
        }
        return false;
    }

    /**
     * Same lookup as isTTSync but on the Visited column; the TTExtID is escaped with
     * DatabaseUtils.sqlEscapeString because it is concatenated into the SQL.
     */
    public static boolean isTTVisited(String TTExtID, Integer idInRoute) {
        try {
            String sqlString = "SELECT Visited FROM SalerRoutes WHERE TTExtID = " + DatabaseUtils.sqlEscapeString(TTExtID) + " AND ID = " + idInRoute;
            if (Db.getInstance().selectValue(sqlString)!=null){
                if (Integer.parseInt(Db.getInstance().selectValue(sqlString)) == 1)
                    return true;
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception isTTVisited", e);
        }
        return false;
    }

    public static void  setTTSortId(String TTExtID, int oldId, int newId){

        // Only one of today's rows is changed, through the LIMIT 1 subquery. When oldId is 0, rows
        // with a NULL or empty TTSortID also match, so unsorted rows count as position 0.
        String sqlString = "UPDATE SalerRoutes SET TTSortID = "+newId+" WHERE ID =(SELECT ID FROM SalerRoutes WHERE TTExtID=? AND (TTSortID = "+oldId+
                (oldId == 0 ? (" OR TTSortID IS NULL OR TTSortID is '' " ) : "" )
                +")  AND RouteDate "+ Q.getSqlBetweenDayStartAndEnd(Convert.getJavaDateWithSettingsTrueTimeFromCalendar()) + " ORDER BY TTSortID LIMIT 1) ";
        try{ Db.getInstance().execSQL(sqlString, new Object[]{TTExtID}); }catch (Exception e) { ErrorHandler.catchError("Exception setTTVisitedByServer", e); }
    }

    /**
     * Appends the point to the end of today's route with Visited = 0 and Sync = 0, copying
     * time-on-point and arrival and departure times from the PointsOfSale model.
     */
    public static void insertNewPointToDb(PointsOfSale model){
        try {

            int[] sorting = getMaxSortID();
            // The new sort ID is one past the larger of the highest sort ID and the row count. For
            // example, max 5 with 7 rows gives 8, and max 9 with 7 rows gives 10.
            int sortId = sorting[0] < sorting[1] ? sorting[1]+1 : sorting[0]+1;

            Object[] params = new Object[]{
                    model.getTimeInTT(),
                    model.getRecTimeBeg(),
                    model.getRecTimeEnd(),
                    model.getExtID(),
                    Convert.getSqlDateFromCalendarStToday(),
                    sortId,
                    0,
                    0
            };
            Db.getInstance().execSQL("INSERT INTO SalerRoutes (TimeOnPoint, ArrivalTime, DepartureTime, TTExtID, RouteDate, TTSortID, Visited, Sync)  VALUES ( ?, ?, ?, ?, ?, ? ,? ,? )", params);
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Returns {highest TTSortID, row count} across all dates. It stays {0,0} when selectSQL
     * returns null.
     */
    private static int[] getMaxSortID() {
        int[] sortId = {0,0};
        String sql = "SELECT MAX(TTSortID) as MaxSort, Count(*) as TotlaPCount FROM SalerRoutes";

        Cursor cursor = Db.getInstance().selectSQL(sql);

        if (cursor != null)
        {
            cursor.move(0);
            sortId[0]=cursor.getInt(cursor.getColumnIndex("MaxSort"));
            sortId[1]=cursor.getInt(cursor.getColumnIndex("TotlaPCount"));
            cursor.close();
        }

        return sortId;
    }

    public static int[] getRouteTTCount(){

        int[] rows = new int[] {0,0};// rows[0] - visits, rows[1] total points
        // "Today" here comes from Calendar.getInstance(), while setTTVisitedByServer and
        // setTTSortId use Convert.getJavaDateWithSettingsTrueTimeFromCalendar().
        String sqlString = "SELECT count(*)  as total, sum(visited) as realVisits FROM SalerRoutes WHERE RouteDate "+
                Q.getSqlBetweenDayStartAndEnd(Calendar.getInstance().getTime());

        Cursor curr = null;
        try {
            curr = Db.getInstance().selectSQL(sqlString);
            if (curr != null && curr.getCount() > 0) {
                curr.moveToPosition(0);
                rows[0] = curr.getInt(curr.getColumnIndex("realVisits"));
                rows[1] = curr.getInt(curr.getColumnIndex("total"));
            }
        }
        catch (Exception e) {
            ErrorHandler.catchError("Exception getRouteTTCount", e);
        }
        finally {
            if (curr != null)
                curr.close();
        }

        return rows;
    }

    /**
     * Counts today's rows with Sync = 0.
     */
    public static int getAddPointsCount(){

        long typeOfRoute = LocalSettings.getModeOfRoute();

        // Route mode 3 always reports zero, without querying.
        if (typeOfRoute == 3L)
            return 0;

        int rows = 0;
        String sqlString = "SELECT count(*)  as total FROM SalerRoutes WHERE Sync = 0 AND  RouteDate "+
                Q.getSqlBetweenDayStartAndEnd(Calendar.getInstance().getTime());

        Cursor curr = null;
        try {
            curr = Db.getInstance().selectSQL(sqlString);
            if (curr != null && curr.getCount() > 0) {
                curr.moveToPosition(0);
                rows = curr.getInt(curr.getColumnIndex("total"));
            }
        }
        catch (Exception e) {
            ErrorHandler.catchError("Exception getRouteTTCount", e);
        }
        finally {
            if (curr != null)
                curr.close();
        }
        return rows;
    }

    public static ArrayList<String> getAllAddedPointsRouteIds(boolean needAllNotVisited){
        ArrayList<String> ids = new ArrayList<>();
        try {
            // With needAllNotVisited, unvisited rows are included as well as unsynced ones.
            String conditional = needAllNotVisited ? "(Visited = 0 OR Sync = 0)" :  "Sync = 0";
            // The join with PointsOfSale drops route rows whose TTExtID has no matching ExtID, and
            // GROUP BY returns each point once even if it is routed twice.
            String sql = " SELECT TTExtID FROM SalerRoutes JOIN  PointsOfSale ps ON SalerRoutes.TTExtID = ps.ExtID  WHERE  (RouteDate "+
                    Q.getSqlBetweenDayStartAndEnd(Calendar.getInstance().getTime()) +") AND "  + conditional +" GROUP BY TTExtID" ;

            Cursor cursor =  Db.getInstance().selectSQL(sql);
            if (cursor !=null && cursor.getCount()>0){
                for (int i=0;i<cursor.getCount();i++){
                    cursor.moveToPosition(i);
                    String id  =  cursor.getString(cursor.getColumnIndex("TTExtID"));
                    ids.add(id);
                }
            }

            if (cursor != null){
                cursor.close();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return ids;
    }



    /**
     * Reads the point catalogue, not the route, across every point in PointsOfSale.
     */
    public static ArrayList<String> getAllPointsIds(){
        ArrayList<String> ids = new ArrayList<>();
        try {

            // ExtID is aliased to TTExtID so the loop reads the same column name as the route
            // queries.
            String sql = "SELECT ExtID as TTExtID FROM PointsOfSale GROUP BY ExtID";

            Cursor cursor =  Db.getInstance().selectSQL(sql);
            if (cursor !=null && cursor.getCount()>0){
                for (int i=0;i<cursor.getCount();i++){
                    cursor.moveToPosition(i);
                    String id  =  cursor.getString(cursor.getColumnIndex("TTExtID"));
                    ids.add(id);
                }
            }

            if (cursor != null){
                cursor.close();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return ids;
    }




    /**
     * Distinct point IDs over every RouteDate in the table, not just today.
     */
    public static ArrayList<String> getAllPointsRouteIds(){
        ArrayList<String> ids = new ArrayList<>();
        try {

            String sql = "SELECT TTExtID FROM SalerRoutes GROUP BY TTExtID";

            Cursor cursor =  Db.getInstance().selectSQL(sql);
            if (cursor !=null && cursor.getCount()>0){
                for (int i=0;i<cursor.getCount();i++){
                   cursor.moveToPosition(i);
                   String id  =  cursor.getString(cursor.getColumnIndex("TTExtID"));
                   ids.add(id);
                }
            }

            if (cursor != null){
                cursor.close();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return ids;
    }

    /**
     * Same as getAllPointsRouteIds but limited to today's RouteDate range, using the device clock.
     */
    public static ArrayList<String> getAllPointsRouteIdsByCurrentDay(){
        ArrayList<String> ids = new ArrayList<>();
        try {

            String sql = "SELECT TTExtID FROM SalerRoutes  WHERE  (RouteDate "+
                    Q.getSqlBetweenDayStartAndEnd(Calendar.getInstance().getTime())
                    + ")  GROUP BY TTExtID " ;

            Cursor cursor =  Db.getInstance().selectSQL(sql);
            if (cursor !=null && cursor.getCount()>0){
                for (int i=0;i<cursor.getCount();i++){
                    cursor.moveToPosition(i);
                    String id  =  cursor.getString(cursor.getColumnIndex("TTExtID"));
                    ids.add(id);
                }
            }

            if (cursor != null){
                cursor.close();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return ids;
    }

    /**
     * Runs the same query as getAllPointsRouteIds, covering all dates.
     */
    public static ArrayList<String> getAllPointsRouteIdsNoLimit(){
        ArrayList<String> ids = new ArrayList<>();
        try {

            String sql = "SELECT TTExtID FROM SalerRoutes GROUP BY TTExtID";

            Cursor cursor =  Db.getInstance().selectSQL(sql);
            if (cursor !=null && cursor.getCount()>0){
                for (int i=0;i<cursor.getCount();i++){
                    cursor.moveToPosition(i);
                    String id  =  cursor.getString(cursor.getColumnIndex("TTExtID"));
                    ids.add(id);
                }
            }

            if (cursor != null){
                cursor.close();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return ids;
    }

    

    /**
     * A concrete subclass gives Jackson an element type when it reads a JSON array of route
     * entries.
     */
    public static class SalerRoutesList extends ArrayList<SalerRoutes> {
    }

    public String getRouteDate() {
        return RouteDate;
    }

    public void setRouteDate(String routeDate) {
        RouteDate = routeDate;
    }

    public String getTTExtID() {
        return TTExtID;
    }

    public void setTTExtID(String TTExtID) {
        this.TTExtID = TTExtID;
    }

    public Integer getTTSortID() {
        return TTSortID;
    }

    public void setTTSortID(Integer TTSortID) {
        this.TTSortID = TTSortID;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public Integer getTimeOnPoint() {
        return TimeOnPoint;
    }

    public void setTimeOnPoint(Integer timeOnPoint) {
        TimeOnPoint = timeOnPoint;
    }

    public Integer getVisited() {
        return Visited;
    }

    public void setVisited(Integer visited) {
        Visited = visited;
    }
}
