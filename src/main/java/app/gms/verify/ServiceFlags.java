/*
 * Holds one process-wide AtomicBoolean, false until some code sets it.
 */
package app.gms.verify;

import java.util.concurrent.atomic.AtomicBoolean;

public class ServiceFlags {
    public final static AtomicBoolean enabled = new AtomicBoolean();
}
