package ads.client;

/**
 * Flags that force the ads code to load either through Dynamite or locally, both off by default.
 */
public final class LoadingFlags {
    public static final FlagValue<Boolean> forceDynamiteLoadingEnabled =
            FlagValue.of("gad:force_dynamite_loading_enabled", false);
    public static final FlagValue<Boolean> forceLocalLoadingEnabled =
            FlagValue.of("gad:force_local_loading_enabled", false);
}
