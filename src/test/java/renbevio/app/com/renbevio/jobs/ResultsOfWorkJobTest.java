package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import java.time.Duration;
import java.util.Date;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

/** Results of work from the drawer: today's order rows summed by brand; the agent's and the team's rating from the server. */
public class ResultsOfWorkJobTest extends JobTestBase {

    @Test
    public void showsTodaysOrdersByBrand() throws Exception {
        online(); // the shell's start signs in for the token the rating request carries, and takes the server's sync-method list
        StartActivity start = signedInStart();
        Db db = Db.getInstance();
        String now = Q.getSqlDay(new Date()) + " 10:00:00";
        db.execSQL("INSERT INTO Brands (id, Name) VALUES (?, ?)", new Object[]{"B1", "Fizz"});
        db.execSQL("INSERT INTO Products (ProductId, Name, BrandId) VALUES (?, ?, ?)", new Object[]{"P1", "Cola", "B1"});
        db.execSQL("INSERT INTO OrderHeaders (ID, TwinID, EmployeeExtID, CreateDate, DocDate, DelayLimit, DocSum, DocTaxSum, TotalSum,"
                + " PrepSum, WarehouseExtID, DeliveryTimeFrom, DeliveryTimeTo) VALUES (?, ?, ?, ?, ?, 0, 10, 0, 10, 0, ?, ?, ?)",
                new Object[]{"H1", "T1", "E1", now, now, "W1", "9:00", "18:00"});
        db.execSQL("INSERT INTO OrderItems (ID, OrderHeaderID, ProductExtID, Quantity, Price, Discount) VALUES (?, ?, ?, 4, 2.5, 0)", new Object[]{"I1", "H1", "P1"});

        Activity results = drawer(start, R.id.nav_result_of_work);
        waitFor(() -> results.findViewById(R.id.tvTitle) != null);
        assertEquals("Fizz", ((TextView) results.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("10.00", ((TextView) results.findViewById(R.id.orderSum)).getText().toString());

        // my rating: the server's rating records are stored, and the agent's rating 1 shows as three stars
        waitFor(() -> !SharedStorage.getString(start, "identity_token", "").isEmpty()
                && count("SELECT COUNT(*) FROM SyncServices WHERE Name = 'FEMerchRating' AND SyncTypeID = 1") == 1);
        start.onNavigationItemSelected(((NavigationView) start.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_rating_my));
        waitFor(() -> count("SELECT COUNT(*) FROM FEMerchRating") == 2);
        Activity rating = next(start);
        assertEquals(3, ((RatingBar) rating.findViewById(R.id.ratingBar)).getRating(), 0);
        assertEquals(rating.getString(R.string.rating_text_h), ((TextView) rating.findViewById(R.id.textInfo)).getText().toString());
        // the team's rating: a header row, then each agent
        Activity team = drawer(start, R.id.nav_rating_team);
        RecyclerView rows = team.findViewById(R.id.quest_supervizer_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list is filled 10 ms after the screen opens
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Field Agent Two", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.fio)).getText().toString());
    }
}
