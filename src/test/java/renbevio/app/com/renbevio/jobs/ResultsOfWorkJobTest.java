package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

import java.util.Date;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.dataLayer.Db;

/** Results of work from the drawer: today's order rows summed by brand. */
public class ResultsOfWorkJobTest extends JobTestBase {

    @Test
    public void showsTodaysOrdersByBrand() throws Exception {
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
    }
}
