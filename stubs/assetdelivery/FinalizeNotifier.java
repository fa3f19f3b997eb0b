// Stand-in for Play services' internals: the notifier of a finalized pack.
package assetdelivery;

public final class FinalizeNotifier {
    public final ServiceClient service;

    public FinalizeNotifier(ServiceClient service) {
        this.service = service;
    }
}
