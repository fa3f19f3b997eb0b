// Stand-in for the ad SDK's internals: a task success listener that passes the result to an ad listener.
package handlers;

import ads.client.AdCallbackListener;
import ads.client.RemoteCallRunnable;
import model.AdPayload;
import tasks.SuccessListener;

public final class CallbackHolder implements SuccessListener {
    public final AdCallbackListener listener;

    public CallbackHolder(AdCallbackListener listener) {
        this.listener = listener;
    }

    /**
     * Hands the task's result, an AdPayload, to the listener.
     */
    public void deliver(Object result) {
        new RemoteCallRunnable(this, (AdPayload) result, 0).run();
    }
}
