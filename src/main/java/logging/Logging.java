/*
 * Writes the transport's debug, info and error messages to the Android log under the caller's tag.
 */
package logging;

import android.util.Log;

/**
 * The transport's log, through android.util.Log.
 */
public final class Logging {
    private Logging() {
    }

    /**
     * Formats with exactly one argument: debug(tag, "Sent %d", 3) logs "Sent 3", and a format that
     * needs more arguments throws.
     */
    public static void debug(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
