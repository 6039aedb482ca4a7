package model;

import java.util.List;

/**
 * The log requests (crash reports) of one upload, each a map, list or plain value.
 */
public final class BatchedLogRequest {
    public final List<?> logRequests;

    /**
     * Keeps the given list itself; the encoder writes what it holds at that time.
     */
    public BatchedLogRequest(List<?> logRequests) {
        this.logRequests = logRequests;
    }
}
