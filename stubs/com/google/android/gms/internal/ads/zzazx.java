/*
 * Stand-in for Google Mobile Ads, which is not served here (see unnamed.AdStandIn).
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** The ad size of an app open ad. */
public class zzazx implements Parcelable {
    public static final Parcelable.Creator<zzazx> CREATOR = new Parcelable.Creator<zzazx>() {
        @Override
        public zzazx createFromParcel(Parcel parcel) {
            return new zzazx();
        }

        @Override
        public zzazx[] newArray(int size) {
            return new zzazx[size];
        }
    };

    public static zzazx d() {
        return new zzazx();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
