/*
 * Serialises a BatchedLogRequest to a Writer owned by the caller, as one JSON object whose single
 * name, logRequest, holds the request list. encode opens that object and hands the list to write.
 * write recurses through nested maps and iterables and picks a JsonWriter call by each value's
 * type.
 */
package json;

import android.util.JsonWriter;

import encoders.DataEncoder;
import encoders.EncodingException;

import model.BatchedLogRequest;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Writes a batched log request as JSON: maps as objects, iterables as arrays, text, numbers,
 * booleans and null. Any other value throws EncodingException.
 */
public final class JsonEncoder implements DataEncoder {
    public void encode(BatchedLogRequest request, Writer writer) throws IOException {
        JsonWriter json = new JsonWriter(writer);
        // For logRequests [{id=1}] the output is {"logRequest":[{"id":1}]}; a null list gives
        // {"logRequest":null}.
        json.beginObject().name("logRequest");
        write(json, request.logRequests);
        json.endObject();
        // Flushed, not closed: the writer's stream belongs to the caller.
        json.flush();
    }

    private static void write(JsonWriter json, Object value) throws IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof Map) {
            json.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf, so a null key becomes the name "null" and any
                // other key its toString.
                json.name(String.valueOf(entry.getKey()));
                write(json, entry.getValue());
            }
            json.endObject();
        } else if (value instanceof Iterable) {
            json.beginArray();
            for (Object item : (Iterable<?>) value) {
                write(json, item);
            }
            json.endArray();
        } else if (value instanceof CharSequence) {
            json.value(value.toString());
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof Number) {
            // JsonWriter rejects NaN and infinite numbers unless it is lenient.
            json.value((Number) value);
        } else {
            // Reached for any other type, such as a Date or a Java array, and the exception stops
            // encoding partway through.
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getName());
        }
    }
}
