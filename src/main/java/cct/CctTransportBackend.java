package cct;

import encoders.DataEncoder;
import model.BatchedLogRequest;

import java.net.URL;

/**
 * Uploads batched log requests (crash reports) to a collection server. The upload itself is
 * MultiCallbackHandler's action 2, applied to an HttpRequest.
 */
public final class CctTransportBackend {
    /**
     * Both fields are final, and the backend holds no other state.
     */
    public final DataEncoder dataEncoder;
    // In milliseconds.
    public final int readTimeout;

    public CctTransportBackend(DataEncoder dataEncoder, int readTimeout) {
        this.dataEncoder = dataEncoder;
        this.readTimeout = readTimeout;
    }

    /**
     * The fields are set once. The request body is kept by reference, not copied.
     */
    public static final class HttpRequest {
        public final URL url;
        public final BatchedLogRequest requestBody;
        // Null sends no key.
        public final String apiKey;

        public HttpRequest(URL url, BatchedLogRequest requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    public static final class HttpResponse {
        /**
         * The HTTP status code of the answer.
         */
        public final int code;
        // Where a redirect points; null for any other answer.
        public final URL redirect;
        // How long the server asks to wait before the next upload.
        public final long nextRequestWaitMillis;

        public HttpResponse(int code, URL redirect, long nextRequestWaitMillis) {
            this.code = code;
            this.redirect = redirect;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }
}
