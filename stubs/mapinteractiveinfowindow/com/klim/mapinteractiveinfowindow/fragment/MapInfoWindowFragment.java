// Stand-in for the unserved map-interactive-info-window library (com.klim.mapinteractiveinfowindow): a map Fragment with a layer for InfoWindows.
package com.klim.mapinteractiveinfowindow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.klim.mapinteractiveinfowindow.InfoWindowManager;

/**
 * The map of SupportMapFragment with a layer above it where {@link #infoWindowManager()} shows
 * its windows.
 */
public class MapInfoWindowFragment extends SupportMapFragment {

    private InfoWindowManager infoWindowManager;

    public InfoWindowManager infoWindowManager() {
        if (infoWindowManager == null) {
            infoWindowManager = new InfoWindowManager(getChildFragmentManager());
        }
        return infoWindowManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        infoWindowManager().onParentViewCreated(root);
        return root;
    }

    @Override
    public void onDestroyView() {
        infoWindowManager().onDestroyView();
        super.onDestroyView();
    }

    /** The callback gets the map after the window manager has taken it. */
    @Override
    public void getMapAsync(OnMapReadyCallback callback) {
        super.getMapAsync(googleMap -> {
            infoWindowManager().onMapReady(googleMap);
            callback.onMapReady(googleMap);
        });
    }
}
