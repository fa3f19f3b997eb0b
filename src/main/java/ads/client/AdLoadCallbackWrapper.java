package ads.client;

import loading.AdLoadCallback;

/**
 * Wraps the given AdLoadCallback, unchanged, as an AdLoadCallbackStub.
 */
public final class AdLoadCallbackWrapper extends AdLoadCallbackStub {
    public final AdLoadCallback loadCallback;

    public AdLoadCallbackWrapper(AdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
