/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.content.Context;

/** Turns an AdRequest into what a loader sends; here the request itself. */
public class RequestParcelFactory {
    public static final RequestParcelFactory INSTANCE = new RequestParcelFactory();

    public AdRequest toParcel(Context context, AdRequest request) {
        return request;
    }
}
