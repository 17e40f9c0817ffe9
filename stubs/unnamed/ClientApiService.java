/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.IInterface;

/** The service side of the client API as a binder interface; ClientApiStub takes its calls. */
public interface ClientApiService extends IInterface {
}
