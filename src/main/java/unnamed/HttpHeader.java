package unnamed;

/**
 * One header of a response.
 */
public final class HttpHeader {
}
