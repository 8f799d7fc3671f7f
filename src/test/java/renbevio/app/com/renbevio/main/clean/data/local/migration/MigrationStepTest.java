package renbevio.app.com.renbevio.main.clean.data.local.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MigrationStepTest {

    @Test
    public void step937To938AddsMultiplicityToProductsAndKeepsRows() {
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name("migration-937.db")
                        .callback(new SupportSQLiteOpenHelper.Callback(937) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE Products (ProductId TEXT NOT NULL PRIMARY KEY, Name TEXT)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO Products (ProductId, Name) VALUES ('p1', 'Milk')");

        new Migration_937_938().migrate(db);

        assertTrue(UtilsColumnsKt.isColumnExists("Products", "Multiplicity", db));
        try (Cursor c = db.query("SELECT Name, Multiplicity FROM Products WHERE ProductId = 'p1'")) {
            assertTrue(c.moveToFirst());
            assertEquals("Milk", c.getString(0));
            assertTrue(c.isNull(1));
        }
        helper.close();
    }
}
