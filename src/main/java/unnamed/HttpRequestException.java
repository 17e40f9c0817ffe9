/*
 * Subclasses IOException, so code catching IOException also catches it.
 */
package unnamed;

/**
 * An HTTP request that failed.
 */
public class HttpRequestException extends java.io.IOException {
    public HttpRequestException(String message, RequestSpec request, int type) {
        super(message);
    }
}
