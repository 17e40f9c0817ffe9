/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements InstanceFactory<Context> {
    private final Context context;

    public ContextFactory(Context context) {
        this.context = context;
    }

    public Context context() {
        return context;
    }

    @Override
    public Context get() {
        return context;
    }
}
