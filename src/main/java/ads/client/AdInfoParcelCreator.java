/*
 * Rebuilds an AdInfoParcel from a Parcel in the safe-parcel layout. Fields are read one by one by
 * id until the end offset from the object header, and the object is built only after the loop
 * ends, so field order in the parcel does not matter.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.AdInfoParcel;

/**
 * Reads AdInfoParcel from a safe parcel: fields 1 and 2 int, 3 string, 4 long.
 */
public final class AdInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the absolute position where this object's data ends. The
        // loop stops there, so bytes belonging to an enclosing object are not consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int first = 0;
        int second = 0;
        String text = null;
        long value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            // Unknown ids are skipped by their encoded size, so extra fields do
                            // not break reading. Fields that never appear keep the zero or null
                            // values set above.
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            value = SafeParcelReader.readLong(parcel, header);
                        }
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    second = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                first = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Checks that reading landed exactly on end, which catches a field whose size ran past the
        // object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdInfoParcel(first, second, text, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdInfoParcel[size];
    }
}
