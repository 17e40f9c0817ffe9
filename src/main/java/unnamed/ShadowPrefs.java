package unnamed;

/** Values shared between screens. */
public class ShadowPrefs {
    /** Shortest track the music list offers, in seconds: the length of the video being made. */
    public static int minAudioSeconds;
    /** Where the music cut ends at first, in seconds: the length of the video being made. */
    public static int cutDuration;
}
