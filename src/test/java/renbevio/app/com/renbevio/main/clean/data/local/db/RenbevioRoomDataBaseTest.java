/*
 * Builds the app's Room database on the Robolectric application context and runs two checks. The
 * first check is that an opened database reports schema version 945 and that each abstract
 * no-argument method of the database class returns a DAO. The second is that a DAO query filters
 * rows by its argument. open() gives each test its own instance and close() releases it
 * afterwards.
 */
package renbevio.app.com.renbevio.main.clean.data.local.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RenbevioRoomDataBaseTest {

    private RenbevioRoomDataBase db;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        // Room refuses queries on the main thread unless this is set, and these tests call the
        // DAOs straight from the test thread.
        db = Room.databaseBuilder(context, RenbevioRoomDataBase.class, RenbevioRoomDataBase.DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void newDatabaseOpensAt945WithEveryDao() throws Exception {
        // getWritableDatabase forces the file to be opened, and so created or migrated, before its
        // version is read.
        assertEquals(945, db.getOpenHelper().getWritableDatabase().getVersion());
        int daos = 0;
        // getDeclaredMethods returns only the methods this class declares. Each abstract
        // no-argument one is taken as a DAO accessor and invoked on the generated subclass, which
        // implements it.
        for (Method m : RenbevioRoomDataBase.class.getDeclaredMethods()) {
            if (Modifier.isAbstract(m.getModifiers()) && m.getParameterCount() == 0) {
                assertNotNull(m.getName(), m.invoke(db));
                daos++;
            }
        }
        // This number follows the loop, so adding or removing a DAO accessor on the database class
        // requires changing it here.
        assertEquals(51, daos);
    }

    @Test
    public void daoQueryTakesItsParameter() {
        // The two rows differ in their document id, so loadByDocId("order-2") passes only if the
        // query uses its argument and returns the second row alone.
        db.documentAttributeValuesDao().insert(Arrays.asList(
                new DocumentAttributeValues("v1", "order-1", "attr-1", "cash"),
                new DocumentAttributeValues("v2", "order-2", "attr-1", "card")));

        List<DocumentAttributeValues> found = db.documentAttributeValuesDao().loadByDocId("order-2");

        assertEquals(1, found.size());
        assertEquals("v2", found.get(0).getId());
        assertEquals("card", found.get(0).getValue());
    }
}
