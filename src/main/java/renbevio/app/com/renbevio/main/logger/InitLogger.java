package renbevio.app.com.renbevio.main.logger;

import android.app.Application;

import renbevio.app.com.renbevio.main.services.MLog;

import java.io.File;

/**
 * Starts the app's log file: MLog then appends to files/logs/&lt;name&gt;.log of the app.
 */
public class InitLogger {

    /**
     * @param debug whether debug lines are written too; errors always are
     * @param name  the name of the log file
     */
    public static void initLogger(Application application, boolean debug, String name) {
        File dir = new File(application.getFilesDir(), "logs");
        dir.mkdirs();
        MLog.init(new File(dir, name + ".log"), debug);
    }
}
