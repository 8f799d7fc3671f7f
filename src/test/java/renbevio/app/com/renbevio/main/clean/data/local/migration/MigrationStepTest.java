/*
 * Checks schema steps by running them directly on hand-built tables rather than through Room. The
 * first half opens a SupportSQLite file at version 937 with a one-column-short Products table and
 * inserts a row. It then applies Migration_937_938 and checks both the new column and the old row.
 * The second half uses an in-memory framework SQLiteDatabase, creates SyncServices and Visits by
 * hand, runs two MigrateScripts upgrade methods and checks that each returns an empty string and
 * that the inserted rows survive.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import renbevio.app.com.renbevio.main.dataLayer.MigrateScripts;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MigrationStepTest {

    @Test
    public void step937To938AddsMultiplicityToProductsAndKeepsRows() {
        // The helper is given a file name, so the database lives in the app's database folder.
        // Callback(937) makes a new file start at version 937, which runs onCreate.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name("migration-937.db")
                        .callback(new SupportSQLiteOpenHelper.Callback(937) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE Products (ProductId TEXT NOT NULL PRIMARY KEY, Name TEXT)");
                            }

                            // The helper is only ever opened at 937, so no upgrade happens here;
                            // the step under test is called by hand below.
                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        // Opening the database runs onCreate, so the table exists before the insert.
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO Products (ProductId, Name) VALUES ('p1', 'Milk')");

        // Only this step's SQL runs; no Room migration chain or schema check is involved.
        new Migration_937_938().migrate(db);

        assertTrue(UtilsColumnsKt.isColumnExists("Products", "Multiplicity", db));
        try (Cursor c = db.query("SELECT Name, Multiplicity FROM Products WHERE ProductId = 'p1'")) {
            assertTrue(c.moveToFirst());
            assertEquals("Milk", c.getString(0));
            // The row existed before the column was added, and the test expects it to get no value
            // there.
            assertTrue(c.isNull(1));
        }
        // The first database is closed before the in-memory one is used, so each half works on its
        // own database.
        helper.close();

        // legacy steps of an older install: SyncServices and Visits are rebuilt and keep their rows
        SQLiteDatabase legacy = SQLiteDatabase.create(null);
        // This table has no retrofitSync column; after the step, the query below needs one, with 0
        // in the row that was already there.
        legacy.execSQL("CREATE TABLE SyncServices (Name VARCHAR (100), Url VARCHAR (100), SyncTypeID smallint NOT NULL, QueryOrder INTEGER DEFAULT 0 NOT NULL, SyncStatus INTEGER)");
        legacy.execSQL("INSERT INTO SyncServices VALUES ('GetProducts', 'api/products', 1, 3, 0)");
        // The step returns a String, and the test requires it to be empty.
        assertEquals("", MigrateScripts.upgradeVersion_2_40_0(legacy));
        // A count of "1" shows the GetProducts row survived and now reads 0 in the new column.
        assertEquals("1", DatabaseUtils.stringForQuery(legacy, "SELECT count(*) FROM SyncServices WHERE Name = 'GetProducts' AND retrofitSync = 0", null));
        legacy.execSQL("CREATE TABLE Visits (ID VARCHAR(100) PRIMARY KEY, TTExtID VARCHAR(100), EmployeeExtID VARCHAR(100), BegDate DATETIME NOT NULL, EndDate DATETIME NOT NULL,"
                + " VisitEndReasonID VARCHAR(100), UploadDate DATETIME, SessionID VARCHAR(100), GPSMatched SMALLINT, Start_latitude DECIMAL(18,15), Start_longitude DECIMAL(18,15),"
                + " Finish_latitude DECIMAL(18,15), TimeInRoad INT, Finish_longitude DECIMAL(18,15), Active SMALLINT, StartBatteryLevel DOUBLE, EndBatteryLevel DOUBLE,"
                + " resCopy SMALLINT, updateSalePointCoordinates SMALLINT, Sent SMALLINT)");
        // Only some columns are filled; the others stay NULL, so the step must carry rows with
        // NULLs through the rebuild.
        legacy.execSQL("INSERT INTO Visits (ID, TTExtID, BegDate, EndDate, Active, Sent) VALUES ('v1', 'TT-001', '2024-05-02T09:00:00', '2024-05-02T09:30:00', 0, 0)");
        assertEquals("", MigrateScripts.upgradeVersion_2_48_0(legacy));
        assertEquals("TT-001", DatabaseUtils.stringForQuery(legacy, "SELECT TTExtID FROM Visits WHERE ID = 'v1'", null));
        // Closing an in-memory database discards it.
        legacy.close();
    }
}
