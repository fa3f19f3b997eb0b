package app.ui;

/**
 * Callback for ad setup; it only logs the result.
 */
public final class AdInitListener2 implements u1.c_2 {
    public static final AdInitListener2 INSTANCE = new AdInitListener2();

    @Override
    public final void a(u1.b_2 status) {
        System.out.println("Ad initialized");
    }
}
