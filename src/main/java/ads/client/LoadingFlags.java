/*
 * Declares two boolean flags, both false by default, that force loading either through dynamite or
 * locally.
 */
package ads.client;

public final class LoadingFlags {
    public static final FlagBase<Boolean> forceDynamiteLoadingEnabled =
            FlagBase.of("gad:force_dynamite_loading_enabled", false);
    public static final FlagBase<Boolean> forceLocalLoadingEnabled =
            FlagBase.of("gad:force_local_loading_enabled", false);
}
