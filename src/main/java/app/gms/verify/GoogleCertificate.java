/*
 * Certificate handle that compares by content. The constructor keeps only the array hash of a
 * 25-byte input, and the bytes themselves come from the subclass's getCertificateBytes, which
 * getRemoteCertificate wraps for remote callers. equals compares hashes first and fetches the
 * other side's bytes only when the hashes match.
 */
package app.gms.verify;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import remote.CertificateData;
import remote.CertificateStub;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public abstract class GoogleCertificate extends CertificateStub {
    public final int hash;

    /**
     * Any input that is not exactly 25 bytes long is rejected. The array is not stored, so
     * getCertificateBytes must yield content with the same hash for equals and hashCode to agree.
     */
    public GoogleCertificate(byte[] bytes) {
        if (bytes.length != 25) throw new IllegalArgumentException();
        hash = Arrays.hashCode(bytes);
    }

    /**
     * ISO-8859-1 maps each char from 0 to 255 to one byte, so 25 such chars give 25 bytes. Every
     * Java platform must support this charset, so the catch is not expected to run.
     */
    public static byte[] stringToBytes(String value) {
        try {
            return value.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final IObjectWrapper getRemoteCertificate() {
        byte[] bytes = getCertificateBytes();
        return ObjectWrapper.wrap(bytes);
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final boolean equals(Object o) {
        if (null != o && o instanceof CertificateData) {
            try {
                CertificateData other = (CertificateData) o;
                if (other.getHash() != this.hash) {
                    return false;
                } else {
                    IObjectWrapper otherCertificate = other.getRemoteCertificate();
                    if (otherCertificate == null) return false;

                    byte[] providedCertificateBytes = (byte[]) ObjectWrapper.unwrap(otherCertificate);
                    return Arrays.equals(this.getCertificateBytes(), providedCertificateBytes);
                }
            } catch (RemoteException e) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
