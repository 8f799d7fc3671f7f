package renbevio.app.com.renbevio.main.services;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's log file, started by InitLogger. Level 1 is an error and 4 a debug line; debug lines
 * are written only when the logger was started for debugging. Before it is started nothing is
 * written. The file is cut back when it grows past 1 MB.
 */
public class MLog {

    public static final int LEVEL_ERROR = 1;
    public static final int LEVEL_DEBUG = 4;
    private static final long MAX_SIZE = 1024 * 1024;

    private static File logFile;
    private static boolean debug;

    public static synchronized void init(File file, boolean writeDebug) {
        logFile = file;
        debug = writeDebug;
    }

    public static synchronized void writeLog(int level, String message) {
        if (logFile == null || (level >= LEVEL_DEBUG && !debug)) return;
        if (logFile.length() > MAX_SIZE) logFile.delete();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(time + " " + (level <= LEVEL_ERROR ? "E" : "D") + " " + message + "\n");
        } catch (IOException ignored) {
        }
    }
}
