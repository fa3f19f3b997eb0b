/*
 * Checks the safe-parcel creators by writing an object with SafeParcelWriter, rewinding, and
 * reading it back. Each block opens a header, writes numbered fields, and closes the header so the
 * object's length is recorded. It then compares the fields the creator filled in. The blocks also
 * cover unknown field ids, missing fields and fields written out of id order.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.AdInfoParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelCreatorsTest {
    @Test
    public void creatorsReadBackWhatWasWritten() {
        // AdInfoParcelCreator: ints 1 and 2, string 3, long 4; an unknown field is skipped.
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns where the header starts; finishObjectHeader needs that
        // position to fill in the object's length once the fields are written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 7);
        // Field 99 has no meaning to this creator and sits between known fields. Reading fields 2
        // to 4 correctly therefore shows it was skipped by its length.
        SafeParcelWriter.writeInt(parcel, 99, 12345);
        SafeParcelWriter.writeInt(parcel, 2, -3);
        SafeParcelWriter.writeString(parcel, 3, "info", false);
        // 1L << 40 is 1099511627776, beyond the int range, so the check covers all eight bytes of
        // the long.
        SafeParcelWriter.writeLong(parcel, 4, 1L << 40);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // Rewinds so the creator reads from the header onward.
        parcel.setDataPosition(0);
        AdInfoParcel info = (AdInfoParcel) new AdInfoParcelCreator().createFromParcel(parcel);
        assertEquals(7, info.first);
        assertEquals(-3, info.second);
        assertEquals("info", info.text);
        assertEquals(1L << 40, info.value);
        // The read position ending at the data size shows the creator consumed the whole object
        // and no more.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();

        // Absent fields keep their zero values.
        parcel = Parcel.obtain();
        start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 4, 5L);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        info = (AdInfoParcel) new AdInfoParcelCreator().createFromParcel(parcel);
        assertEquals(0, info.first);
        assertNull(info.text);
        assertEquals(5L, info.value);
        parcel.recycle();

        // AdapterVersionInfoCreator: string 1, boolean 2, int 3, string 4.
        parcel = Parcel.obtain();
        start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "adapter", false);
        SafeParcelWriter.writeBoolean(parcel, 2, true);
        SafeParcelWriter.writeInt(parcel, 3, 42);
        SafeParcelWriter.writeString(parcel, 4, "ready", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        AdapterVersionInfo version = (AdapterVersionInfo) new AdapterVersionInfoCreator().createFromParcel(parcel);
        assertEquals("adapter", version.name);
        assertTrue(version.ready);
        assertEquals(42, version.version);
        assertEquals("ready", version.description);
        parcel.recycle();

        // StringBundleCreator: name 1, bundle 2.
        Bundle extras = new Bundle();
        extras.putString("key", "value");
        extras.putInt("count", 3);
        parcel = Parcel.obtain();
        start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 2, extras, false);
        // Fields are written in the order 2, 7, 1, so the creator must match fields by id rather
        // than by position, and must skip id 7.
        SafeParcelWriter.writeString(parcel, 7, "skipped", false);
        SafeParcelWriter.writeString(parcel, 1, "config", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        AdapterConfigItem item = (AdapterConfigItem) new StringBundleCreator().createFromParcel(parcel);
        assertEquals("config", item.name);
        assertEquals("value", item.bundle.getString("key"));
        assertEquals(3, item.bundle.getInt("count"));
        parcel.recycle();

        // IntPairParcel: its own writeToParcel, read back through its CREATOR.
        parcel = Parcel.obtain();
        new IntPairParcel(4, -9).writeToParcel(parcel, 0);
        // Kept to check that reading back stops exactly where writing ended.
        int written = parcel.dataPosition();
        parcel.setDataPosition(0);
        IntPairParcel pair = IntPairParcel.CREATOR.createFromParcel(parcel);
        assertEquals(4, pair.first);
        assertEquals(-9, pair.second);
        assertEquals(written, parcel.dataPosition());
        parcel.recycle();
    }
}
