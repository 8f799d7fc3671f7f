// Stand-in for the unserved map-interactive-info-window library (com.klim.mapinteractiveinfowindow): a Fragment shown as a window over a map marker.
package com.klim.mapinteractiveinfowindow;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;

/** A window: the marker it belongs to, the marker's size, and the Fragment that draws it. */
public class InfoWindow {

    private final Marker marker;
    private final MarkerSpecification markerSpec;
    private final Fragment windowFragment;

    public InfoWindow(Marker marker, MarkerSpecification markerSpec, Fragment windowFragment) {
        this.marker = marker;
        this.markerSpec = markerSpec;
        this.windowFragment = windowFragment;
    }

    public Marker getMarker() {
        return marker;
    }

    public MarkerSpecification getMarkerSpec() {
        return markerSpec;
    }

    public Fragment getWindowFragment() {
        return windowFragment;
    }

    /**
     * Where a marker's anchor lies inside its icon, in pixels: offsetX from the icon's left edge,
     * offsetY from its top edge. The window is drawn above the icon, centred on the anchor.
     */
    public static class MarkerSpecification {

        private final int offsetX;
        private final int offsetY;

        public MarkerSpecification(int offsetX, int offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }

        public int getOffsetX() {
            return offsetX;
        }

        public int getOffsetY() {
            return offsetY;
        }
    }
}
