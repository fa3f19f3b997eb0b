/*
 * Request callback that keeps an AdEventListener and does nothing when onStatus reports a status.
 */
package ads.client;

import adevents.AdEventListener;

public final class NoOpAdCallback extends AdRequestStub {
    public final AdEventListener listener;

    public NoOpAdCallback(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onStatus(int status) {
    }
}
