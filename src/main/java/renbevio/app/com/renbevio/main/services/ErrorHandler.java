/*
 * Sends error reports to logcat, to MLog.writeLog and, from the exception-only overload, to
 * Firebase Crashlytics. The three public overloads all pass through one private method that fills
 * in defaults.
 */
package renbevio.app.com.renbevio.main.services;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ErrorHandler {

    public static final int LOG_ERROR = 1;
    public static final int LOG_DEBUG = 5;


    /**
     * Missing input is replaced first: a null exception or a null localized message becomes a
     * fixed placeholder, and a null srcMessage becomes empty. Levels above LOG_DEBUG skip MLog but
     * still reach logcat and the stack trace.
     */
    private static void catchError(String srcMessage, Exception exc, int logLevel) {
        String message = null;
        if (exc == null) {
            message = " exception is null - ";
        } else {
            message = exc.getLocalizedMessage();
        }

        if (message == null) {
            message = " exception is null - ";
        }

        if(srcMessage == null) {
            srcMessage = "";
        }


        if(logLevel <= LOG_DEBUG) {
            // MLog level: 4 for debug, 1 for error
            int level = MLog.LEVEL_ERROR;
            if(logLevel == LOG_DEBUG){
                level = MLog.LEVEL_DEBUG;
            }
            Log.e("catchError", srcMessage + " " + message);
            MLog.writeLog(level,  srcMessage+ " " + message);
        }

        Log.e("srcMessage", message);
        if (exc != null){
            exc.printStackTrace();
        }
    }

    public static void catchError(String srcMessage, int logLevel){
        catchError(srcMessage, null, logLevel);
    }

    public static void catchError(String srcMessage, Exception exc){
        catchError(srcMessage, exc, LOG_ERROR);
    }

    /**
     * Only this overload also records the exception in Crashlytics.
     */
    public static void catchError(Exception exc){
        catchError("er", exc, LOG_ERROR);
        FirebaseCrashlytics.getInstance().recordException(exc);
    }
}
