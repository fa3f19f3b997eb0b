/*
 * Handler bound to a given Looper; dispatchMessage only calls the superclass and is final, so
 * subclasses cannot change how messages are dispatched.
 */
package ads.client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends Handler {

    public MessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
    }
}
