// Stand-in for the ad SDK's internals: the local receiver of ad clicks.
package ads.client;

public interface AdClickCallback {
    void onAdClicked();
}
