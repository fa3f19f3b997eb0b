// Stand-in for Play services' internals: the known signing certificates. The real certificates
// are not carried here; a and b are two distinct placeholders, so no package matches them.
package com.google.android.gms.common;

import app.gms.verify.CachedCertificate;
import app.gms.verify.GoogleCertificate;

public final class b_2 {
    public static final GoogleCertificate a = new Placeholder("not a real certificate: a");
    public static final GoogleCertificate b = new Placeholder("not a real certificate: b");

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
