/*
 * Stand-in for Google Mobile Ads, which is not served here (see unnamed.AdStandIn): the service
 * side of the client API. It makes no ad managers or overlays, so each of these answers null.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.zzazx;

import unnamed.AdManagerInterface;
import unnamed.AdOverlayInterface;
import unnamed.AdapterSource;
import unnamed.ClientApiStub;
import unnamed.DynamicObject;

public class ClientApi extends ClientApiStub {
    public AdManagerInterface W2(DynamicObject context, zzazx adSize, String adUnitId, AdapterSource adapters, int version) {
        return null;
    }

    public AdManagerInterface V3(DynamicObject context, zzazx adSize, String adUnitId, AdapterSource adapters, int version) {
        return null;
    }

    public AdOverlayInterface L(DynamicObject activity) {
        return null;
    }

    public AdManagerInterface U2(DynamicObject context, zzazx adSize, String adUnitId, int version) {
        return null;
    }

    public AdManagerInterface q3(DynamicObject context, zzazx adSize, String adUnitId, AdapterSource adapters, int version) {
        return null;
    }
}
