package renbevio.app.com.renbevio.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.activities.load.LoadViewModel;
import renbevio.app.com.renbevio.main.dataLayer.Db;

/** What the sync job tests share: a device online, the load screen StartActivity opens, row counts. */
final class ServerSync {

    private ServerSync() {
    }

    /** The device's network offers internet (the app checks the capability before every sync). */
    static void online(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /**
     * The load screen that the shell started, once its sign-in has ended and the sync-method list
     * is in: the server's token is kept, and the profile step (it needs the app's hidden native
     * encoder) ends in the screen's own error path.
     */
    static LoadActivity loadScreen(StartActivity start) throws Exception {
        LoadActivity load = JobTestBase.next(start);
        JobTestBase.waitFor(() -> count("SELECT COUNT(*) FROM SyncServices") > 0
                && load.getString(R.string.sync_error_sent).contentEquals(info(load)));
        return load;
    }

    /** The screen's model; its sync(hardLoad, false) is what the screen runs once sign-in succeeds. */
    static LoadViewModel model(LoadActivity load) {
        return new ViewModelProvider(load).get(LoadViewModel.class);
    }

    static CharSequence info(LoadActivity load) {
        return ((TextView) load.findViewById(R.id.text_load_info)).getText();
    }

    static int count(String sql) {
        try (Cursor c = Db.getInstance().selectSQL(sql)) {
            return c != null && c.moveToFirst() ? c.getInt(0) : -1;
        }
    }
}
