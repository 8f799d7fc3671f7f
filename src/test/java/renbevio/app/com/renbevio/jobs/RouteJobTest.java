/*
 * Seeds four points and today's route: TT-001 to TT-003 with sort ids 1 to 3, and TT-004 with sort
 * id 0 and Sync 0 as the added point. It also adds a BuildRoute sync address and a limit of five
 * build requests. The single test then checks three things in order. First, the added point,
 * listed first, can leave the route, and its row keeps none of its marks. Second, a location fix
 * at Station Kiosk's coordinates reorders the route to start there. Third, picking TT-004 on the
 * add-point screen puts it back as a route row with Sync 0.
 */
package renbevio.app.com.renbevio.jobs;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.AddPointActivity;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.adapters.RouteAdapter;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.utils.Convert;

/**
 * The route stage lists the day's points, lets an added one leave with no marks left on the row that
 * shows the next, builds their order from the user's position, and takes an added point.
 */
public class RouteJobTest extends JobTestBase {

    @Test
    public void routeListsBuildsAndTakesAnAddedPoint() throws Exception {
        Db db = Db.getInstance();
        db.execSQL("INSERT INTO PointsOfSale (ExtID, Name, StreetAddress, Latitude, Longitude) VALUES ('TT-001', 'Corner Shop', '1 Market St', 50.4501, 30.5234),"
                + " ('TT-002', 'City Market', '5 River Rd', 50.4547, 30.5238), ('TT-003', 'Station Kiosk', '9 Station Sq', 50.44, 30.49), ('TT-004', 'Bakery', '2 Mill Ln', 50.46, 30.52)");
        for (int i = 1; i <= 3; i++)
            db.execSQL("INSERT INTO SalerRoutes (TTExtID, RouteDate, TTSortID, TimeOnPoint) VALUES (?, ?, ?, 30)", new Object[]{"TT-00" + i, Convert.getSqlDateFromCalendarStToday(), i});
        // Sort id 0 and Sync 0 set TT-004 apart as the added point, which the list is expected to
        // show first.
        db.execSQL("INSERT INTO SalerRoutes (TTExtID, RouteDate, TTSortID, Sync) VALUES ('TT-004', ?, 0, 0)", new Object[]{Convert.getSqlDateFromCalendarStToday()});
        db.execSQL("INSERT INTO SyncServices (Name, Url, SyncTypeID) VALUES ('BuildRoute', 'https://api.sfa.example/v1/core/api/Routes/Build', 0)");
        // Set after the BuildRoute row is inserted, so the next URL lookup is flagged to
        // reinitialise with that row present.
        ServiceSearcherForURL.setNeedReinit(true);
        setting("max_requests_route_building", "5");
        routeStage();
        StartActivity start = signedInStart();
        View route = start.getSupportFragmentManager().findFragmentByTag("ROUTE").getView();
        RecyclerView list = route.findViewById(R.id.route_today_list);
        // Four items and more than one laid-out child must exist before row 0 is tapped.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4 && list.getChildCount() > 1);
        list.getChildAt(0).findViewById(R.id.tt_number).performClick(); // an added point, first, offers to leave the route
        pressOk();
        // The item count falls to 3, and row 0, now bound to the next point, names Corner Shop.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && ((TextView) list.getChildAt(0).findViewById(R.id.tt_client)).getText().toString().equals("Corner Shop"));
        View number = list.getChildAt(0).findViewById(R.id.tt_number); // its row now shows the next point, with none of its marks
        // No click listener and the plain enabled background show the reused row kept neither the
        // added point's handler nor its look.
        assertFalse(number.hasOnClickListeners());
        assertEquals(R.drawable.counter_bg_enable, shadowOf(number.getBackground()).getCreatedFromResId());

        // The permission is granted before the build button is pressed, so the build can ask for
        // the user's location.
        shadowOf(start.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        route.findViewById(R.id.build_route_by_location).performClick();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(50.44);
        here.setLongitude(30.49);
        // The fix sits exactly on Station Kiosk's coordinates, so TT-003 is expected first and
        // TT-001 second.
        shadowOf(start.getSystemService(LocationManager.class)).simulateLocation(here);
        waitFor(() -> "TT-003".equals(((RouteAdapter) list.getAdapter()).getPointsOfSales().get(0).getExtID()));
        assertEquals("TT-001", ((RouteAdapter) list.getAdapter()).getPointsOfSales().get(1).getExtID());

        route.findViewById(R.id.add_point_to_route).performClick();
        AddPointActivity add = next(start);
        RecyclerView all = add.findViewById(R.id.all_tt_list);
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 4);
        // Index 3 is taken as TT-004's row among the four points; confirming must write it to
        // SalerRoutes again with Sync 0.
        all.getChildAt(3).findViewById(R.id.tt_layout_clicker).performClick();
        add.findViewById(R.id.fab_confirm).performClick();
        assertEquals(1, count("SELECT COUNT(*) FROM SalerRoutes WHERE TTExtID = 'TT-004' AND Sync = 0"));
    }
}
