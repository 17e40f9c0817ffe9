/*
 * One static field acts as process-wide state, so every reader sees the last value written, or
 * null before any.
 */
package unnamed;

/** Folders the video maker works in; ps_EditorActivity sets and creates framesDir before use. */
public class AppPaths {
    public static String framesDir;
}
