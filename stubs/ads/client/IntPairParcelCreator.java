// Stand-in for the ad SDK's internals: the creator of IntPairParcel.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads IntPairParcel from a safe parcel: fields 1 and 2 int; unknown fields are skipped.
 */
public final class IntPairParcelCreator implements Parcelable.Creator<IntPairParcel> {
    @Override
    public IntPairParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int first = 0;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntPairParcel(first, second);
    }

    @Override
    public IntPairParcel[] newArray(int size) {
        return new IntPairParcel[size];
    }
}
