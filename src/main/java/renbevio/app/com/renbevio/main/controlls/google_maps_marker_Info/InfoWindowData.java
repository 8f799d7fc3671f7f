/*
 * An immutable set of values for one map marker's info window, stored as the marker's tag and read
 * by InfoWindowGoogleMap and FormFragment.
 */
package renbevio.app.com.renbevio.main.controlls.google_maps_marker_Info;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;

public class InfoWindowData {

    /**
     * A zero-based position; FormFragment shows it plus one as the marker number.
     */
    private int positionOnRoute = 0;
    /**
     * prevPoint is the point before this one on the route; FormFragment treats null as no ordering
     * restriction.
     */
    private PointsOfSale prevPoint, point = null;
    private WindowsType type;
    private int iconId;
    private String addrName = "";
    private String streetAddr = "";
    private String addrType = "";

    private boolean withStartVisit = false;

    /**
     * Chooses which layout InfoWindowGoogleMap inflates for the marker.
     */
    public enum WindowsType{POINT_OF_SALE, SELF}

    /**
     * The only constructor sets every field, so the field initialisers never survive; the name
     * parameter becomes addrName.
     */
    public InfoWindowData(int positionOnRoute, PointsOfSale prevPoint, PointsOfSale point, WindowsType type, int iconId, String name, String streetAddr, String addrType, boolean withStartVisit){
        this.positionOnRoute = positionOnRoute;
        this.prevPoint = prevPoint;
        this.point = point;
        this.type = type;
        this.iconId = iconId;
        this.addrName = name;
        this.streetAddr = streetAddr;
        this.addrType = addrType;
        this.withStartVisit = withStartVisit;
    }

    public int getPositionOnRoute(){ return positionOnRoute; }
    public PointsOfSale getPrevPoint(){ return prevPoint; }
    public PointsOfSale getPoint(){ return point; }
    public WindowsType getType(){ return type; }
    public int getIconId(){ return iconId; }
    public String getAddrName(){ return addrName; }
    public String getStreetAddr(){ return streetAddr; }
    public String getAddrType(){ return addrType; }
    public boolean isWithStartVisit(){ return withStartVisit; }
}
