/*
 * Models a point of sale and loads it from three sources: Jackson JSON binding through the
 * annotated fields, an Android Parcel, and SQLite rows read through Db.getInstance().selectSQL.
 * The instance constructors and getPointById fill one point from the first matching row; the
 * static list methods build a query, look up each column index once, walk the cursor by position
 * and copy each row into a fresh instance through the private setters. Route data (ID, Sync,
 * Visited, arrival and departure times) comes from SalerRoutes rows for one day, whose date
 * condition Q.getSqlBetweenDayStartAndEnd produces. The search methods keep rows containing the
 * first search word and then drop entries missing any later word, using the lowercase text stored
 * in nameScreenForFind.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PointsOfSale implements Parcelable {
    /**
     * The point's external key: the single-point loaders, updateSync and getBannerByTTID look rows
     * up by it, and equals compares only this field.
     */
    @JsonProperty("ExtID")
    private String extID;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("LegalAddress")
    private String legalAddress;
    @JsonProperty("StreetAddress")
    private String streetAddress;
    /**
     * Recurrence and RecDays are set only by JSON binding; nothing else in this class reads or
     * writes them.
     */
    @JsonProperty("Recurrence")
    private Integer Recurrence;
    @JsonProperty("RecDays")
    private Integer RecDays;
    @JsonProperty("Segment")
    private String Segment;
    @JsonProperty("Assortformat")
    private String Assortformat;
    @JsonProperty("Customer")
    private String Customer;
    @JsonProperty("Banner")
    private String Banner;
    @JsonProperty("BranchID")
    private String BranchID;
    @JsonProperty("BranchName")
    private String BranchName;
    @JsonProperty("Latitude")
    private Double latitude;
    @JsonProperty("Longitude")
    private Double longitude;
    @JsonProperty("ChannelSaleID")
    private String ChannelSaleID;
    @JsonProperty("RecTimeBeg")
    private String RecTimeBeg;
    @JsonProperty("RecTimeEnd")
    private String RecTimeEnd;
    /**
     * RD and RD_ISIS, like Segment, Assortformat, Customer and the branch fields, have no SQL
     * loader or Parcel slot in this class, so only JSON binding fills them.
     */
    @JsonProperty("RD")
    private String RD;
    @JsonProperty("RD_ISIS")
    private String RD_ISIS;
    /**
     * These route fields carry no JSON key; they are filled from SalerRoutes columns by
     * refreshProps, by fillDataRoute in route mode and by getAllPointsFind, and set to "", "" and
     * 0 when a listing covers all points.
     */
    private String ArrivalTime;
    private String DepartureTime;
    private Integer TimeOnPoint;
    /**
     * Not stored in the database or the Parcel; only setSelected changes it, so every freshly
     * loaded point starts unselected.
     */
    private boolean selected;

    @JsonProperty("TimeInTT")
    private Integer TimeInTT;
    /**
     * Plain flag with no database or Parcel slot; it changes only through setAddRoute3.
     */
    private boolean addRoute3;
    /**
     * Its meaning depends on the loader: the SalerRoutes ID in route listings, the row position in
     * all-points listings, or the id passed to refreshProps (-1 from the single-argument
     * constructor). updateSync does nothing while it is null.
     */
    private Integer idInRoute;
    @JsonProperty("Address_1")
    private String Address_1;
    @JsonProperty("Address_2")
    private String Address_2;
    @JsonProperty("Address_3")
    private String Address_3;
    @JsonProperty("Address_4")
    private String Address_4;

    @JsonProperty("Customer_ISIS")
    private String Customer_ISIS;

    /**
     * Filled only by findPointsOfSaleWithOrder from the LastOrderAndVisits join; every other
     * loader leaves both dates null.
     */
    private String lastOrderDate;
    private String lastVisitDate;

    /**
     * Lowercase concatenation of the point's searchable text, stored by the search methods so
     * later search words can be tested after the cursor is closed; it stays null for points loaded
     * without a search string.
     */
    private String nameScreenForFind;

    @JsonProperty("wasVisitThisMonth")
    private Integer wasVisitThisMonth;

    /**
     * sync and visited come from SalerRoutes (via updateSync or a route listing); all-points
     * listings set them to 1 and 0 instead. ttSortID is set only by fillDataRoute.
     */
    private Integer sync;
    private int visited;
    private int ttSortID;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or moving
     * one on either side shifts every later value. Fields outside this list, such as latitude,
     * longitude, Banner, sync and visited, come back null or default, and Integers that were null
     * on write come back as 0.
     */
    protected PointsOfSale(Parcel in) {
        extID = in.readString();
        name = in.readString();
        legalAddress = in.readString();
        streetAddress = in.readString();
        ChannelSaleID = in.readString();
        TimeOnPoint = in.readInt();
        Address_1 = in.readString();
        Address_2 = in.readString();
        Address_3 = in.readString();
        Address_4 = in.readString();
        Customer_ISIS = in.readString();
        RecTimeBeg = in.readString();
        RecTimeEnd  = in.readString();
        TimeInTT  = in.readInt();
        idInRoute  = in.readInt();
        wasVisitThisMonth  = in.readInt();
    }

    /**
     * Android rebuilds parcelled instances through this static CREATOR; newArray only allocates
     * the typed array, with null slots.
     */
    public static final Creator<PointsOfSale> CREATOR = new Creator<PointsOfSale>() {
        @Override
        public PointsOfSale createFromParcel(Parcel in) {
            return new PointsOfSale(in);
        }

        @Override
        public PointsOfSale[] newArray(int size) {
            return new PointsOfSale[size];
        }
    };

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a subset of fields for passing a point between components; the order here is the
     * contract the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(extID);
        dest.writeString(name);
        dest.writeString(legalAddress);
        dest.writeString(streetAddress);
        dest.writeString(ChannelSaleID);
        // writeInt takes a primitive, so a null Integer is written as 0 rather than unboxed, which
        // would throw a NullPointerException.
        dest.writeInt(TimeOnPoint == null ? 0 : TimeOnPoint);
        dest.writeString(Address_1);
        dest.writeString(Address_2);
        dest.writeString(Address_3);
        dest.writeString(Address_4);
        dest.writeString(Customer_ISIS);
        dest.writeString(RecTimeBeg);
        dest.writeString(RecTimeEnd);
        dest.writeInt(TimeInTT == null ? 0 : TimeInTT);
        dest.writeInt(idInRoute == null ? 0 : idInRoute);
        dest.writeInt(wasVisitThisMonth == null ? 0 : wasVisitThisMonth);
    }

    /**
     * Used by JSON binding and by the static list builders, which then fill fields through the
     * setters.
     */
    public PointsOfSale(){}

    /**
     * Always returns an instance: when no row matches or the query throws, every field stays null,
     * so callers cannot tell a missing point from an empty one by null. Only the first matching
     * row is read, and the route and schedule columns are not loaded. Doubling single quotes keeps
     * the id inside the SQL string literal, e.g. O'Brien becomes O''Brien; a null id becomes the
     * text "null" through String.valueOf.
     */
    public static PointsOfSale getPointById(String idTT){
        PointsOfSale pointsOfSale = new PointsOfSale();
        try {
            String sql = "SELECT * FROM PointsOfSale where ExtID = '" + String.valueOf(idTT).replace("'", "''") + "';";
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                pointsOfSale.name = cursor.getString(cursor.getColumnIndex("Name"));
                pointsOfSale.legalAddress = cursor.getString(cursor.getColumnIndex("LegalAddress"));
                pointsOfSale.streetAddress = cursor.getString(cursor.getColumnIndex("StreetAddress"));
                pointsOfSale.latitude = cursor.getDouble(cursor.getColumnIndex("Latitude"));
                pointsOfSale.longitude = cursor.getDouble(cursor.getColumnIndex("Longitude"));
                pointsOfSale.ChannelSaleID = cursor.getString(cursor.getColumnIndex("ChannelSaleID"));
                pointsOfSale.extID = cursor.getString(cursor.getColumnIndex("ExtID"));
                pointsOfSale.Address_1 = cursor.getString(cursor.getColumnIndex("Address_1"));
                pointsOfSale.Address_2 = cursor.getString(cursor.getColumnIndex("Address_2"));
                pointsOfSale.Address_3 = cursor.getString(cursor.getColumnIndex("Address_3"));
                pointsOfSale.Address_4 = cursor.getString(cursor.getColumnIndex("Address_4"));
                pointsOfSale.wasVisitThisMonth = cursor.getInt(cursor.getColumnIndex("wasVisitThisMonth"));
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pointsOfSale;
    }

    /**
     * Refreshes sync and visited from this point's SalerRoutes row on the given day (today when
     * date is null), matched by both extID and idInRoute. When no row matches, both fields keep
     * their earlier values. The inner catch logs query failures without changing the result, so
     * the return value turns false only on an exception outside that block.
     */
    public boolean updateSync(Date date) {
        boolean isSuccessComplete = true;
        try {
            if(idInRoute != null) {
                if (date == null) {
                    date = Calendar.getInstance().getTime();
                }
                try {
                    // The text from Q.getSqlBetweenDayStartAndEnd is placed right after the column
                    // name, so it has to supply the whole comparison that limits RouteDate to the
                    // given day.
                    String query = "select ID, Sync, Visited\n" +
                            "from SalerRoutes sr \n" +
                            "where sr.RouteDate " + Q.getSqlBetweenDayStartAndEnd(date) + " AND " +
                            "sr.TTExtID = '" + String.valueOf(extID).replace("'", "''") + "' AND sr.ID = " + idInRoute + ";";
                    Cursor cursor = Db.getInstance().selectSQL(query);
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToPosition(0);
                        sync = cursor.getInt(cursor.getColumnIndex("Sync"));
                        visited = cursor.getInt(cursor.getColumnIndex("Visited"));
                    }
                    if (cursor != null) cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSuccessComplete = false;
        }
        return isSuccessComplete;
    }

    /**
     * Returns every ExtID in the order the database yields them; an empty list means no rows, a
     * null cursor or a failed query.
     */
    public static ArrayList<String> getAllPointsIds() {
        ArrayList<String> btAdressIds = new ArrayList<>();
        try {
            String sql = "SELECT ExtID FROM PointsOfSale";
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                for (int x = 0; x < cursor.getCount(); x++) {
                    cursor.moveToPosition(x);
                    btAdressIds.add(cursor.getString(cursor.getColumnIndex("ExtID")));
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return btAdressIds;
    }

    /**
     * A concrete subclass records its element type in its superclass declaration, which
     * reflection-based readers such as Jackson can use at runtime, unlike a raw generic list.
     */
    public static class PointsOfSaleList extends ArrayList<PointsOfSale> {
    }

    /**
     * Loads only PointsOfSale columns through create(), with no route join, so route fields stay
     * null; the boolean serves only to pick this overload over the one taking a route id.
     */
    public PointsOfSale(String extID, boolean newPoint) {
        this.extID = extID;
        this.create();
    }

    /**
     * Loads the point joined to the SalerRoutes row with this ID, so route times and idInRoute are
     * filled.
     */
    public PointsOfSale(String extID, int id) {
        this.extID = extID;
        this.refreshProps(id);
    }

    /**
     * Passes -1 so refreshProps drops the ID condition and takes the first joined route row for
     * this point.
     */
    public PointsOfSale(String extID) {
        this.extID = extID;
        this.refreshProps(-1);
    }

    /**
     * The inner join means a point without any SalerRoutes row matches nothing, leaving every
     * field except extID unset. With id -1 the query has no ID condition, so the first joined row
     * the database returns decides the route values. idInRoute is set to the id argument rather
     * than read from the row, so -1 is stored as is.
     */
    private void refreshProps(int id) {
        String escapedExtID = String.valueOf(extID).replace("'", "''");
        String query = id != -1 ? "SELECT * FROM PointsOfSale  JOIN SalerRoutes ps ON PointsOfSale.ExtID = ps.TTExtID  \n" +
                "WHERE extID ='" + escapedExtID + "' AND ID = " + id :
                "SELECT * FROM PointsOfSale  JOIN SalerRoutes ps ON PointsOfSale.ExtID = ps.TTExtID  \n" +
                        "WHERE extID ='" + escapedExtID + "'";
        Cursor c = Db.getInstance().selectSQL(query);

        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToPosition(0);
                this.name = c.getString(c.getColumnIndex("Name"));
                this.legalAddress = c.getString(c.getColumnIndex("LegalAddress"));
                this.streetAddress = c.getString(c.getColumnIndex("StreetAddress"));
                this.latitude = c.getDouble(c.getColumnIndex("Latitude"));
                this.longitude = c.getDouble(c.getColumnIndex("Longitude"));
                this.ChannelSaleID = c.getString(c.getColumnIndex("ChannelSaleID"));
                // Overwrites extID with the database value, so the stored key follows the row's
                // own spelling.
                this.extID = c.getString(c.getColumnIndex("ExtID"));
                this.Address_1 = c.getString(c.getColumnIndex("Address_1"));
                this.Address_2 = c.getString(c.getColumnIndex("Address_2"));
                this.Address_3 = c.getString(c.getColumnIndex("Address_3"));
                this.Address_4 = c.getString(c.getColumnIndex("Address_4"));
                this.ArrivalTime = c.getString(c.getColumnIndex("ArrivalTime"));
                this.DepartureTime = c.getString(c.getColumnIndex("DepartureTime"));
                this.TimeOnPoint = c.getInt(c.getColumnIndex("TimeOnPoint"));
                String customer_isis = c.getString(c.getColumnIndex("Customer_ISIS"));
                // This loader turns a null Customer_ISIS into an empty string; the list loaders
                // store whatever the cursor returns.
                this.Customer_ISIS = customer_isis == null ? "" : customer_isis;
                this.RecTimeBeg = c.getString(c.getColumnIndex("RecTimeBeg"));
                this.RecTimeEnd = c.getString(c.getColumnIndex("RecTimeEnd"));
                this.TimeInTT = c.getInt(c.getColumnIndex("TimeInTT"));
                this.idInRoute = id;
                this.wasVisitThisMonth = c.getInt(c.getColumnIndex("wasVisitThisMonth"));
            }
        }
        if (c != null) c.close();
    }

    /**
     * Reads only the base PointsOfSale columns for this extID; coordinates, names and addresses
     * are filled, while route, schedule and visit fields stay null.
     */
    private void create() {

        String query = "SELECT * FROM PointsOfSale WHERE extID ='" + String.valueOf(extID).replace("'", "''") + "'";
        Cursor c = Db.getInstance().selectSQL(query);

        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToPosition(0);
                this.name = c.getString(c.getColumnIndex("Name"));
                this.legalAddress = c.getString(c.getColumnIndex("LegalAddress"));
                this.streetAddress = c.getString(c.getColumnIndex("StreetAddress"));
                this.latitude = c.getDouble(c.getColumnIndex("Latitude"));
                this.longitude = c.getDouble(c.getColumnIndex("Longitude"));
                this.ChannelSaleID = c.getString(c.getColumnIndex("ChannelSaleID"));
                this.extID = c.getString(c.getColumnIndex("ExtID"));
                this.Address_1 = c.getString(c.getColumnIndex("Address_1"));
                this.Address_2 = c.getString(c.getColumnIndex("Address_2"));
                this.Address_3 = c.getString(c.getColumnIndex("Address_3"));
                this.Address_4 = c.getString(c.getColumnIndex("Address_4"));
            }
        }
        if (c != null) c.close();
    }

    /**
     * Shorthand for the day's route rather than all points.
     */
    public static LinkedList<PointsOfSale> fillDataRoute(Date date, int maxPoints) {
        return fillDataRoute(date, false, maxPoints);
    }

        /**
         * Builds the list for one date (today when null). In route mode it returns the SalerRoutes
         * rows joined to their points, ordered by TTSortID, with their route ID, Sync and Visited.
         * With allPoints it returns each point linked to a twin and client once, sorted by name,
         * with route values replaced by defaults. A missing Db instance or null cursor gives an
         * empty list.
         */
        public static LinkedList<PointsOfSale> fillDataRoute(Date date, boolean allPoints, int maxPoints) {
        LinkedList<PointsOfSale> routeMass = new LinkedList<>();
        if (date == null) {
            date = Calendar.getInstance().getTime();
        }
        String query;
        if(allPoints){
            query = "SELECT /*ID,*/ps.ExtID,ps.Name,ps.wasVisitThisMonth,ps.LegalAddress,ps.StreetAddress,ps.ChannelSaleID,ps.Latitude,ps.Longitude/*,ArrivalTime*//*, Sync*//*, Visited*//*, DepartureTime*//*,TimeOnPoint*/, \n" +
                    "ps.Address_1,ps.Address_2,ps.Address_3,ps.Address_4,ps.RecTimeBeg,ps.RecTimeEnd,ps.Customer_ISIS,ps.TimeInTT,\n"+
                    "t.ID as TwinID, c.ExtID as Client, 0 as TTSortID\n" +
                    "FROM PointsOfSale ps\n" +
                    "join Twins t ON ps.ExtID = t.TTExtID\n" +
                    "join Clients c ON t.ClientExtID = c.ExtID\n" +
                    "group by ps.ExtID\n" +
                    "ORDER BY ps.Name;";
        } else {
            // The CASE maps an empty TTSortID to 0, so getInt later reads 0 for rows without a
            // sort position.
            query = "SELECT ID,ExtID,Name,wasVisitThisMonth,LegalAddress,StreetAddress,ChannelSaleID,Latitude,Longitude,ArrivalTime, Sync, Visited, \n" +
                    "DepartureTime,TimeOnPoint,Address_1,Address_2,Address_3,Address_4,RecTimeBeg,RecTimeEnd,Customer_ISIS,TimeInTT,\n" +
                    "CASE\n" +
                    "WHEN TTSortID = '' THEN\n" +
                    "0\n" +
                    "ELSE\n" +
                    "TTSortID\n" +
                    "END TTSortID\n" +
                    "FROM SalerRoutes\n" +
                    "JOIN PointsOfSale ps ON SalerRoutes.TTExtID = ps.ExtID\n" +
                    "WHERE RouteDate " + Q.getSqlBetweenDayStartAndEnd(date) + "\n" +
                    "ORDER BY TTSortID\n";
        }
        // Zero or a negative maxPoints leaves the query unlimited; a value of 10 appends " LIMIT
        // 10" to the end of the query text.
        if(maxPoints > 0){
            query += " LIMIT " + maxPoints;
        }
        if(Db.getInstance() != null) {
            Cursor c = Db.getInstance().selectSQL(query);

            if (c != null) {
                try {
                    if (c.getCount() > 0) {
                        int x = 0;
                        // Indexes are looked up once before the loop; for columns missing from the
                        // chosen query they are -1, and the allPoints branches below are what keep
                        // the loop from reading them.
                        int extIDCI = c.getColumnIndex("ExtID");
                        int nameCI = c.getColumnIndex("Name");
                        int legalAddressCI = c.getColumnIndex("LegalAddress");
                        int streetAddressCI = c.getColumnIndex("StreetAddress");
                        int latitudeCI = c.getColumnIndex("Latitude");
                        int longitudeCI = c.getColumnIndex("Longitude");
                        int arrivalCI = c.getColumnIndex("ArrivalTime");
                        int departureCI = c.getColumnIndex("DepartureTime");
                        int timeOnPointCI = c.getColumnIndex("TimeOnPoint");
                        int ChannelSaleIDCI = c.getColumnIndex("ChannelSaleID");
                        int address_1CI = c.getColumnIndex("Address_1");
                        int address_2CI = c.getColumnIndex("Address_2");
                        int address_3CI = c.getColumnIndex("Address_3");
                        int address_4CI = c.getColumnIndex("Address_4");
                        int wasVisitThisMonth = c.getColumnIndex("wasVisitThisMonth");
                        int recTimeBegCI = c.getColumnIndex("RecTimeBeg");
                        int recTimeEndCI = c.getColumnIndex("RecTimeEnd");
                        int customer_isisCI = c.getColumnIndex("Customer_ISIS");
                        int timeInTTCI = c.getColumnIndex("TimeInTT");

                        int columnID = c.getColumnIndex("ID");
                        int columnSync = c.getColumnIndex("Sync");
                        int columnVisited = c.getColumnIndex("Visited");
                        int columnTTSortID = c.getColumnIndex("TTSortID");

                        // Rows are visited by absolute position, so x also serves as the
                        // zero-based row number used for idInRoute in allPoints mode.
                        while (x < c.getCount()) {
                            c.moveToPosition(x);

                            String extID = c.getString(extIDCI);
                            String name = c.getString(nameCI);
                            String legalAddress = c.getString(legalAddressCI);
                            String streetAddress = c.getString(streetAddressCI);
                            String channelSaleID = c.getString(ChannelSaleIDCI);
                            Double latitude = c.getDouble(latitudeCI);
                            Double longitude = c.getDouble(longitudeCI);
                            PointsOfSale pos = new PointsOfSale();
                            pos.setExtID(extID);
                            pos.setName(name);
                            pos.setLegalAddress(legalAddress);
                            pos.setStreetAddress(streetAddress);
                            pos.setChannelSaleID(channelSaleID);
                            pos.setLatitude(latitude);
                            pos.setLongitude(longitude);
                            // In allPoints mode the route columns do not exist, so fixed defaults
                            // are stored instead of reading the -1 indexes.
                            if (allPoints) {
                                pos.setArrivalTime("");
                                pos.setDepartureTime("");
                                pos.setTimeOnPoint(0);
                            } else {
                                pos.setArrivalTime(c.getString(arrivalCI));
                                pos.setDepartureTime(c.getString(departureCI));
                                pos.setTimeOnPoint(c.getInt(timeOnPointCI));
                            }
                            pos.setAddress_1(c.getString(address_1CI));
                            pos.setAddress_2(c.getString(address_2CI));
                            pos.setAddress_3(c.getString(address_3CI));
                            pos.setAddress_4(c.getString(address_4CI));
                            pos.setRecTimeBeg(c.getString(recTimeBegCI));
                            pos.setRecTimeEnd(c.getString(recTimeEndCI));
                            pos.setCustomer_ISIS(c.getString(customer_isisCI));
                            pos.setTimeInTT(c.getInt(timeInTTCI));
                            pos.setWasVisitThisMonth(c.getInt(wasVisitThisMonth));
                            pos.setTtSortID(c.getInt(columnTTSortID));

                            // Row position stands in for the route ID here: the third row gets
                            // idInRoute 2. Sync is fixed at 1 and Visited at 0 because no
                            // SalerRoutes row backs these entries.
                            if (allPoints) {
                                pos.setIdInRoute(x);
                                pos.setSync(1);
                                pos.setVisited(0);
                            } else {
                                pos.setIdInRoute(c.getInt(columnID));
                                pos.setSync(c.getInt(columnSync));
                                pos.setVisited(c.getInt(columnVisited));
                            }
                            routeMass.addLast(pos);
                            x++;
                        }
                    }
                } catch (Exception e) {
                    // The error is passed to ErrorHandler and the list is still returned, holding
                    // the rows read before the failure.
                    ErrorHandler.catchError("Exception in RouteFragment)", e);
                } finally {
                    // Closing in finally releases the cursor on both the normal and the failing
                    // path.
                    c.close();
                }
            }
        }
        return routeMass;
    }

    /**
     * Returns "" when the query fails or finds no row; a row whose Banner column is NULL yields
     * whatever getString returns for it.
     */
    public static String getBannerByTTID(String extID){
        String bannerName = "";
        try {
            String sql = "SELECT Banner FROM PointsOfSale WHERE ExtID ='" + String.valueOf(extID).replace("'", "''") + "'";
            Cursor cursor = Db.getInstance().selectSQL(sql);
            try {
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToPosition(0);
                    bannerName = cursor.getString(cursor.getColumnIndex("Banner"));
                }
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bannerName;
    }

    /**
     * GROUP BY RouteDate yields one row per distinct route date, so the row count, not the COUNT
     * value, is what matters: routes on two dates give two rows and true, routes on one date give
     * one row and false.
     */
    public static boolean getCountOfRoutesHaveDiffRoute(){
        String sql = "SELECT COUNT(*) FROM SalerRoutes GROUP BY RouteDate";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        boolean isHaveDifRoute = false;
        if (cursor != null) {
            if(cursor.getCount() > 1) {
                isHaveDifRoute = true;
            }
            cursor.close();
        }
        return isHaveDifRoute;
    }

    /**
     * Counts SalerRoutes rows dated before SQLite's DATE('now'), which is the current UTC date;
     * returns 0 when the cursor is null.
     */
    public static int isHavePointsOfYest() {
        String sql = "SELECT COUNT(*) FROM SalerRoutes WHERE SalerRoutes.RouteDate< DATE('now')";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        int isHaveYPoints = 0;
        if (cursor != null) {
            isHaveYPoints = cursor.getInt(0);
            cursor.close();
        }
        return isHaveYPoints;
    }

    /**
     * Two points are equal when their extID strings match, which is why LinkedList.remove in the
     * search filters drops the first entry with the same extID rather than that exact object.
     */
    @Override
    public boolean equals(Object obj) {
        return this.extID.equals(((PointsOfSale) obj).extID);
    }

    /**
     * @param typeSort 0 - by last order date;
     *                 1 - by last order date, descending;
     *                 2 - by last visit date;
     *                 3 - by last visit date, descending;
     *                 other - without sort
     */
    public static LinkedList<PointsOfSale> findPointsOfSaleWithOrder(String findStr, int typeSort) {
        // Lists every point once, with client name and last order and visit dates from left joins,
        // so points lacking a twin, client or history still appear with those values null.
        // typeSort 0 to 3 choose the ORDER BY; any other value leaves the database order. A
        // non-empty findStr splits on single spaces: rows must contain the first word, then
        // entries missing any later word are dropped; for "main 12" a row is kept only if its text
        // contains both "main" and "12".
        LinkedList<PointsOfSale> route = new LinkedList<>();
        // GROUP BY ps.ExtID collapses a point's several twin rows into one, and SQLite takes
        // ClientName from one of the grouped rows, so only that client's name is searchable for
        // such a point.
        String query = "SELECT  ps.ExtID, ps.Name as Name, cl.Name as ClientName, ps.StreetAddress as StreetAddress,\n" +
                " ps.Latitude as Latitude,\n" +
                " ps.Longitude as Longitude,\n" +
                " ps.Address_1 as Address_1,\n" +
                " ps.Address_2 as Address_2,\n" +
                " ps.Address_3 as Address_3,\n" +
                " ps.Address_4 as Address_4,\n" +
                " lo.lastOrderDate as lastOrderDate,\n" +
                " lo.lastVisitDate as lastVisitDate,\n" +
                " ps.Customer_ISIS as Customer_ISIS,\n" +
                " ps.RecTimeBeg as RecTimeBeg,\n" +
                " ps.RecTimeEnd as RecTimeEnd,\n" +
                " ps.wasVisitThisMonth as wasVisitThisMonth,\n" +
                " ps.TimeInTT as TimeInTT,\n" +
                " ps.LegalAddress as LegalAddress, ps.ChannelSaleID as ChannelSaleID FROM PointsOfSale ps \n" +
                " LEFT JOIN  Twins tw ON tw.TTExtID = ps.ExtID \n" +
                " LEFT JOIN  LastOrderAndVisits lo ON lo.extId = ps.ExtID \n" +
                " LEFT JOIN  Clients cl ON cl.ExtID = tw.ClientExtID \n" +
                " GROUP BY ps.ExtID " + (typeSort == 0 ? "ORDER BY lo.lastOrderDate"
                : typeSort == 1 ? "ORDER BY lo.lastOrderDate DESC"
                : typeSort == 2 ? "ORDER BY lo.lastVisitDate"
                : typeSort == 3 ? "ORDER BY lo.lastVisitDate DESC" : "");

        Cursor c = Db.getInstance().selectSQL(query);
        if (c != null) {
            try {
                if (c.getCount() > 0) {
                    int x = 0;
                    int extIDCI = c.getColumnIndex("ExtID");
                    int nameCI = c.getColumnIndex("Name");
                    int legalAddressCI = c.getColumnIndex("LegalAddress");
                    int streetAddressCI = c.getColumnIndex("StreetAddress");
                    int latitudeCI = c.getColumnIndex("Latitude");
                    int longitudeCI = c.getColumnIndex("Longitude");
                    int ChannelSaleIDCI = c.getColumnIndex("ChannelSaleID");
                    int address_1CI = c.getColumnIndex("Address_1");
                    int address_2CI = c.getColumnIndex("Address_2");
                    int address_3CI = c.getColumnIndex("Address_3");
                    int address_4CI = c.getColumnIndex("Address_4");
                    int clientName = c.getColumnIndex("ClientName");
                    int wasVisitThisMonth = c.getColumnIndex("wasVisitThisMonth");
                    int recTimeBegCI = c.getColumnIndex("RecTimeBeg");
                    int recTimeEndCI = c.getColumnIndex("RecTimeEnd");
                    int customer_isisCI = c.getColumnIndex("Customer_ISIS");
                    int timeInTTCI = c.getColumnIndex("TimeInTT");

                    int lastOrderDateCI = c.getColumnIndex("lastOrderDate");
                    int lastVisitDate = c.getColumnIndex("lastVisitDate");

                    List<String> searchArrayWords = null;
                    while (x < c.getCount()) {
                        c.moveToPosition(x);
                        if (findStr != null && !findStr.isEmpty()) {
                            // The fields are joined with no separator in this order, so a word can
                            // match across a boundary: name "Ab" followed by legal address "Cd"
                            // gives "abcd", which contains "bc". Java string concatenation turns a
                            // NULL column into the text "null", which then becomes part of the
                            // searchable text.
                            String nameScreenForFind = c.getString(nameCI)
                                    + c.getString(legalAddressCI)
                                    + c.getString(streetAddressCI)
                                    + c.getString(clientName)
                                    + c.getString(address_2CI)
                                    + c.getString(address_3CI)
                                    + c.getString(address_4CI)
                                    + c.getString(address_1CI);
                            // Splitting on a single space yields empty words for leading or
                            // doubled spaces, and contains("") is always true: " shop" gives ["",
                            // "shop"], so the first test passes for every row and "shop" does the
                            // filtering. Trailing spaces are dropped by split.
                            searchArrayWords = Arrays.asList(findStr.split(" "));
                            // Both sides are lowercased with the default locale, so matching
                            // ignores case as that locale defines it.
                            if(nameScreenForFind.toLowerCase().contains(searchArrayWords.get(0).toLowerCase())) {
                                String extID = c.getString(extIDCI);
                                String legalAddress = c.getString(legalAddressCI);
                                String streetAddress = c.getString(streetAddressCI);
                                String channelSaleID = c.getString(ChannelSaleIDCI);
                                Double latitude = c.getDouble(latitudeCI);
                                Double longitude = c.getDouble(longitudeCI);
                                PointsOfSale pos = new PointsOfSale();
                                // The lowercase text is kept on the point because the later-word
                                // filter runs after the row loop, when only the built objects
                                // remain.
                                pos.nameScreenForFind = nameScreenForFind.toLowerCase();
                                pos.setExtID(extID);
                                pos.setName(c.getString(nameCI));
                                pos.setLegalAddress(legalAddress);
                                pos.setStreetAddress(streetAddress);
                                pos.setChannelSaleID(channelSaleID);
                                pos.setLatitude(latitude);
                                pos.setLongitude(longitude);
                                pos.setRecTimeBeg(c.getString(recTimeBegCI));
                                pos.setRecTimeEnd(c.getString(recTimeEndCI));
                                pos.setCustomer_ISIS(c.getString(customer_isisCI));
                                pos.setTimeInTT(c.getInt(timeInTTCI));
                                pos.setWasVisitThisMonth(c.getInt(wasVisitThisMonth));
                                pos.setAddress_1(c.getString(address_1CI));
                                pos.setAddress_2(c.getString(address_2CI));
                                pos.setAddress_3(c.getString(address_3CI));
                                pos.setAddress_4(c.getString(address_4CI));

                                pos.setLastOrderDate(c.getString(lastOrderDateCI));
                                pos.setLastVisitDate(c.getString(lastVisitDate));

                                route.addLast(pos);
                            }
                        } else {
                            String extID = c.getString(extIDCI);
                            String legalAddress = c.getString(legalAddressCI);
                            String streetAddress = c.getString(streetAddressCI);
                            String channelSaleID = c.getString(ChannelSaleIDCI);
                            Double latitude = c.getDouble(latitudeCI);
                            Double longitude = c.getDouble(longitudeCI);
                            PointsOfSale pos = new PointsOfSale();
                            pos.setExtID(extID);
                            pos.setName(c.getString(nameCI));
                            pos.setLegalAddress(legalAddress);
                            pos.setStreetAddress(streetAddress);
                            pos.setChannelSaleID(channelSaleID);
                            pos.setLatitude(latitude);
                            pos.setLongitude(longitude);
                            pos.setRecTimeBeg(c.getString(recTimeBegCI));
                            pos.setRecTimeEnd(c.getString(recTimeEndCI));
                            pos.setCustomer_ISIS(c.getString(customer_isisCI));
                            pos.setTimeInTT(c.getInt(timeInTTCI));
                            pos.setWasVisitThisMonth(c.getInt(wasVisitThisMonth));
                            pos.setAddress_1(c.getString(address_1CI));
                            pos.setAddress_2(c.getString(address_2CI));
                            pos.setAddress_3(c.getString(address_3CI));
                            pos.setAddress_4(c.getString(address_4CI));

                            pos.setLastOrderDate(c.getString(lastOrderDateCI));
                            pos.setLastVisitDate(c.getString(lastVisitDate));

                            route.addLast(pos);
                        }
                        x++;
                    }
                    // searchArrayWords is set only when a search string was given and at least one
                    // row was read, so an empty result or a blank search skips the filter and
                    // returns route as built.
                    if(searchArrayWords != null) {
                        if (searchArrayWords.size() > 1) {
                            // every further search word must also be found in the point's text
                            LinkedList<PointsOfSale> filteredRoute = new LinkedList<>(route);
                            // Entries are removed from the copy filteredRoute while route is walked
                            // by index, so the walk itself is never disturbed. Each word's pass
                            // covers the whole original list. Removing an entry that an earlier
                            // word already removed finds no match and changes nothing, since all
                            // rows here are grouped by ExtID.
                            for (int a = 1; a < searchArrayWords.size(); a++) {
                                for (int c_All_Findes = 0; c_All_Findes < route.size(); c_All_Findes++) {
                                    // The stored text is already lowercase, so only the search
                                    // word needs lowercasing here.
                                    if (!route.get(c_All_Findes).nameScreenForFind.contains(searchArrayWords.get(a).toLowerCase())) {
                                        filteredRoute.remove(route.get(c_All_Findes));
                                    }
                                }
                            }
                            // Returning inside try still runs the finally block, so the cursor is
                            // closed before the filtered list reaches the caller.
                            return filteredRoute;
                        }
                    }
                }
            } catch (Exception e) {
                // A failure is reported and the partly filled route list is returned instead of
                // the filtered one.
                ErrorHandler.catchError("Exception in select point)", e);
            } finally {
                c.close();
            }
        }
        return route;
    }

    /**
     * Same search as findPointsOfSaleWithOrder but without the last order and visit dates and with
     * no ORDER BY. needVisitFilter keeps only points whose wasVisitThisMonth is 0, an empty string
     * or NULL, covering every form the column may take for an unvisited point.
     */
    public static LinkedList<PointsOfSale> findPointsOfSale(String findStr, boolean needVisitFilter) {
        LinkedList<PointsOfSale> route = new LinkedList<>();
        // The optional WHERE is inserted before GROUP BY, so it removes rows before they are
        // grouped; when needVisitFilter is false the string adds nothing and all points are
        // listed.
        String query = "SELECT  ps.ExtID, ps.Name as Name, cl.Name as ClientName, ps.StreetAddress as StreetAddress,\n" +
                " ps.Latitude as Latitude,\n" +
                " ps.Longitude as Longitude,\n" +
                " ps.Address_1 as Address_1,\n" +
                " ps.Address_2 as Address_2,\n" +
                " ps.Address_3 as Address_3,\n" +
                " ps.Address_4 as Address_4,\n" +
                " ps.Customer_ISIS as Customer_ISIS,\n" +
                " ps.RecTimeBeg as RecTimeBeg,\n" +
                " ps.RecTimeEnd as RecTimeEnd,\n" +
                " ps.wasVisitThisMonth as wasVisitThisMonth,\n" +
                " ps.TimeInTT as TimeInTT,\n" +
                " ps.LegalAddress as LegalAddress, ps.ChannelSaleID as ChannelSaleID FROM PointsOfSale ps \n" +
                " LEFT JOIN  Twins tw ON tw.TTExtID = ps.ExtID \n" +
                " LEFT JOIN  Clients cl ON cl.ExtID = tw.ClientExtID \n" +
                (needVisitFilter? "WHERE  wasVisitThisMonth = 0 OR wasVisitThisMonth = '' OR wasVisitThisMonth IS NULL" : "")+
                " GROUP BY ps.ExtID ";
        Cursor c = Db.getInstance().selectSQL(query);
        if (c != null) {
            try {
                if (c.getCount() > 0) {
                    int x = 0;
                    int extIDCI = c.getColumnIndex("ExtID");
                    int nameCI = c.getColumnIndex("Name");
                    int legalAddressCI = c.getColumnIndex("LegalAddress");
                    int streetAddressCI = c.getColumnIndex("StreetAddress");
                    int latitudeCI = c.getColumnIndex("Latitude");
                    int longitudeCI = c.getColumnIndex("Longitude");
                    int ChannelSaleIDCI = c.getColumnIndex("ChannelSaleID");
                    int address_1CI = c.getColumnIndex("Address_1");
                    int address_2CI = c.getColumnIndex("Address_2");
                    int address_3CI = c.getColumnIndex("Address_3");
                    int address_4CI = c.getColumnIndex("Address_4");
                    int clientName = c.getColumnIndex("ClientName");
                    int wasVisitThisMonth = c.getColumnIndex("wasVisitThisMonth");
                    int recTimeBegCI = c.getColumnIndex("RecTimeBeg");
                    int recTimeEndCI = c.getColumnIndex("RecTimeEnd");
                    int customer_isisCI = c.getColumnIndex("Customer_ISIS");
                    int timeInTTCI = c.getColumnIndex("TimeInTT");

                    List<String> searchArrayWords = null;
                    while (x < c.getCount()) {
                        c.moveToPosition(x);
                        if (findStr != null && !findStr.isEmpty()) {
                            String nameScreenForFind = c.getString(nameCI)
                                    + c.getString(legalAddressCI)
                                    + c.getString(streetAddressCI)
                                    + c.getString(clientName)
                                    + c.getString(address_2CI)
                                    + c.getString(address_3CI)
                                    + c.getString(address_4CI)
                                    + c.getString(address_1CI);
                            // Same splitting rule as above: only the first word is tested here,
                            // and the rest are applied after the loop.
                            searchArrayWords = Arrays.asList(findStr.split(" "));
                            if(nameScreenForFind.toLowerCase().contains(searchArrayWords.get(0).toLowerCase())) {
                                String extID = c.getString(extIDCI);
                                String legalAddress = c.getString(legalAddressCI);
                                String streetAddress = c.getString(streetAddressCI);
                                String channelSaleID = c.getString(ChannelSaleIDCI);
                                Double latitude = c.getDouble(latitudeCI);
                                Double longitude = c.getDouble(longitudeCI);
                                PointsOfSale pos = new PointsOfSale();
                                pos.nameScreenForFind = nameScreenForFind.toLowerCase();
                                pos.setExtID(extID);
                                pos.setName(c.getString(nameCI));
                                pos.setLegalAddress(legalAddress);
                                pos.setStreetAddress(streetAddress);
                                pos.setChannelSaleID(channelSaleID);
                                pos.setLatitude(latitude);
                                pos.setLongitude(longitude);
                                pos.setRecTimeBeg(c.getString(recTimeBegCI));
                                pos.setRecTimeEnd(c.getString(recTimeEndCI));
                                pos.setCustomer_ISIS(c.getString(customer_isisCI));
                                pos.setTimeInTT(c.getInt(timeInTTCI));
                                pos.setWasVisitThisMonth(c.getInt(wasVisitThisMonth));
                                pos.setAddress_1(c.getString(address_1CI));
                                pos.setAddress_2(c.getString(address_2CI));
                                pos.setAddress_3(c.getString(address_3CI));
                                pos.setAddress_4(c.getString(address_4CI));

                                route.addLast(pos);
                            }
                        } else {
                            String extID = c.getString(extIDCI);
                            String legalAddress = c.getString(legalAddressCI);
                            String streetAddress = c.getString(streetAddressCI);
                            String channelSaleID = c.getString(ChannelSaleIDCI);
                            Double latitude = c.getDouble(latitudeCI);
                            Double longitude = c.getDouble(longitudeCI);
                            PointsOfSale pos = new PointsOfSale();
                            pos.setExtID(extID);
                            pos.setName(c.getString(nameCI));
                            pos.setLegalAddress(legalAddress);
                            pos.setStreetAddress(streetAddress);
                            pos.setChannelSaleID(channelSaleID);
                            pos.setLatitude(latitude);
                            pos.setLongitude(longitude);
                            pos.setRecTimeBeg(c.getString(recTimeBegCI));
                            pos.setRecTimeEnd(c.getString(recTimeEndCI));
                            pos.setCustomer_ISIS(c.getString(customer_isisCI));
                            pos.setTimeInTT(c.getInt(timeInTTCI));
                            pos.setWasVisitThisMonth(c.getInt(wasVisitThisMonth));
                            pos.setAddress_1(c.getString(address_1CI));
                            pos.setAddress_2(c.getString(address_2CI));
                            pos.setAddress_3(c.getString(address_3CI));
                            pos.setAddress_4(c.getString(address_4CI));

                            route.addLast(pos);
                        }
                        x++;
                    }
                    if(searchArrayWords != null) {
                        if (searchArrayWords.size() > 1) {
                            // every further search word must also be found in the point's text
                            LinkedList<PointsOfSale> filteredRoute = new LinkedList<>(route);
                            // Removal here goes through equals, which compares extID; since the
                            // query groups by ExtID, each extID occurs once and the first match is
                            // the entry being tested.
                            for (int a = 1; a < searchArrayWords.size(); a++) {
                                for (int c_All_Findes = 0; c_All_Findes < route.size(); c_All_Findes++) {
                                    if (!route.get(c_All_Findes).nameScreenForFind.contains(searchArrayWords.get(a).toLowerCase())) {
                                        filteredRoute.remove(route.get(c_All_Findes));
                                    }
                                }
                            }
                            return filteredRoute;
                        }
                    }
                }
            } catch (Exception e) {
                ErrorHandler.catchError("Exception in select point)", e);
            } finally {
                c.close();
            }
        }
        return route;
    }

    /**
     * Lists every point once from PointsOfSale alone, with no joins, search or ordering clause;
     * client names, route fields and visit dates are not loaded.
     */
    public static LinkedList<PointsOfSale> getAllPoints() {
        LinkedList<PointsOfSale> route = new LinkedList<>();
        String query = "SELECT  ps.ExtID, ps.Name as Name,  ps.StreetAddress as StreetAddress,\n" +
                " ps.Latitude as Latitude,\n" +
                " ps.Longitude as Longitude,\n" +
                " ps.Address_1 as Address_1,\n" +
                " ps.Address_2 as Address_2,\n" +
                " ps.Address_3 as Address_3,\n" +
                " ps.Address_4 as Address_4,\n" +
                " ps.Customer_ISIS as Customer_ISIS,\n" +
                " ps.RecTimeBeg as RecTimeBeg,\n" +
                " ps.wasVisitThisMonth as wasVisitThisMonth,\n" +
                " ps.RecTimeEnd as RecTimeEnd,\n" +
                " ps.TimeInTT as TimeInTT,\n" +
                " ps.LegalAddress as LegalAddress, ps.ChannelSaleID as ChannelSaleID FROM PointsOfSale ps GROUP BY ps.ExtID";
        Cursor c = Db.getInstance().selectSQL(query);
        if (c != null) {
            try {
                if (c.getCount() > 0) {
                    int x = 0;
                    int extIDCI = c.getColumnIndex("ExtID");
                    int nameCI = c.getColumnIndex("Name");
                    int legalAddressCI = c.getColumnIndex("LegalAddress");
                    int streetAddressCI = c.getColumnIndex("StreetAddress");
                    int latitudeCI = c.getColumnIndex("Latitude");
                    int longitudeCI = c.getColumnIndex("Longitude");
                    int ChannelSaleIDCI = c.getColumnIndex("ChannelSaleID");
                    int address_1CI = c.getColumnIndex("Address_1");
                    int address_2CI = c.getColumnIndex("Address_2");
                    int address_3CI = c.getColumnIndex("Address_3");
                    int address_4CI = c.getColumnIndex("Address_4");
                    int recTimeBegCI = c.getColumnIndex("RecTimeBeg");
                    int recTimeEndCI = c.getColumnIndex("RecTimeEnd");
                    int customer_isisCI = c.getColumnIndex("Customer_ISIS");
                    int timeInTTCI = c.getColumnIndex("TimeInTT");
                    int wasVisitThisMonth = c.getColumnIndex("wasVisitThisMonth");

                    while (x < c.getCount()) {
                        c.moveToPosition(x);
                        String extID = c.getString(extIDCI);
                        String legalAddress = c.getString(legalAddressCI);
                        String streetAddress = c.getString(streetAddressCI);
                        String channelSaleID = c.getString(ChannelSaleIDCI);
                        Double latitude = c.getDouble(latitudeCI);
                        Double longitude = c.getDouble(longitudeCI);
                        PointsOfSale pos = new PointsOfSale();
                        pos.setExtID(extID);
                        pos.setName(c.getString(nameCI));
                        pos.setLegalAddress(legalAddress);
                        pos.setStreetAddress(streetAddress);
                        pos.setChannelSaleID(channelSaleID);
                        pos.setLatitude(latitude);
                        pos.setLongitude(longitude);
                        pos.setRecTimeBeg(c.getString(recTimeBegCI));
                        pos.setRecTimeEnd(c.getString(recTimeEndCI));
                        pos.setCustomer_ISIS(c.getString(customer_isisCI));
                        pos.setTimeInTT(c.getInt(timeInTTCI));
                        pos.setWasVisitThisMonth(c.getInt(wasVisitThisMonth));
                        pos.setAddress_1(c.getString(address_1CI));
                        pos.setAddress_2(c.getString(address_2CI));
                        pos.setAddress_3(c.getString(address_3CI));
                        pos.setAddress_4(c.getString(address_4CI));
                        route.addLast(pos);
                        x++;
                    }
                    // Returning inside try still lets finally close the cursor; the return after
                    // the block covers empty results, a null cursor and failures.
                    return route;
                }
            } catch (Exception e) {
                ErrorHandler.catchError("Exception in select point)", e);
            } finally {
                c.close();
            }
        }
        return route;
    }

    /**
     * Lists points for searching, either the whole catalogue (showAll) or the route of the given
     * date (today when null). findStr is split without a null check, so callers list everything by
     * passing "": "".split(" ") yields one empty word, which every text contains.
     */
    public static LinkedList<PointsOfSale> getAllPointsFind(String findStr, boolean showAll, Date date) {
        LinkedList<PointsOfSale> route = new LinkedList<>();
        // When the today filter setting is off and the last recorded sync did not happen today, an
        // empty list is returned at once, before any query runs; with no sync record at all the
        // method carries on.
        if(!LocalSettings.isEnableTodayFilter()) {
            SyncLog syncLog = SyncLog.getLastDateSync();
            // DateUtils.isToday checks the time against the current day in the device's time zone.
            if (syncLog != null && !DateUtils.isToday(Convert.getDateFromString(syncLog.getSyncTime()).getTimeInMillis())) {
                return route;
            }
        }

        Cursor c;
        if (date == null) {
            date = Calendar.getInstance().getTime();
        }
        // The showAll branch reads every point with left-joined twins and clients, ordered by
        // name, and fills the route columns with constants ('' , '' and 0) so the same column
        // reads work for both queries. Having no GROUP BY, it yields one row per twin, so a point
        // can appear several times. The other branch reads the date's SalerRoutes rows ordered by
        // TTSortID.
        String query = showAll ?
                "SELECT  ps.ExtID, ps.Name as Name, cl.Name as ClientName, ps.StreetAddress as StreetAddress,\n" +
                        " ps.Latitude as Latitude,\n" +
                        " ps.Longitude as Longitude,\n" +
                        " '' as ArrivalTime,\n" +
                        " '' as DepartureTime,\n" +
                        " 0 as TimeOnPoint,\n" +
                        " ps.Address_1 as Address_1,\n" +
                        " ps.Address_2 as Address_2,\n" +
                        " ps.Address_3 as Address_3,\n" +
                        " ps.Address_4 as Address_4,\n" +
                        " ps.Customer_ISIS as Customer_ISIS,\n" +
                        " ps.RecTimeBeg as RecTimeBeg,\n" +
                        " ps.RecTimeEnd as RecTimeEnd,\n" +
                        " ps.wasVisitThisMonth as wasVisitThisMonth,\n" +
                        " ps.TimeInTT as TimeInTT,\n" +
                        " ps.LegalAddress as LegalAddress, ps.ChannelSaleID as  ChannelSaleID \n" +
                        " FROM  PointsOfSale ps \n" +
                        " LEFT  JOIN  Twins tw ON tw.TTExtID = ps.ExtID \n" +
                        " LEFT JOIN  Clients cl ON cl.ExtID = tw.ClientExtID \n" +
                        " ORDER BY ps.Name"
                : "SELECT sl.ID as ID, ps.ExtID, ps.Name as Name, cl.Name as ClientName, ps.StreetAddress as StreetAddress,\n" +
                " ps.Latitude as Latitude,\n" +
                " ps.Longitude as Longitude,\n" +
                " sl.ArrivalTime as ArrivalTime,\n" +
                " sl.DepartureTime as DepartureTime,\n" +
                " sl.TimeOnPoint as TimeOnPoint,\n" +
                " ps.Address_1 as Address_1,\n" +
                " ps.Address_2 as Address_2,\n" +
                " ps.Address_3 as Address_3,\n" +
                " ps.Address_4 as Address_4,\n" +
                " ps.Customer_ISIS as Customer_ISIS,\n" +
                " ps.RecTimeBeg as RecTimeBeg,\n" +
                " ps.RecTimeEnd as RecTimeEnd,\n" +
                " ps.wasVisitThisMonth as wasVisitThisMonth,\n" +
                " sl.Sync as Sync,\n" +
                " ps.TimeInTT as TimeInTT,\n" +
                " ps.LegalAddress as LegalAddress, ps.ChannelSaleID as  ChannelSaleID \n" +
                " FROM SalerRoutes sl \n" +
                " JOIN PointsOfSale ps ON sl.TTExtID = ps.ExtID \n" +
                " LEFT JOIN  Twins tw ON tw.TTExtID = ps.ExtID \n" +
                " LEFT JOIN  Clients cl ON cl.ExtID = tw.ClientExtID \n" +
                " WHERE sl.RouteDate " + Q.getSqlBetweenDayStartAndEnd(date) + "" +
                "  ORDER BY sl.TTSortID";
        c = Db.getInstance().selectSQL(query);
        if (c != null) {
            try {
                if (c.getCount() > 0) {
                    int x = 0;
                    int extIDCI = c.getColumnIndex("ExtID");
                    int nameCI = c.getColumnIndex("Name");
                    int legalAddressCI = c.getColumnIndex("LegalAddress");
                    int streetAddressCI = c.getColumnIndex("StreetAddress");
                    int latitudeCI = c.getColumnIndex("Latitude");
                    int longitudeCI = c.getColumnIndex("Longitude");
                    int arrivalCI = c.getColumnIndex("ArrivalTime");
                    int departureCI = c.getColumnIndex("DepartureTime");
                    int timeOnPointCI = c.getColumnIndex("TimeOnPoint");
                    int ChannelSaleIDCI = c.getColumnIndex("ChannelSaleID");
                    int address_1CI = c.getColumnIndex("Address_1");
                    int address_2CI = c.getColumnIndex("Address_2");
                    int address_3CI = c.getColumnIndex("Address_3");
                    int address_4CI = c.getColumnIndex("Address_4");
                    int clientName = c.getColumnIndex("ClientName");
                    int recTimeBegCI = c.getColumnIndex("RecTimeBeg");
                    int recTimeEndCI = c.getColumnIndex("RecTimeEnd");
                    int customer_isisCI = c.getColumnIndex("Customer_ISIS");
                    int timeInTTCI = c.getColumnIndex("TimeInTT");
                    // ID and Sync exist only in the route query; in showAll mode these indexes are
                    // -1 and the branch below never reads them.
                    int columnID = c.getColumnIndex("ID");
                    int columnSync = c.getColumnIndex("Sync");
                    int wasVisitThisMonth = c.getColumnIndex("wasVisitThisMonth");

                    List<String> searchArrayWords = null;
                    while (x < c.getCount()) {
                        c.moveToPosition(x);
                        // Unlike the other search methods, this text is built for every row
                        // because the first-word test always runs here.
                        String nameScreenForFind = c.getString(nameCI)
                                + c.getString(legalAddressCI)
                                + c.getString(streetAddressCI)
                                + c.getString(clientName)
                                + c.getString(address_2CI)
                                + c.getString(address_3CI)
                                + c.getString(address_4CI)
                                + c.getString(address_1CI);
                        // The split gives the same words on every row; the result from the last
                        // row is what the filter after the loop uses.
                        searchArrayWords = Arrays.asList(findStr.split(" "));
                        if (nameScreenForFind.toLowerCase().contains(searchArrayWords.get(0).toLowerCase())) {
                            String extID = c.getString(extIDCI);
                            String legalAddress = c.getString(legalAddressCI);
                            String streetAddress = c.getString(streetAddressCI);
                            String channelSaleID = c.getString(ChannelSaleIDCI);
                            Double latitude = c.getDouble(latitudeCI);
                            Double longitude = c.getDouble(longitudeCI);
                            PointsOfSale pos = new PointsOfSale();
                            pos.nameScreenForFind = nameScreenForFind.toLowerCase();
                            pos.setExtID(extID);
                            pos.setName(c.getString(nameCI));
                            pos.setLegalAddress(legalAddress);
                            pos.setStreetAddress(streetAddress);
                            pos.setChannelSaleID(channelSaleID);
                            pos.setLatitude(latitude);
                            pos.setLongitude(longitude);
                            pos.setArrivalTime(c.getString(arrivalCI));
                            pos.setDepartureTime(c.getString(departureCI));
                            pos.setTimeOnPoint(c.getInt(timeOnPointCI));
                            pos.setWasVisitThisMonth(c.getInt(wasVisitThisMonth));
                            pos.setRecTimeBeg(c.getString(recTimeBegCI));
                            pos.setRecTimeEnd(c.getString(recTimeEndCI));
                            pos.setCustomer_ISIS(c.getString(customer_isisCI));
                            pos.setTimeInTT(c.getInt(timeInTTCI));
                            pos.setAddress_1(c.getString(address_1CI));
                            pos.setAddress_2(c.getString(address_2CI));
                            pos.setAddress_3(c.getString(address_3CI));
                            pos.setAddress_4(c.getString(address_4CI));

                            // showAll entries have no SalerRoutes row, so the row position becomes
                            // idInRoute and Sync is fixed at 1; route entries keep their real ID
                            // and Sync.
                            if (showAll) {
                                pos.setIdInRoute(x);
                                pos.setSync(1);
                            } else {
                                pos.setIdInRoute(c.getInt(columnID));
                                pos.setSync(c.getInt(columnSync));
                            }

                            route.addLast(pos);
                        }
                        x++;
                    }
                    if (searchArrayWords != null) {
                        if (searchArrayWords.size() > 1) {
                            // every further search word must also be found in the point's text
                            LinkedList<PointsOfSale> filteredRoute = new LinkedList<>(route);
                            // In showAll mode the rows are not grouped, so a point joined to
                            // several twins appears once per twin. Each removal drops only that
                            // exact entry, not other entries with the same extID.
                            for (int a = 1; a < searchArrayWords.size(); a++) {
                                for (int c_All_Findes = 0; c_All_Findes < route.size(); c_All_Findes++) {
                                    if (!route.get(c_All_Findes).nameScreenForFind.contains(searchArrayWords.get(a).toLowerCase())) {
                                        removeSameEntry(filteredRoute, route.get(c_All_Findes));
                                    }
                                }
                            }
                            return filteredRoute;
                        }
                    }
                }
            } catch (Exception e) {
                // The error is reported and the list read so far is returned; finally closes the
                // cursor either way.
                ErrorHandler.catchError("Exception in RouteFragment)", e);
            } finally {
                c.close();
            }
        }
        return route;
    }

    /**
     * Removes the first element that is the very same object as item, comparing by identity;
     * List.remove would use equals, which compares extID and could drop a different duplicate
     * entry of the same point.
     */
    private static void removeSameEntry(List<PointsOfSale> list, PointsOfSale item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == item) {
                list.remove(i);
                return;
            }
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Setters marked private are reachable only from this class's loaders, so outside code can
     * read those fields but not change them.
     */
    private void setName(String name) {
        this.name = name;
    }

    public String getLegalAddress() {
        return legalAddress;
    }

    private void setLegalAddress(String legalAddress) {
        this.legalAddress = legalAddress;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    private void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public Double getLatitude() {
        return latitude;
    }

    /**
     * Latitude and longitude are set publicly, and a Parcel round trip does not carry them, so a
     * parcelled copy comes back with both null.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getChannelSaleID() {
        return ChannelSaleID;
    }

    private void setChannelSaleID(String channelSaleID) {
        ChannelSaleID = channelSaleID;
    }

    public String getExtID() {
        return extID;
    }

    private void setExtID(String extID) {
        this.extID = extID;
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

    public String getAddress_1() {
        return Address_1;
    }

    private void setAddress_1(String address_1) {
        Address_1 = address_1;
    }

    public String getAddress_2() {
        return Address_2;
    }

    private void setAddress_2(String address_2) {
        Address_2 = address_2;
    }

    public String getAddress_3() {
        return Address_3;
    }

    private void setAddress_3(String address_3) {
        Address_3 = address_3;
    }

    public String getAddress_4() {
        return Address_4;
    }

    private void setAddress_4(String address_4) {
        Address_4 = address_4;
    }

    public String getRecTimeBeg() {
        return RecTimeBeg;
    }

    private void setRecTimeBeg(String recTimeBeg) {
        RecTimeBeg = recTimeBeg;
    }

    public String getRecTimeEnd() {
        return RecTimeEnd;
    }

    private void setRecTimeEnd(String recTimeEnd) {
        RecTimeEnd = recTimeEnd;
    }

    public Integer getTimeInTT() {
        return TimeInTT;
    }

    private void setTimeInTT(Integer timeInTT) {
        TimeInTT = timeInTT;
    }

    public String getCustomer_ISIS() {
        return Customer_ISIS;
    }

    private void setCustomer_ISIS(String customer_ISIS) {
        Customer_ISIS = customer_ISIS;
    }

    /**
     * Holds a route ID, a row position or -1 depending on the loader, as described on the field;
     * updateSync uses it in its query.
     */
    public Integer getIdInRoute() {
        return idInRoute;
    }

    private void setIdInRoute(Integer idInRoute) {
        this.idInRoute = idInRoute;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Null until a route listing or updateSync fills it.
     */
    public Integer getSync() {
        return sync;
    }

    private void setSync(Integer sync) {
        this.sync = sync;
    }

    /**
     * This field is filled only by JSON binding or setBanner; the database lookup for a banner is
     * the static getBannerByTTID.
     */
    public String getBanner() {
        return Banner;
    }

    public void setBanner(String banner) {
        this.Banner = banner;
    }

    /**
     * Zero unless set by a route listing, updateSync or setVisited.
     */
    public int getVisited() {
        return visited;
    }

    public void setVisited(int visited) {
        this.visited = visited;
    }

    public Integer getWasVisitThisMonth() {
        return wasVisitThisMonth;
    }

    public void setWasVisitThisMonth(Integer wasVisitThisMonth) {
        this.wasVisitThisMonth = wasVisitThisMonth;
    }

    public boolean isAddRoute3() {
        return addRoute3;
    }

    public void setAddRoute3(boolean addRoute3) {
        this.addRoute3 = addRoute3;
    }

    /**
     * Non-zero only for fillDataRoute route rows with a TTSortID; the empty-string case was mapped
     * to 0 in the query.
     */
    public int getTtSortID() {
        return ttSortID;
    }

    public void setTtSortID(int ttSortID) {
        this.ttSortID = ttSortID;
    }

    /**
     * Among this class's loaders, only findPointsOfSaleWithOrder sets these dates, as whatever
     * strings the LastOrderAndVisits join returns.
     */
    public String getLastOrderDate() {
        return lastOrderDate;
    }

    public void setLastOrderDate(String lastOrderDate) {
        this.lastOrderDate = lastOrderDate;
    }

    public String getLastVisitDate() {
        return lastVisitDate;
    }

    public void setLastVisitDate(String lastVisitDate) {
        this.lastVisitDate = lastVisitDate;
    }
}
