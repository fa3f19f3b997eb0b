// Stand-in for Play services' internals: the notifier of a patched pack.
package assetdelivery;

public final class PatchNotifier {
    public final ServiceClient service;

    public PatchNotifier(ServiceClient service) {
        this.service = service;
    }
}
