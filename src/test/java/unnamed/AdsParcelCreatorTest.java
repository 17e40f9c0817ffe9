package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzcct;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsParcelCreatorTest {
    /** Writes a field: its id, its size as an int after it, then its value. */
    private static void field(Parcel parcel, int id, Consumer<Parcel> value) {
        Parcel measure = Parcel.obtain();
        value.accept(measure);
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(measure.dataSize());
        value.accept(parcel);
        measure.recycle();
    }

    @Test
    public void fieldsComeInAnyOrderUnknownOnesAreSkippedAndAbsentOnesKeepDefaults() {
        Parcel parcel = Parcel.obtain();
        field(parcel, 20293, object -> {
            field(object, 4, p -> p.writeInt(7));
            field(object, 9, p -> p.writeString("unknown"));
            field(object, 2, p -> p.writeString("sdk"));
            field(object, 5, p -> p.writeInt(1));
        });
        parcel.setDataPosition(0);
        zzcct info = (zzcct) new AdsParcelCreator().createFromParcel(parcel);
        assertEquals("sdk", info.a);
        assertEquals(0, info.e);
        assertEquals(7, info.f);
        assertTrue(info.g);
        assertFalse(info.h);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
