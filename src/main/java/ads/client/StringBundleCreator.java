/*
 * Parcelable creator that rebuilds an AdapterConfigItem from a SafeParcel-encoded name string and
 * Bundle.
 */
package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        String name = null;
        // validateObjectHeader returns the end offset, and the loop reads field headers until the
        // data position reaches it.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which select the field; unknown ids
            // are skipped so later fields still line up.
            switch ((char)header) {
                case 2: {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    continue;
                }
                case 1: {
                    name = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields absent from the parcel stay null, so a parcel with only field 1 gives an item
        // with a name and a null bundle.
        return new AdapterConfigItem(name, bundle);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new AdapterConfigItem[n];
    }
}
