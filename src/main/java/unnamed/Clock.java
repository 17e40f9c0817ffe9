/*
 * DEFAULT is a single instance created when the class loads, shared by all callers.
 */
package unnamed;

/**
 * The source of time a SignalFlag waits by.
 */
public class Clock {
    public static final Clock DEFAULT = new Clock();
}
