package renbevio.app.com.renbevio.jobs;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.activities.load.LoadViewModel;

/** What the sync job tests share: the load screen StartActivity opens, its model and its text. */
final class ServerSync {

    private ServerSync() {
    }

    /**
     * The load screen that the shell started, once its sign-in has ended and the sync-method list
     * is in: the server's token is kept, and the profile step (it needs the app's hidden native
     * encoder) ends in the screen's own error path.
     */
    static LoadActivity loadScreen(StartActivity start) throws Exception {
        LoadActivity load = JobTestBase.next(start);
        JobTestBase.waitFor(() -> JobTestBase.count("SELECT COUNT(*) FROM SyncServices") > 0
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
}
