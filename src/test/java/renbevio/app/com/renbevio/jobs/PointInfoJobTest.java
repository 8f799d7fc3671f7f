/*
 * Seeds a sales channel, a client and the twin row pairing that client with point TT-001 on top of
 * today's route. It then signs in, opens the points list from the drawer and taps the first row.
 * The card that opens must be PointsMenuInfoActivity and show the point's name, the channel's name
 * and the client in its contractor list.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.dataLayer.Db;

/** Point information: a point of the list opens its card with the point's name, channel and client. */
public class PointInfoJobTest extends JobTestBase {

    @Test
    public void pointOfTheListOpensItsInformation() throws Exception {
        Db db = Db.getInstance();
        todaysRoute();
        db.execSQL("INSERT INTO ChannelSales (ID, Name) VALUES (?, ?)", new Object[]{"CH1", "Traditional trade"});
        db.execSQL("INSERT INTO Clients (ExtID, Name, StreetAddress, RegNumb) VALUES (?, ?, ?, ?)", new Object[]{"CL-001", "Corner Shop Ltd", "1 Market St", "100001"});
        // The twin row pairs client CL-001 with point TT-001, the link the card's contractor list
        // is expected to follow.
        db.execSQL("INSERT INTO Twins (ID, ClientExtID, TTExtID) VALUES (?, ?, ?)", new Object[]{"TW-001", "CL-001", "TT-001"});
        StartActivity start = signedInStart();
        Activity points = drawer(start, R.id.nav_tt);
        RecyclerView list = points.findViewById(R.id.all_tt_list);
        // Rows are bound after the screen opens, so the tap waits for at least one child;
        // getChildAt(0) returns null on an empty list.
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.tt_layout_clicker).performClick();
        Activity info = next(start);
        assertEquals("PointsMenuInfoActivity", info.getClass().getSimpleName());
        // The card's views are waited for rather than read at once, since its layout may not be in
        // place when the activity is returned.
        waitFor(() -> info.findViewById(R.id.tvTtName) != null);
        assertEquals("Corner Shop", ((TextView) info.findViewById(R.id.tvTtName)).getText().toString());
        assertEquals("Traditional trade", ((TextView) info.findViewById(R.id.tvChannelValue)).getText().toString());
        LinearLayout clients = info.findViewById(R.id.lloContragentsList);
        assertEquals("Corner Shop Ltd", ((TextView) clients.findViewById(R.id.tvContragentTitle)).getText().toString());
    }
}
