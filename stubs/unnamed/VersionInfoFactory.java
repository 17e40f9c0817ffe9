/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcct;

public final class VersionInfoFactory implements InstanceFactory<zzcct> {
    private final zzcct versionInfo;

    public VersionInfoFactory(zzcct versionInfo) {
        this.versionInfo = versionInfo;
    }

    public zzcct provideValue() {
        return versionInfo;
    }

    @Override
    public zzcct get() {
        return provideValue();
    }
}
