package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntPairParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntPairParcel> CREATOR = new IntPairParcelCreator();
    public final int first;
    public final int second;

    public IntPairParcel(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The fields go out in a fixed order, first then second, each preceded by its own header
        // int. finishObjectHeader must get the position that beginObjectHeader returned.
        int f = SafeParcelWriter.beginObjectHeader(parcel);
        int i2 = this.first;
        parcel.writeInt(262145);
        parcel.writeInt(i2);
        int i3 = this.second;
        parcel.writeInt(262146);
        parcel.writeInt(i3);
        SafeParcelWriter.finishObjectHeader(parcel, f);
    }
}
