// Stand-in for the ad SDK's internals: an ad event sent over binder, carrying a code and a message.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class BannerAdEvent implements Parcelable {
    public static final Parcelable.Creator<BannerAdEvent> CREATOR = new Parcelable.Creator<BannerAdEvent>() {
        @Override
        public BannerAdEvent createFromParcel(Parcel parcel) {
            return new BannerAdEvent(parcel.readInt(), parcel.readString());
        }

        @Override
        public BannerAdEvent[] newArray(int size) {
            return new BannerAdEvent[size];
        }
    };
    public final int code;
    public final String message;

    public BannerAdEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public LoadError toLoadError() {
        return new LoadError(code, message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
        parcel.writeString(message);
    }
}
