/*
 * Shows sales points on a Google Map inside an interactive info-window map fragment. onCreate
 * reads the intent extras, pre-renders the marker bitmaps and requests the map; onMapReady then
 * either draws up to 300 numbered route markers or a single point with an optional self marker.
 * Every marker position, and in route mode every later location fix, is added to one shared
 * LatLngBounds builder, and the camera is re-fitted to it each time. Marker clicks feed one shared
 * FormFragment and open it in an InfoWindow, while onStop and onRestart stop and re-register the
 * location sources.
 */
package renbevio.app.com.renbevio.main.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.klim.mapinteractiveinfowindow.InfoWindow;
import com.klim.mapinteractiveinfowindow.InfoWindowManager;
import com.klim.mapinteractiveinfowindow.fragment.MapInfoWindowFragment;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ChannelSales;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.controlls.google_maps_marker_Info.FormFragment;
import renbevio.app.com.renbevio.main.controlls.google_maps_marker_Info.InfoWindowData;
import renbevio.app.com.renbevio.main.controlls.google_maps_marker_Info.InfoWindowGoogleMap;
import renbevio.app.com.renbevio.main.gps.GPSHelper;
import renbevio.app.com.renbevio.main.utils.Convert;

import fr.quentinklein.slt.LocationTracker;
import fr.quentinklein.slt.TrackerSettings;

import java.util.List;

/**
 * Map screen: map callbacks, marker clicks and two location sources all update the same bounds
 * builder and form fragment.
 */
public class MapsActivity extends RenbevioActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    /**
     * Accumulates every marker and location fix; the camera is always fitted to the whole set, so
     * the framed area only grows.
     */
    private LatLngBounds.Builder builder;
    private GoogleMap mMap;
    private LocationTracker tracker;
    private FusedLocationProviderClient mFusedLocationClient;
    private LatLng myCoordinates;
    private Location selfLocation;
    /**
     * pForNumber draws the route numbers; pForMarker is a default paint used only to copy bitmaps.
     */
    private Paint pForMarker, pForNumber;
    /**
     * After prepareMarkers these hold the composited pins with a white circle, not the raw vector
     * images.
     */
    private Bitmap markerGray, markerViolet, markerPink;
    private LocationCallback locationCallback;
    private FormFragment formFragment;
    private InfoWindowManager infoWindowManager;
    /**
     * Window of the last opened or preselected point; onMarkerClick hides it when another point is
     * clicked.
     */
    private InfoWindow infoWindow;
    private Rect textBounds;
    private float circleRadius, pading;
    /**
     * ExtID of the last clicked point, or empty for the self marker, used to tell whether the open
     * window belongs to another point.
     */
    private String lastPointId = "";
    private InfoWindow.MarkerSpecification markerSpec;
    public static String POS_ID = "pos_id";
    public static String SELF_LOCATION = "self_location";
    public static String SHOW_ALL_POINT_FROM_ROUTE = "show_all_point_from_route";
    public static String ALLOW_START_VISIT = "allow_start_visit";
    public static String SEL_FROM_ORDER = "location_from_oder";
    /**
     * Route mode is the default unless the intent says otherwise; it decides which branch
     * onMapReady takes.
     */
    private boolean showAllPointFromRoute = true,
            allowStartVisit = false,
            fromOrderList=false;
    private PointsOfSale point = null;
    private InfoWindow formWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception is printed and swallowed, so every step after the failing line is skipped,
        // including creating builder, formFragment and markerSpec, which onMapReady relies on.
        try {
            setUrgentContentView(R.layout.activity_maps);

            findViewById(R.id.ic_arrow_back).setOnClickListener(view -> finish());
            prepareMarkers();
            MapInfoWindowFragment mapFragment = (MapInfoWindowFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.infoWindowMap);
            infoWindowManager = mapFragment.infoWindowManager();
            infoWindowManager.setHideOnFling(true);
            // onMapReady is called back later, after the rest of onCreate has set up builder,
            // formFragment and markerSpec.
            mapFragment.getMapAsync(this);

            // cycles through the map types, wrapping back to normal after the last one
            ((ImageButton) findViewById(R.id.map_change)).setOnClickListener(view -> {
                // Map type ids run 1 to 4, so 2 becomes 3, while 4, or 0 for none, wraps to 1.
                if (mMap != null) {
                    int i = mMap.getMapType();
                    int in = 1;
                    if (i != 4) {
                        in = i + 1;
                    }
                    mMap.setMapType(in);
                }
            });

            if (getIntent() != null) {
                if (getIntent().hasExtra(ALLOW_START_VISIT)) {
                    allowStartVisit = getIntent().getBooleanExtra(ALLOW_START_VISIT, false);
                }
                if (getIntent().hasExtra(SHOW_ALL_POINT_FROM_ROUTE)) {
                    showAllPointFromRoute = getIntent().getBooleanExtra(SHOW_ALL_POINT_FROM_ROUTE, false);
                }
                if (getIntent().hasExtra(POS_ID)) {
                    // Only the parceled point's coordinates are replaced by those of the stored
                    // point with the same ExtID; every other field comes from the intent.
                    point = getIntent().getParcelableExtra(POS_ID);
                    PointsOfSale pointsOfSale = PointsOfSale.getPointById(point.getExtID());
                    point.setLatitude(pointsOfSale.getLatitude());
                    point.setLongitude(pointsOfSale.getLongitude());
                }
                if (getIntent().hasExtra(SELF_LOCATION)) {
                    selfLocation = getIntent().getParcelableExtra(SELF_LOCATION);
                }
                if(getIntent().hasExtra(SEL_FROM_ORDER)){
                    fromOrderList = getIntent().getBooleanExtra(SEL_FROM_ORDER,false);
                }
            }


            // Created before any marker exists; onMapReady and locationFound both add to it.
            builder = new LatLngBounds.Builder();

            formFragment = new FormFragment();
            formFragment.setAllowStartVisit(allowStartVisit);

            // Offsets passed with every InfoWindow so the window is placed relative to the 40dp
            // marker.
            markerSpec = new InfoWindow.MarkerSpecification(Convert.dipToPixels(20),
                    Convert.dipToPixels(40));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Builds the three 40dp pin bitmaps once, each with a white circle in its head that
     * getMarkerWithText later writes a number into.
     */
    private void prepareMarkers() {
        int width = Convert.dipToPixels(40);
        int height = Convert.dipToPixels(40);

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setAntiAlias(true);
        p.setColor(Color.WHITE);

        textBounds = new Rect();
        pForNumber = new Paint(Paint.ANTI_ALIAS_FLAG);
        pForNumber.setAntiAlias(true);
        pForNumber.setColor(Color.BLACK);
        pForNumber.setTextSize(Convert.dipToPixels(11));

        pForMarker = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The circle fills 60% of the top height/1.35 area; with a height of 100px that area is
        // 74.07px, the radius 22.22px and pading 14.81px, so the centre sits at 37.04px.
        circleRadius = (height / 1.35f) * 0.6f / 2;
        // Pading is the equal gap above and below the circle within that top area.
        pading = (height / 1.35f - 2 * circleRadius) / 2;

        markerGray = Convert.bitmapFromVector(this, R.drawable.ic_marker_gray, width, height);
        markerViolet = Convert.bitmapFromVector(this, R.drawable.ic_marker_violet, width, height);
        markerPink = Convert.bitmapFromVector(this, R.drawable.ic_marker_pink, width, height);

        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        // The raw pin is scaled into a fresh bitmap and the circle drawn over it; the field is
        // then pointed at the composite, and the same three steps repeat for each colour.
        c.drawBitmap(markerGray, new Rect(0, 0, width, markerGray.getHeight()), new Rect(0, 0, width, height), pForMarker);
        c.drawCircle(c.getWidth() / 2, pading + circleRadius, circleRadius, p);
        markerGray = b;

        b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        c = new Canvas(b);
        c.drawBitmap(markerViolet, new Rect(0, 0, width, markerViolet.getHeight()), new Rect(0, 0, width, height), pForMarker);
        c.drawCircle(c.getWidth() / 2, pading + circleRadius, circleRadius, p);
        markerViolet = b;

        b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        c = new Canvas(b);
        c.drawBitmap(markerPink, new Rect(0, 0, width, markerPink.getHeight()), new Rect(0, 0, width, height), pForMarker);
        c.drawCircle(c.getWidth() / 2, pading + circleRadius, circleRadius, p);
        markerPink = b;
    }

    /**
     * Returns a new descriptor each call; the source bitmap is copied, not altered, so the three
     * base pins can be reused for every marker.
     */
    private BitmapDescriptor getMarkerWithText(Bitmap marker, String text) {
        Bitmap b = Bitmap.createBitmap(marker.getWidth(), marker.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        c.drawBitmap(marker, new Rect(0, 0, marker.getWidth(), marker.getHeight()), new Rect(0, 0, marker.getWidth(), marker.getHeight()), pForMarker);
        // textBounds is a shared field reused for each measurement, so its value is only valid
        // right after this call.
        pForNumber.getTextBounds(text, 0, text.length(), textBounds);
        // Centred horizontally with a 0.5dp nudge left; the baseline is the circle centre plus
        // half the text height, so for a 10px tall "12" it lies 5px below the centre.
        c.drawText(text, c.getWidth() / 2f - textBounds.width() / 2f - Convert.dipToPixels(0.5),
                circleRadius + pading + textBounds.height() / 2f, pForNumber);

        return BitmapDescriptorFactory.fromBitmap(b);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            mMap = googleMap;

            // The form fragment gets the map before any marker can be clicked.
            formFragment.setmMap(googleMap);

            // Without either location permission nothing is drawn and no click listener is set,
            // because setMyLocationEnabled needs one of them.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                mMap.getUiSettings().setAllGesturesEnabled(true);
                mMap.getUiSettings().setIndoorLevelPickerEnabled(true); // Включить возможность выбора уровня этажа здания
                mMap.getUiSettings().setZoomControlsEnabled(true); // Отображать кнопки управления значением масштаба
                mMap.getUiSettings().setCompassEnabled(true); // включить отображение кнопки компаса
                mMap.getUiSettings().setAllGesturesEnabled(true);
                mMap.setTrafficEnabled(false); // Отключить отображение данных о пробках.

                final InfoWindowGoogleMap infoWindowGoogleMap = new InfoWindowGoogleMap(this);
                mMap.setInfoWindowAdapter(infoWindowGoogleMap);

                if (showAllPointFromRoute) {
                    mMap.setMyLocationEnabled(true);
                    mMap.getUiSettings().setMyLocationButtonEnabled(true);

                    // Route points in route order; index i gives the 1-based label i+1 and the
                    // previous point passed to each info window.
                    List<PointsOfSale> ps = PointsOfSale.fillDataRoute(null, 0);
                    if (ps.size() > 0) {

                        // at most 300 route points get a marker
                        for (int i = 0; i < (ps.size() < 300 ? ps.size() : 300); i++) {
                            PointsOfSale p =  ps.get(i);
                            Marker marker;
                            // The preselected point matches on both ExtID and position in route,
                            // so the same outlet visited twice in a route is highlighted only at
                            // the matching stop.
                            if (point != null && p.getExtID().equals(point.getExtID()) && p.getIdInRoute().equals(point.getIdInRoute())) {
                                // Uses the coordinates looked up in onCreate, not those of the
                                // route entry.
                                marker = mMap.addMarker(new MarkerOptions().position(new LatLng(point.getLatitude(), point.getLongitude()))
                                        .icon(getMarkerWithText(markerPink, i + 1 + ""))
                                        .title(getString(R.string.map_point_of_sale))
                                        .anchor(0.5f, 1f)
                                        .snippet(InfoWindowData.WindowsType.POINT_OF_SALE.toString()));

                                String waypoint_color = ChannelSales.getById(point.getChannelSaleID()).getName();
                                // Clamped to 0, but ps.get is only reached when i is at least 1;
                                // the first point gets a null predecessor.
                                int previousIndexPoint = i - 1 >= 0 ? i - 1 : 0;
                                marker.setTag(new InfoWindowData(i, i - 1 >= 0 ? ps.get(previousIndexPoint) : null, p, InfoWindowData.WindowsType.POINT_OF_SALE, R.drawable.ic_marker_pink, point.getName(), point.getStreetAddress(), waypoint_color, true));
                                // Z-index 1 keeps the pink pin above the z-index 0 route pins
                                // where they overlap.
                                marker.setZIndex(1f);
                                builder.include(marker.getPosition());
                                // Prepared but not shown; the first click on a different point
                                // hides it through onMarkerClick.
                                infoWindow = new InfoWindow(marker, markerSpec, formFragment);
                            } else {
                                marker = mMap.addMarker(new MarkerOptions().position(new LatLng(p.getLatitude(), p.getLongitude()))
                                        .title(p.getName() + " " + p.getStreetAddress())
                                        .icon(getMarkerWithText((p.getVisited() == 1 ? markerGray : markerViolet), (i + 1) + ""))
                                        .anchor(0.5f, 1f)
                                        .snippet(InfoWindowData.WindowsType.POINT_OF_SALE.toString()));

                                String waypoint_color = ChannelSales.getById(p.getChannelSaleID()).getName();
                                int previousIndexPoint = i - 1 >= 0 ? i - 1 : 0;
                                marker.setTag(new InfoWindowData(i, i - 1 >= 0 ? ps.get(previousIndexPoint) : null, p, InfoWindowData.WindowsType.POINT_OF_SALE, p.getVisited() == 1 ? R.drawable.ic_marker_gray : R.drawable.ic_marker_violet, p.getName(), p.getStreetAddress(), waypoint_color, true));
                                marker.setZIndex(0f);
                                builder.include(marker.getPosition());
                            }
                        }
                    }

                    // Started only in route mode, so only here does tracker become non-null, which
                    // the lifecycle methods use to decide whether to stop or restart location.
                    initLocation();
                } else {
                    // Single-point mode hides the blue dot unless opened from the order list,
                    // where it is turned back on.
                    mMap.setMyLocationEnabled(false);
                    mMap.getUiSettings().setMyLocationButtonEnabled(false);

                    if(fromOrderList){
                        mMap.setMyLocationEnabled(true);
                        mMap.getUiSettings().setMyLocationButtonEnabled(true);
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    }

                    if (point != null) {
                        // Drawn unnumbered straight from the vector, and its tag's last argument
                        // is false, unlike route markers.
                        Marker marker = mMap.addMarker(new MarkerOptions().position(new LatLng(point.getLatitude(), point.getLongitude()))
                                .icon(BitmapDescriptorFactory.fromBitmap(Convert.bitmapFromVector(this, R.drawable.ic_marker_violet, Convert.dipToPixels(40), Convert.dipToPixels(40))))
                                .title(getString(R.string.map_point_of_sale))
                                .anchor(0.5f, 1f)
                                .snippet(InfoWindowData.WindowsType.POINT_OF_SALE.toString()));

                        String waypoint_color = ChannelSales.getById(point.getChannelSaleID()).getName();
                        marker.setTag(new InfoWindowData(0, null, point, InfoWindowData.WindowsType.POINT_OF_SALE, R.drawable.ic_marker_violet, point.getName(), point.getStreetAddress(), waypoint_color, false));
                        builder.include(marker.getPosition());
                    }

                    // The self marker needs the SELF_LOCATION extra; it is skipped when opened
                    // from the order list, where the map's own location dot is shown instead.
                    if (!fromOrderList) {
                        Marker marker = mMap.addMarker(new MarkerOptions().position(new LatLng(selfLocation.getLatitude(), selfLocation.getLongitude()))
                                .icon(BitmapDescriptorFactory.fromBitmap(Convert.bitmapFromVector(this, R.drawable.self_location_marker, Convert.dipToPixels(18), Convert.dipToPixels(18))))
                                .title("")
                                .snippet(InfoWindowData.WindowsType.SELF.toString()));
                        marker.setTag(new InfoWindowData(0, null, null, InfoWindowData.WindowsType.SELF, R.drawable.self_location_marker, "", "", "", false));
                        builder.include(marker.getPosition());
                    }


                }

                // Set before the camera call, so clicks still work even if building the bounds
                // below fails.
                googleMap.setOnMarkerClickListener(this);
                // If no position was included, build() throws IllegalStateException, which the
                // catch below swallows and the camera stays where it is.
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), (int) getResources().getDimension(R.dimen.map_autozoom_padding)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers two sources that both end in locationFound: fused updates at high accuracy every
     * 60s (at most every 10s) and a one-shot tracker fix.
     */
    private void initLocation() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                for (Location location : locationResult.getLocations()) {
                    // Update UI with location data
                    locationFound(location);
                }
            };
        };

        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(60000)
                .setFastestInterval(10000);

        // The null check stops a second fused registration; onRestart clears the client to force a
        // new one.
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }

        try {
            // Tracker settings ask for GPS, network and passive providers, with 30 minutes or 100
            // metres between updates.
            TrackerSettings settings =
                    new TrackerSettings()
                            .setUseGPS(true)
                            .setUseNetwork(true)
                            .setUsePassive(true)
                            .setTimeBetweenUpdates(30 * 60 * 1000)
                            .setMetersBetweenUpdates(100);

            tracker = new LocationTracker(this, settings) {

                @Override
                public void onLocationFound(Location location) {
                    // Stops after the first fix, so later positions come only from the fused
                    // client.
                    stopListening();
                    locationFound(location);
                }

                @Override
                public void onTimeout() {
                    try {
                        // On timeout the tracker is stopped before the settings alert, so no
                        // further tracker callbacks arrive.
                        MapsActivity.this.tracker.stopListening();
                        GPSHelper.showSettingsAlert(MapsActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            tracker.startListening();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each fix re-fits the camera to the markers plus the user; a user far from the route makes
     * the map zoom out, and earlier fixes stay in the bounds.
     */
    private void locationFound(Location location) {
        myCoordinates = new LatLng(location.getLatitude(), location.getLongitude());
        // Keeps the form's distance source current even while a window is open.
        if (formFragment != null) {
            formFragment.setMyLocation(myCoordinates);
        }
        builder.include(myCoordinates);
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), (int) getResources().getDimension(R.dimen.map_autozoom_padding)));

    }


    @Override
    public void onBackPressed() {
        try {
            // A non-null tracker means initLocation ran, and it sets the fused client before the
            // tracker, so both can be stopped.
            if (tracker != null) {
                tracker.stopListening();
                mFusedLocationClient.removeLocationUpdates(locationCallback);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Location sources stopped in onStop are registered again when the activity returns.
        if (tracker != null) {
            // Clearing the client makes initLocation pass its guard and register fused updates
            // again, and a new tracker is started too.
            mFusedLocationClient = null;
            initLocation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same guard as onBackPressed; location stays off while the activity is not visible.
        if (tracker != null) {
            tracker.stopListening();
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        try {
            // Every marker added here has an InfoWindowData tag; the self marker's has a null
            // point, giving an empty id.
            InfoWindowData tagData = (InfoWindowData) marker.getTag();
            String pointId = tagData.getPoint() != null ? tagData.getPoint().getExtID() : "";
            // A window for a different point is hidden without animation before the new one opens;
            // clicking the same point again leaves it to toggle.
            if (null != infoWindow && !lastPointId.equals(pointId)) {
                infoWindowManager.hide(infoWindow, false);
            }
            lastPointId = pointId;
            // The case labels must equal the strings WindowsType.toString() wrote into the snippet
            // when the marker was made.
            switch (marker.getSnippet()) {
                case "SELF":
                    infoWindow = null;
                    break;
                case "POINT_OF_SALE":
                    // The one shared fragment is refilled on each click, so only one point form
                    // can be current at a time; myCoordinates is still null before the first fix.
                    formFragment.setData((InfoWindowData) marker.getTag());
                    formFragment.setMyLocation(myCoordinates);

                    infoWindow = new InfoWindow(marker, markerSpec, formFragment);
                    break;
            }

            if (infoWindow != null)
                infoWindowManager.toggle(infoWindow, true);

        } catch (Exception ignored) {
        }
        // Returning true consumes the click, so the map neither moves the camera nor opens the
        // adapter's default info window.
        return true;
    }
}
