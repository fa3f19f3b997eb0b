// Stand-in for the ad SDK's internals: the session's request settings.
package ads.client;

public final class AdRequestParams {
    public final int kind;
    public final int sdkVersion;
    public final boolean first;
    public final boolean second;
    public final boolean third;

    public AdRequestParams(int kind, int sdkVersion, boolean first, boolean second, boolean third) {
        this.kind = kind;
        this.sdkVersion = sdkVersion;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
