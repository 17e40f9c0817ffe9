package unnamed;

/**
 * The request an HTTP error belongs to.
 */
public class RequestSpec {
}
