/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.content.Context;

public class ServiceImpl {
    public ServiceImpl(Context context, ServiceSettings settings, ServiceRegistry registry, ServiceStore store, ServiceReporter reporter) {
    }
}
