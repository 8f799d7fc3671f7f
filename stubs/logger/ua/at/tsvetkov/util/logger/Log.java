// Stand-in for the unserved ua.at.tsvetkov.util.logger library: Log.d/Log.e written to android.util.Log.
package ua.at.tsvetkov.util.logger;

/**
 * Writes debug and error lines to android.util.Log. A one-argument call is tagged with the
 * calling class's simple name.
 */
public final class Log {

    private Log() {
    }

    public static void d(String message) {
        android.util.Log.d(callerTag(), String.valueOf(message));
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }

    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // stack[0] is callerTag, stack[1] is d(String), stack[2] is the caller.
        if (stack.length > 2) {
            String className = stack[2].getClassName();
            return className.substring(className.lastIndexOf('.') + 1);
        }
        return "Log";
    }
}
