package ads.client;

import loading.AdLoadCallback;

/**
 * Wraps the given AdLoadCallback, unchanged, as an AdLoadCallbackBase.
 */
public final class AdLoadCallbackWrapper extends AdLoadCallbackBase {
    public final AdLoadCallback loadCallback;

    public AdLoadCallbackWrapper(AdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
