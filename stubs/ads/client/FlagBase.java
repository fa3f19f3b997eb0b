// Stand-in for the ad SDK's internals: the base of its flags.
package ads.client;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * A flag named by key, with the value it takes when no source sets it. Subclasses read the value
 * from a Bundle (under the ads flag prefix), from JSON or from SharedPreferences.
 */
public abstract class FlagBase<T> {
    public final int source;
    public final String key;
    public final T defaultValue;

    public FlagBase(int source, String key, T defaultValue) {
        this.source = source;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract Object readFromBundle(Bundle bundle);

    public abstract Object readFromJson(JSONObject jsonObject);

    public abstract Object readFromPreferences(SharedPreferences sharedPreferences);

    /**
     * A boolean flag.
     */
    public static FlagBase<Boolean> of(String key, boolean defaultValue) {
        return new FlagBase<Boolean>(1, key, defaultValue) {
            @Override
            public Object readFromBundle(Bundle bundle) {
                String bundleKey = "com.google.android.gms.ads.flag.".concat(this.key);
                return bundle.containsKey(bundleKey) ? Boolean.valueOf(bundle.getBoolean(bundleKey)) : this.defaultValue;
            }

            @Override
            public Object readFromJson(JSONObject jsonObject) {
                return jsonObject.optBoolean(this.key, this.defaultValue);
            }

            @Override
            public Object readFromPreferences(SharedPreferences sharedPreferences) {
                return sharedPreferences.getBoolean(this.key, this.defaultValue);
            }
        };
    }
}
