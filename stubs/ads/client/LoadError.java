// Stand-in for the ad SDK's internals: the error of a failed ad load.
package ads.client;

public final class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
