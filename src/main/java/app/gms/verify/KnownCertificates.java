package app.gms.verify;

public final class KnownCertificates {
    /**
     * Order is a then b; callers that index this array rely on it.
     */
    public final static GoogleCertificate[] KNOWN_CERTIFICATES = new GoogleCertificate[]{
            com.google.android.gms.common.b_2.a,
            com.google.android.gms.common.b_2.b};
}
