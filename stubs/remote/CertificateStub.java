// Stand-in for Play services' internals: the local binder stub of a signing certificate.
package remote;

import ads.client.BinderStubBase;

public abstract class CertificateStub extends BinderStubBase implements CertificateData {
    public CertificateStub() {
        super("remote.CertificateData");
    }
}
