/*
 * Builds the certificate bytes lazily through the subclass's createCertificateBytes and keeps them
 * only through a weak reference, so they are rebuilt after garbage collection; locking on the
 * instance keeps two threads from building at once.
 */
package app.gms.verify;

import java.lang.ref.WeakReference;

public abstract class CachedCertificate extends GoogleCertificate {
    public final static WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);
    public WeakReference<byte[]> cachedBytes = EMPTY_REF;

    public CachedCertificate(byte[] bytes) {
        super(bytes);
    }

    public abstract byte[] createCertificateBytes();

    @Override
    public final byte[] getCertificateBytes() {
        synchronized (this) {
            byte[] bytes = cachedBytes.get();
            if (null == bytes) {

                bytes = createCertificateBytes();
                cachedBytes = new WeakReference<>(bytes);
            }

            return bytes;
        }
    }
}
