/*
 * Abstract request-callback binder stub, built with a null descriptor and a zero constant.
 */
package ads.client;

public abstract class AdRequestStub extends BinderStubBase implements AdRequestCallback {
    public static final int TRANSACTION_NONE;

    protected AdRequestStub() {
        super(null);
    }

    static {
        TRANSACTION_NONE = 0;
    }
}
