/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcct;

public final class ClientInfoFactory implements InstanceFactory<zzcct> {
    private final zzcct clientInfo;

    public ClientInfoFactory(zzcct clientInfo) {
        this.clientInfo = clientInfo;
    }

    public zzcct clientInfo() {
        return clientInfo;
    }

    @Override
    public zzcct get() {
        return clientInfo;
    }
}
