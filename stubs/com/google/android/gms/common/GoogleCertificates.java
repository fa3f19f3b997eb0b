// Stand-in for Play services' internals: the known signing certificates. The real certificates
// are not carried here; first and second are two distinct placeholders, so no package matches them.
package com.google.android.gms.common;

import app.gms.verify.CachedCertificate;
import app.gms.verify.GoogleCertificate;

public final class GoogleCertificates {
    public static final GoogleCertificate first = new Placeholder("not a real certificate: first");
    public static final GoogleCertificate second = new Placeholder("not a real certificate: second");

    private static final class Placeholder extends CachedCertificate {
        private final byte[] bytes;

        Placeholder(String text) {
            this(GoogleCertificate.stringToBytes(text));
        }

        private Placeholder(byte[] bytes) {
            super(bytes);
            this.bytes = bytes;
        }

        @Override
        public byte[] createCertificateBytes() {
            return bytes.clone();
        }
    }
}
