/*
 * Callback interface whose single method receives a ResultStatus, which is annotated as non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultListener {
    void onResult(@NonNull ResultStatus status);
}
