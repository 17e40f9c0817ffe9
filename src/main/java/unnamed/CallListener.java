/*
 * Each callback receives the call it reports on, so one listener can serve several calls.
 */
package unnamed;

/**
 * Told of a call's response or failure.
 */
public interface CallListener {
    void onResponse(ExecutorCall call, Response<?> response);

    void onFailure(ExecutorCall call, Throwable error);
}
