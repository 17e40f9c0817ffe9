/*
 * Two outcomes: onSuccess with the value or onFailure with the error.
 */
package unnamed;

/**
 * Told of a future's value or error.
 */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
