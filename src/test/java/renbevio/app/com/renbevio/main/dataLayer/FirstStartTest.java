/*
 * Relies on Robolectric starting the manifest's App before the test and reads the messages App
 * collected while opening the database. The new-database message must be present and the error
 * message absent. The test then fetches the Room database from Koin, checks version 945, and
 * crosses the two access paths: a row written through Room is read through Db, and a row written
 * through Db is read through Room. This shows both paths see the same tables.
 */
package renbevio.app.com.renbevio.main.dataLayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues;
import renbevio.app.com.renbevio.main.clean.data.local.entity.SettingsEntity;

/** First start: App creates the database with the create scripts, then Room migrates it 910 -> 945. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Test
    public void newInstallIsCreatedThenMigratedByRoomTo945() {
        assertTrue(App.getApp().getDbInitMessages().contains(DbHelper.NEW_DB_CREATE));
        // The message list is the assertion message, so a failure prints everything App logged.
        assertTrue(App.getApp().getDbInitMessages().toString(), !App.getApp().getDbInitMessages().contains(DbHelper.DB_ERROR));
        RenbevioRoomDataBase room = KoinJavaComponent.get(RenbevioRoomDataBase.class);
        // Opening the writable database forces Room to finish creation or migration before the
        // version is read.
        assertEquals(945, room.getOpenHelper().getWritableDatabase().getVersion());

        room.settingsDao().insert(new SettingsEntity("TimeZone", "Europe/Kyiv", null));
        assertEquals("Europe/Kyiv", Db.getInstance().selectValue("SELECT Value FROM Settings WHERE Name = 'TimeZone'"));

        // This raw SQL names the columns that the Room entity maps, so renaming an entity field
        // breaks this insert.
        Db.getInstance().execSQL("INSERT INTO DocumentAttributeValues (id, documentId, documentAttrId, value) VALUES ('v1', 'doc-1', 'a1', 'cash')");
        List<DocumentAttributeValues> values = room.documentAttributeValuesDao().loadByDocId("doc-1");
        assertEquals(1, values.size());
        assertEquals("cash", values.get(0).getValue());
    }
}
