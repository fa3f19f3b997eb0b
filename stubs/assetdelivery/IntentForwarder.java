// Stand-in for Play services' internals: the forwarder of an intent to its receiver.
package assetdelivery;

import android.content.Context;

public final class IntentForwarder {
    public final IntentListener receiver;
    public final Context context;

    public IntentForwarder(IntentListener receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }
}
