package renbevio.app.com.renbevio.main.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ActivityPointsFindMapBinding;
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds points to the route from a map: the points of sale within the chosen radius of the user's
 * position are shown, a tap on a marker selects or deselects it, and Finish inserts the selected
 * ones into the route (at most 5 added points, as in AddPointActivity).
 */
public class PointsMapActivity extends RenbevioActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    private static final int[] RADIUSES = {500, 1000, 2000, 5000};
    private ActivityPointsFindMapBinding binding;
    private GoogleMap map;
    private Location selfLocation;
    private int radiusIndex = 0;
    private final Map<String, PointsOfSale> selected = new LinkedHashMap<>();
    private final Map<Marker, PointsOfSale> markers = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPointsFindMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.buttonRadius.setText(radiusText());
        binding.buttonRadius.setOnClickListener(v -> {
            radiusIndex = (radiusIndex + 1) % RADIUSES.length;
            binding.buttonRadius.setText(radiusText());
            showPoints();
        });
        binding.buttonClear.setOnClickListener(v -> {
            selected.clear();
            showPoints();
        });
        binding.buttonFinish.setOnClickListener(v -> addSelectedToRoute());
        updateCounter();

        try {
            // The map goes under the buttons, in a container laid over the whole screen.
            FrameLayout mapContainer = new FrameLayout(this);
            mapContainer.setId(View.generateViewId());
            binding.getRoot().addView(mapContainer, 0, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            SupportMapFragment mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(mapContainer.getId(), mapFragment).commitNow();
            mapFragment.getMapAsync(this);
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        requestLocation();
    }

    private String radiusText() {
        return RADIUSES[radiusIndex] + " m";
    }

    @SuppressLint("MissingPermission")
    private void requestLocation() {
        try {
            LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                    .addOnSuccessListener(location -> {
                        if (location != null) {
                            selfLocation = location;
                            showPoints();
                        }
                    });
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMarkerClickListener(this);
        try {
            map.setMyLocationEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showPoints();
    }

    /**
     * The points of sale with coordinates within the radius that are not in the route yet.
     */
    private List<PointsOfSale> pointsInRadius() {
        List<PointsOfSale> result = new ArrayList<>();
        if (selfLocation == null) {
            return result;
        }
        List<String> routeIds = SalerRoutes.getAllPointsRouteIds();
        float[] distance = new float[1];
        for (PointsOfSale point : PointsOfSale.getAllPoints()) {
            if (point.getLatitude() == null || point.getLongitude() == null
                    || (point.getLatitude() == 0.0 && point.getLongitude() == 0.0)
                    || routeIds.contains(point.getExtID())) {
                continue;
            }
            Location.distanceBetween(selfLocation.getLatitude(), selfLocation.getLongitude(),
                    point.getLatitude(), point.getLongitude(), distance);
            if (distance[0] <= RADIUSES[radiusIndex]) {
                result.add(point);
            }
        }
        return result;
    }

    private void showPoints() {
        updateCounter();
        if (map == null || selfLocation == null) {
            return;
        }
        map.clear();
        markers.clear();
        LatLng self = new LatLng(selfLocation.getLatitude(), selfLocation.getLongitude());
        map.addCircle(new CircleOptions().center(self).radius(RADIUSES[radiusIndex]).strokeWidth(2f));
        for (PointsOfSale point : pointsInRadius()) {
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(point.getLatitude(), point.getLongitude()))
                    .title(point.getName())
                    .snippet(point.getStreetAddress())
                    .icon(BitmapDescriptorFactory.defaultMarker(selected.containsKey(point.getExtID())
                            ? BitmapDescriptorFactory.HUE_VIOLET : BitmapDescriptorFactory.HUE_RED)));
            if (marker != null) {
                markers.put(marker, point);
            }
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(self, 14f));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        PointsOfSale point = markers.get(marker);
        if (point == null) {
            return false;
        }
        if (selected.remove(point.getExtID()) == null) {
            selected.put(point.getExtID(), point);
        }
        marker.setIcon(BitmapDescriptorFactory.defaultMarker(selected.containsKey(point.getExtID())
                ? BitmapDescriptorFactory.HUE_VIOLET : BitmapDescriptorFactory.HUE_RED));
        updateCounter();
        return false;
    }

    private void updateCounter() {
        binding.textViewPoints.setText(String.valueOf(selected.size()));
    }

    private void addSelectedToRoute() {
        int added = 0;
        for (PointsOfSale point : selected.values()) {
            if (SalerRoutes.getAddPointsCount() >= 5) {
                Toast.makeText(this, R.string.add_max_points, Toast.LENGTH_LONG).show();
                break;
            }
            SalerRoutes.insertNewPointToDb(point);
            added++;
        }
        if (added > 0) {
            Toast.makeText(this, added == 1 ? getString(R.string.point_add_route) : getString(R.string.add_ponts_toast) + " " + added, Toast.LENGTH_LONG).show();
            try {
                RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setResult(added > 0 ? RESULT_OK : RESULT_CANCELED, new Intent());
        finish();
    }
}
