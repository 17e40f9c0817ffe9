/*
 * Parcelable creator that reads two optional strings, fields 1 and 2, from a parcel object and
 * builds a zzazk from them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzazk;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header hold the field id. Unknown ids are skipped, and a
            // field that is absent stays null.
            switch ((char) readInt) {
                case 1:
                    first = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    second = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end position.
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzazk(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzazk[i];
    }
}
