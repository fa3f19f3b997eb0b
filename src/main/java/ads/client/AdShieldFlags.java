package ads.client;

/**
 * Flag for AdShield instrumentation, off by default.
 */
public final class AdShieldFlags {
    public static final FlagValue<Boolean> adShieldInstrumentationEnabled = FlagValue.of("gads:adshield:enable_adshield_instrumentation", false);
}
