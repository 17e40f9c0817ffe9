package unnamed;

/**
 * An HTTP request that failed; type tells how.
 */
public class HttpRequestException extends java.io.IOException {
    public final RequestSpec request;
    public final int type;

    public HttpRequestException(String message, RequestSpec request, int type) {
        super(message);
        this.request = request;
        this.type = type;
    }
}
