/*
 * Declares a boolean flag, false by default, keyed for enabling adshield instrumentation.
 */
package ads.client;

public final class AdShieldFlags {
    public static final FlagBase<Boolean> adShieldInstrumentationEnabled = FlagBase.of("gads:adshield:enable_adshield_instrumentation", false);
}
