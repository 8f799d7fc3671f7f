/*
 * Event object carrying the point of sale whose visit is starting, exposed read-only through
 * getPos.
 */
package renbevio.app.com.renbevio.main.events;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;

public class StartVisitEvent {
    private PointsOfSale pos = null;

    public StartVisitEvent(PointsOfSale pos){
        this.pos = pos;
    }

    public PointsOfSale getPos() {
        return pos;
    }
}
