package unnamed;

import retrofit2.Retrofit;

/** Shared helpers and state of the app's screens. */
public final class ShadowPrefs {
    /** The more-apps service, built once by ThankyouActivity. */
    public static Retrofit serviceFactory;
    /** Shortest track the music list offers, in seconds: the length of the video being made. */
    public static int minAudioSeconds;
    /** Where the music cut ends at first, in seconds: the length of the video being made. */
    public static int cutDuration;

    private ShadowPrefs() {
    }
}
