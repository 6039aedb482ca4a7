/*
 * Carries the parsed wait before the next upload, in milliseconds; only the model package
 * constructs it.
 */
package model;

public final class LogResponseValue extends LogResponse {
    public final long nextRequestWaitMillis;

    LogResponseValue(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
