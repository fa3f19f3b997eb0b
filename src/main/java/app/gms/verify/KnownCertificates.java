package app.gms.verify;

public final class KnownCertificates {
    /**
     * Order is first then second; callers that index this array rely on it.
     */
    public final static GoogleCertificate[] KNOWN_CERTIFICATES = new GoogleCertificate[]{
            com.google.android.gms.common.GoogleCertificates.first,
            com.google.android.gms.common.GoogleCertificates.second};
}
