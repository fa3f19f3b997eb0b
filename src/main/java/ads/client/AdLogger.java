/*
 * Fixes a constant log level of zero and looks up a logger once when the class loads.
 */
package ads.client;

import java.util.logging.Logger;

public final class AdLogger {
    public static final int LEVEL;

    static {
        LEVEL = 0;
        Logger.getLogger(AdLogger.class.getName());
    }
}
