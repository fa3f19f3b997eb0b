/*
 * Rebuilds an AdapterVersionInfo from a safe-parcel Parcel. Ids 1 and 4 are strings, 2 is a
 * boolean and 3 is an int. Fields are read by id until the header's end offset, and the object is
 * constructed once the loop finishes.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdapterVersionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is an absolute data position, not a length, which is why the loop
        // compares it with dataPosition.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        int number = 0;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            // Unrecognised ids are skipped by their encoded size, and absent
                            // fields keep the null, false or 0 values set above.
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            second = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        number = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                }
            } else {
                first = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order 1 to 4 (string, boolean, int, string), not the order the
        // locals are declared in.
        return new AdapterVersionInfo(first, flag, number, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdapterVersionInfo[size];
    }
}
