package unnamed;

/**
 * The status a ResultListener is told of.
 */
public class ResultStatus {
}
