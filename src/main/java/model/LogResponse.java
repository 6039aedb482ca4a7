package model;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

/**
 * The collection server's answer to an upload.
 */
public abstract class LogResponse {
    /**
     * Reads the answer's JSON object. nextRequestWaitMillis may be a number or a numeric string;
     * without it the wait is 0. Other names are skipped.
     */
    public static LogResponse fromJson(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        long nextRequestWaitMillis = 0L;
        // A body that is not an object throws IllegalStateException.
        json.beginObject();
        while (json.hasNext()) {
            // A repeated name keeps the last value.
            if (json.nextName().equals("nextRequestWaitMillis")) {
                // "1.5", or a value outside the long range, throws NumberFormatException.
                nextRequestWaitMillis = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        return new LogResponseValue(nextRequestWaitMillis);
    }
}
