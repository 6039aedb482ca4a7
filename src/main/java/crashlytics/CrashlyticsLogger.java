/*
 * Writes debug and warning messages to Android's log under one fixed tag; the private constructor
 * leaves LOGGER as the only instance.
 */
package crashlytics;

import android.util.Log;

/**
 * Crashlytics' log, under the tag FirebaseCrashlytics.
 */
public final class CrashlyticsLogger {
    public static final CrashlyticsLogger LOGGER = new CrashlyticsLogger();
    private static final String TAG = "FirebaseCrashlytics";

    private CrashlyticsLogger() {
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void warn(String message) {
        Log.w(TAG, message);
    }
}
