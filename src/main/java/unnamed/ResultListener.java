package unnamed;

import androidx.annotation.RecentlyNonNull;

public interface ResultListener {
    /**
     * The status passed in is marked non-null, so implementations need not check it.
     */
    void onResult(@RecentlyNonNull ResultStatus status);
}
