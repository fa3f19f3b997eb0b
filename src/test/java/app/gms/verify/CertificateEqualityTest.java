/*
 * Checks how CachedCertificate compares and caches. Equality needs both the same hash and the same
 * bytes, construction rejects byte arrays of the wrong length, and the bytes come from
 * createCertificateBytes only once. TestCertificate counts builds and returns a copy each time, so
 * a cache hit shows as the same array and a count of one.
 */
package app.gms.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CertificateEqualityTest {
    static final class TestCertificate extends CachedCertificate {
        final byte[] bytes;
        /**
         * Number of createCertificateBytes calls.
         */
        int builds;

        TestCertificate(byte[] bytes) {
            super(bytes);
            this.bytes = bytes;
        }

        @Override
        public byte[] createCertificateBytes() {
            builds++;
            // Returns a new copy on every build, so assertSame below passes only if the second
            // call was served from the cache.
            return bytes.clone();
        }
    }

    @Test
    public void certificatesAreEqualByHashAndBytes() {
        byte[] bytes = GoogleCertificate.stringToBytes("abcdefghijklmnopqrstuvwxy");
        TestCertificate first = new TestCertificate(bytes);
        TestCertificate same = new TestCertificate(bytes.clone());
        assertTrue(first.equals(same));
        assertTrue(same.equals(first));
        assertEquals(first.hashCode(), same.hashCode());

        // Same hash, different bytes: equal hashes are not enough.
        byte[] collision = bytes.clone();
        // In a base-31 polynomial hash each byte weighs 31 times the next, so +1 on byte 0 and -31
        // on byte 1 cancel out. The next assertion checks that the hash here keeps that property.
        collision[0] += 1;
        collision[1] -= 31;
        TestCertificate colliding = new TestCertificate(collision);
        assertEquals(first.hashCode(), colliding.hashCode());
        assertFalse(first.equals(colliding));

        TestCertificate other = new TestCertificate(GoogleCertificate.stringToBytes("zyxwvutsrqponmlkjihgfedcb"));
        assertNotEquals(first.hashCode(), other.hashCode());
        assertFalse(first.equals(other));
        assertFalse(first.equals("abcdefghijklmnopqrstuvwxy"));

        // Only 25-byte certificates are accepted.
        assertThrows(IllegalArgumentException.class, () -> new TestCertificate(new byte[24]));

        // The bytes are built once and then served from the cache while they are still held.
        TestCertificate cached = new TestCertificate(bytes);
        byte[] built = cached.getCertificateBytes();
        assertSame(built, cached.getCertificateBytes());
        assertEquals(1, cached.builds);
    }
}
