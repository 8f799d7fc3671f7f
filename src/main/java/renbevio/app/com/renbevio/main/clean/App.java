/*
 * Sets up the process-wide application: it loads a native library, starts Joda time and logging,
 * opens the local databases, and records any database start-up problems in a message list.
 * attachBaseContext runs before onCreate and stores the static instance, so getApp returns it by
 * the time onCreate runs. Lifecycle callbacks keep a static reference to the latest activity and,
 * on every start and resume, show or dismiss the GPS and time dialogs according to local settings.
 */
package renbevio.app.com.renbevio.main.clean;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.instacart.library.truetime.TrueTime;

import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.DbHelper;
import renbevio.app.com.renbevio.main.gps.GPSHelper;
import renbevio.app.com.renbevio.main.guide.GuideModeLogger;
import renbevio.app.com.renbevio.main.logger.InitLogger;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.ForegroundService;
import renbevio.app.com.renbevio.main.services.ForegroundServiceLocation;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.List;

import kotlin.Lazy;

import net.danlew.android.joda.JodaTimeAndroid;

import org.koin.java.KoinJavaComponent;

import ua.at.tsvetkov.util.logger.Log;

public class App extends ApplicationClean {

    /**
     * Assigned in attachBaseContext and null before it.
     */
    private static App application;
    /**
     * Holds the list returned by DbHelper.onAppStart; when the Room read fails, initDb appends
     * DbHelper.DB_ERROR and the exception message to this same list.
     */
    private List<String> dbInitMessages;

    /**
     * Updated on start, resume and pause, but never cleared on stop or destroy.
     */
    private static Activity currentActivity = null;
    /**
     * Resolved through Koin only on the first getValue call, which happens inside initDb.
     */
    private Lazy<RenbevioRoomDataBase> roomDb = KoinJavaComponent.inject(RenbevioRoomDataBase.class);

    static {
        // Runs when the class is initialized, before any instance exists, so the native method
        // below can be called once the app starts.
        System.loadLibrary( "app" );
    }

    public native String getCodeApp(byte[] data);


    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
        JodaTimeAndroid.init(this);
        InitLogger.initLogger(this, false, "apk_prod");

        // Runs synchronously inside onCreate, so database setup finishes before onCreate returns.
        initDb();
    }

    private void initDb() {
        Log.d("#### START");

        // Runs before Db.getInstance is used below, and its result becomes the list that later
        // error entries are appended to.
        dbInitMessages = DbHelper.onAppStart(this);
        try {
            // The returned cursor is closed at once; any failure is only printed, and start-up
            // carries on.
            Db.getInstance().getWritableDatabase().rawQuery("PRAGMA journal_mode=OFF;", null).close();
        }catch (Exception e){e.printStackTrace();}

        Db.getInstance().selectSQL("SELECT 7");
        if(Db.getInstance().versionForRestore != -1)
            Db.getInstance().execSQL("PRAGMA user_version = " + Db.getInstance().versionForRestore + ";", null);
        Db.getInstance().selectSQL("SELECT 7");

        Log.d("#### MIDDLE");

        try {
            // This is the first Room access, a blocking read of the "TimeZone" setting; any
            // exception is reported and recorded in dbInitMessages instead of stopping start-up.
            Log.d(String.valueOf(roomDb.getValue().settingsDao().getByValueSync("TimeZone")));
            Log.d("#### END");
        } catch (Exception e) {
            ErrorHandler.catchError(e);
            dbInitMessages.add(DbHelper.DB_ERROR);
            dbInitMessages.add(e.getMessage());
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, and the instance is stored here so it is available
        // before onCreate.
        MultiDex.install(this);
        application = this;
    }


    /**
     * Returns null if called before onCreate has run initDb.
     */
    public List<String> getDbInitMessages() {
        return dbInitMessages;
    }

    public static App getApp() {
        return application;
    }


    public static  Activity getCurrentActivity() {
        return currentActivity;
    }

    private static final class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks{

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            GuideModeLogger.sendAction(activity.getLocalClassName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // A normal launch calls both onActivityStarted and onActivityResumed, so the checks
            // below usually run twice in a row.
            currentActivity = activity;
            initSettingsMessagesCheck(activity);
        }

        @Override public void onActivityResumed(Activity activity) {
            currentActivity = activity;
            initSettingsMessagesCheck(activity);
        }
        @Override public void onActivityPaused(Activity activity) {currentActivity = activity;}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override public void onActivityDestroyed(Activity activity) {}
    }

    /**
     * If the GPS sync period is positive and GPS is on, any open no-GPS dialog is dismissed and
     * cleared, so it can be shown again later. If the period is positive and GPS is off, the
     * dialog is shown only when none exists yet. If the period is 0 or less, neither step applies.
     * While the time setting requires it and TrueTime is not initialized, every call starts
     * another init task and shows the time dialog.
     */
    private static void initSettingsMessagesCheck(Activity activity) {
        //gps
        if (LocalSettings.getPeriodSynchronizeGPS() > 0 && GPSHelper.checkGpsStatus(activity)) {
            try {
                if (ForegroundServiceLocation.dl != null && ForegroundServiceLocation.dl.isShowing()) {
                    ForegroundServiceLocation.dl.dismiss();
                    ForegroundServiceLocation.dl = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //show gps alert
            try {
                if (LocalSettings.getPeriodSynchronizeGPS() > 0 && !GPSHelper.checkGpsStatus(activity) && ForegroundServiceLocation.dl == null) {
                    ForegroundServiceLocation.showNoInitDl(activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //time
        if ((LocalSettings.isNeedTime()) && !TrueTime.isInitialized()) {
            new ForegroundService.InitTrueTimeAsyncTask("time init").execute();//попытка инита
            ForegroundService.showNoInitDl(activity);
        }
    }
}
