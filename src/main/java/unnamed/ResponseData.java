/*
 * Holds one HTTP response in final fields set once by the constructor: the status code, the
 * headers, a retry count and the body stream.
 */
package unnamed;

import java.io.InputStream;
import java.util.List;

public final class ResponseData {

    /**
     * The body stream is stored as given, and reading it is left to whoever holds this object.
     */
    public final InputStream body;

    public final int code;

    public final List<HttpHeader> headers;

    public final int retryCount;

    public ResponseData(int code, List<HttpHeader> headers, int retryCount, InputStream body) {
        this.code = code;
        this.headers = headers;
        this.retryCount = retryCount;
        this.body = body;
    }
}
