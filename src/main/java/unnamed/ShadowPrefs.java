package unnamed;

import retrofit2.Retrofit;

/** Shared helpers and state of the app's screens. */
public final class ShadowPrefs {
    /** The more-apps service, built once by ThankyouActivity. */
    public static Retrofit serviceFactory;

    private ShadowPrefs() {
    }
}
