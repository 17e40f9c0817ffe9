/*
 * Static and shared by every reader; 5 seconds per photo gives 100 frames.
 */
package unnamed;

/**
 * Choices made on the arrange screen for the editor: frames per photo (seconds per photo times 20
 * frames a second).
 */
public class EditorSettings {
    public static int frameCount;
}
