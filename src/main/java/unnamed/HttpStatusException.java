/*
 * Carries an HTTP status code and the response headers as an exception.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Http request status exception.
 */
public final class HttpStatusException extends HttpRequestException {

  public final Map<String, List<String>> headers;

  public final int statusCode;

  public HttpStatusException(int statusCode, String message, Map<String, List<String>> headers, RequestSpec request, byte[] body) {
    // A status of 404 gives the message "Response code: 404".
    super("Response code: " + statusCode, request, 1);
    this.statusCode = statusCode;
    this.headers = headers;
  }
}
