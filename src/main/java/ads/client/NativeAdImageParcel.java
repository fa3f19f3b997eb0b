/*
 * Holds a fixed native ad image (drawable, URI, scale, width and height) and serves it both to
 * local callers through getters and to remote callers through binder transactions 1 to 5. The
 * fields are final, so both paths always return the values given to the constructor.
 */
package ads.client;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class NativeAdImageParcel extends BinderStubBase implements NativeAdImage {
    public final Drawable image;
    public final double scale;
    public final Uri uri;
    public final int width;
    public final int height;

    public NativeAdImageParcel(Drawable image, Uri uri, double scale, int width, int height) {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        this.image = image;
        this.uri = uri;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean handleTransaction(int code, Parcel in, Parcel out, int flags) {
        // Codes map to fields: 1 sends the drawable wrapped as IObjectWrapper, 2 the URI, 3 the
        // scale, 4 the width and 5 the height; any other code returns false with nothing written.
        if (code == 1) {
            Object result = this.image;
            IObjectWrapper wrapper = ObjectWrapper.wrap(result);
            // The no-exception header must come before the payload, because the caller reads the
            // status first.
            out.writeNoException();
            ParcelWriter.writeInterface(out, wrapper);
        } else {
            if (code != 2) {
                if (code != 3) {
                    int value;
                    // Width and height share one write path: code 4 picks width and code 5 picks
                    // height, and both go out as a single int.
                    if (code != 4) {
                        if (code != 5) {
                            return false;
                        }
                        value = this.height;
                    } else {
                        value = this.width;
                    }
                    out.writeNoException();
                    out.writeInt(value);
                    return true;
                }
                double s = this.scale;
                out.writeNoException();
                out.writeDouble(s);
                return true;
            }
            Uri uri = this.uri;
            out.writeNoException();
            // Codes 1 and 2 fall through to the shared return true, while codes 3 to 5 return
            // early.
            ParcelWriter.writeParcelable(out, uri);
        }
        return true;
    }

    @Override
    public final IObjectWrapper getImageWrapper() {
        // This wraps the same drawable that transaction 1 sends to remote callers.
        IObjectWrapper wrapper = ObjectWrapper.wrap(this.image);
        return wrapper;
    }

    @Override
    public final int getWidth() {
        int w = this.width;
        return w;
    }

    @Override
    public final int getHeight() {
        int h = this.height;
        return h;
    }

    @Override
    public final Uri getUri() {
        Uri u = this.uri;
        return u;
    }

    @Override
    public final double getScale() {
        double s = this.scale;
        return s;
    }
}
