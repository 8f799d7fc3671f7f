// Stand-in for the unserved map-interactive-info-window library (com.klim.mapinteractiveinfowindow): shows, hides and places one InfoWindow over the map.
package com.klim.mapinteractiveinfowindow;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;

/**
 * Holds at most one shown window. Its Fragment is put into a container laid over the map, which
 * follows the marker while the camera moves. With hide-on-fling set, a camera move started by the
 * user's gesture hides the window.
 */
public class InfoWindowManager {

    private static final long ANIMATION_MS = 200;

    private final FragmentManager fragmentManager;
    private FrameLayout container;
    private GoogleMap map;
    private InfoWindow shown;
    private boolean hideOnFling;

    public InfoWindowManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Adds the window container to the view that holds the map. */
    public void onParentViewCreated(FrameLayout parent) {
        container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setVisibility(View.INVISIBLE);
        parent.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place());
    }

    public void onDestroyView() {
        container = null;
        shown = null;
    }

    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnCameraMoveStartedListener(reason -> {
            if (hideOnFling && reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE && shown != null) {
                hide(shown, true);
            }
        });
        map.setOnCameraMoveListener(this::place);
    }

    public void setHideOnFling(boolean hideOnFling) {
        this.hideOnFling = hideOnFling;
    }

    public boolean isOpen() {
        return shown != null;
    }

    public void show(InfoWindow window, boolean animated) {
        if (container == null) {
            return;
        }
        if (shown != null) {
            hide(shown, false);
        }
        fragmentManager.beginTransaction()
                .replace(container.getId(), window.getWindowFragment())
                .commitNowAllowingStateLoss();
        shown = window;
        container.animate().cancel();
        container.setAlpha(animated ? 0f : 1f);
        container.setVisibility(View.VISIBLE);
        place();
        if (animated) {
            container.animate().alpha(1f).setDuration(ANIMATION_MS);
        }
    }

    public void hide(InfoWindow window, boolean animated) {
        if (shown == null || container == null || !sameMarker(shown, window)) {
            return;
        }
        shown = null;
        container.animate().cancel();
        if (animated) {
            container.animate().alpha(0f).setDuration(ANIMATION_MS).withEndAction(this::removeWindow);
        } else {
            removeWindow();
        }
    }

    /** Hides the window when a window of the same marker is shown, else shows it. */
    public void toggle(InfoWindow window, boolean animated) {
        if (shown != null && sameMarker(shown, window)) {
            hide(window, animated);
        } else {
            show(window, animated);
        }
    }

    private void removeWindow() {
        if (container == null || shown != null) {
            return;
        }
        container.setVisibility(View.INVISIBLE);
        androidx.fragment.app.Fragment fragment = fragmentManager.findFragmentById(container.getId());
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    private static boolean sameMarker(InfoWindow a, InfoWindow b) {
        return a == b || (a.getMarker() != null && a.getMarker().equals(b.getMarker()));
    }

    /** Puts the container above the shown window's marker, centred on the marker's anchor. */
    private void place() {
        if (shown == null || container == null || map == null || shown.getMarker() == null) {
            return;
        }
        Point anchor = map.getProjection().toScreenLocation(shown.getMarker().getPosition());
        int top = shown.getMarkerSpec() != null ? shown.getMarkerSpec().getOffsetY() : 0;
        container.setX(anchor.x - container.getWidth() / 2f);
        container.setY(anchor.y - top - container.getHeight());
    }
}
