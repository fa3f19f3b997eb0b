/*
 * Checks binder transactions end to end within one process: a proxy writes a call into a Parcel
 * and the matching local stub reads it. BannerReceiver stands in for the remote callback and
 * records each code it gets. CallerProxy drives the app's own stubs by raw transaction code, so
 * both directions of the proxy and stub pair are covered.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BinderCallTest {
    /** Receives banner events the way a remote IBannerCallback would. */
    static final class BannerReceiver extends BinderStubBase {
        final List<Integer> codes = new ArrayList<>();
        BannerAdEvent event;

        BannerReceiver() {
            super("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
        }

        @Override
        protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
            // Keeps every code, so a second, unexpected transaction would show up as an extra
            // entry in the list.
            codes.add(code);
            event = ParcelWriter.readParcelable(data, BannerAdEvent.CREATOR);
            // Writes the no-exception header that the calling proxy expects to read back from the
            // reply.
            reply.writeNoException();
            return true;
        }
    }

    /** Calls IAdClickListener and INativeAdImage the way a remote client would. */
    static final class CallerProxy extends BinderProxyBase {
        CallerProxy(IBinder binder, String descriptor) {
            super(binder, descriptor, 0);
        }

        void call(int code) {
            transact(code, obtainParcel());
        }

        Parcel callForReply(int code) {
            // transactForResult hands back the reply Parcel, which the caller reads and then
            // recycles.
            return transactForResult(code, obtainParcel());
        }
    }

    @Test
    public void proxyCallsReachLocalStubs() {
        // BannerCallbackProxy writes the event and sends code 3.
        BannerReceiver receiver = new BannerReceiver();
        new BannerCallbackProxy(receiver).notifyBannerEvent(new BannerAdEvent(3, "No fill"));
        assertEquals(List.of(3), receiver.codes);
        assertNotNull(receiver.event);
        assertEquals(3, receiver.event.code);
        assertEquals("No fill", receiver.event.message);

        // AdClickListenerStub turns code 1 into one click on its callback.
        int[] clicks = new int[1];
        // The counter is a one-element array so the lambda can change it.
        AdClickListenerStub clickStub = new AdClickListenerStub(() -> clicks[0]++);
        CallerProxy clickProxy = new CallerProxy(clickStub, "com.google.android.gms.ads.internal.client.IAdClickListener");
        clickProxy.call(1);
        assertEquals(1, clicks[0]);

        // NativeAdImageParcel answers codes 2 to 5 with its uri, scale, width and height (4 and 5 on one branch).
        Uri uri = Uri.parse("https://example.com/icon.png");
        NativeAdImageParcel image = new NativeAdImageParcel(null, uri, 1.5, 64, 32);
        CallerProxy imageProxy = new CallerProxy(image, "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        // Each reply is read once and recycled before the next call is made.
        Parcel reply = imageProxy.callForReply(2);
        assertEquals(uri, ParcelWriter.readParcelable(reply, Uri.CREATOR));
        reply.recycle();
        reply = imageProxy.callForReply(3);
        assertEquals(1.5, reply.readDouble(), 0);
        reply.recycle();
        reply = imageProxy.callForReply(4);
        assertEquals(64, reply.readInt());
        reply.recycle();
    }
}
