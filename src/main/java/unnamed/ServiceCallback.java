/*
 * One callback that takes a service call's result object.
 */
package unnamed;

/**
 * Told of the result of a service call; null when the call failed.
 */
public interface ServiceCallback {
    void onResult(Object result);
}
