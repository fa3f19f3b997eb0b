/*
 * Keeps the given AdOptions as a final delegate inside an AdOptionsBase subtype.
 */
package ads.client;

import options.AdOptions;

public final class AdOptionsHolder extends AdOptionsBase {
    public final AdOptions delegate;

    public AdOptionsHolder(AdOptions delegate) {
        this.delegate = delegate;
    }
}
