/*
 * Rebuilds a zzcct from a parcel laid out as a sized object of tagged fields. readObjectHeader
 * gives the end position, each field with an id from 2 to 6 is read by that id until the end is
 * reached, and ensureAtEnd checks the final position before the object is built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzcct;

public final class AdsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields absent from the parcel keep these defaults: false, zero or null.
        boolean secondFlag = false;
        int end = ParcelReader.readObjectHeader(parcel);
        int firstNumber = 0;
        int secondNumber = 0;
        boolean firstFlag = false;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 2:
                    text = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    firstNumber = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    secondNumber = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Any other id goes to skipUnknownField so the fields after it are still
                    // reached.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzcct(text, firstNumber, secondNumber, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array form that Parcelable.Creator requires; its slots start null.
        return new zzcct[size];
    }
}
