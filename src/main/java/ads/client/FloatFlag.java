/*
 * Supplies a float-valued flag from a Bundle, a JSON object or SharedPreferences, and falls back
 * to the default given at construction whenever the key is absent.
 */
package ads.client;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class FloatFlag extends FlagBase {

    @Override
    public final Object readFromBundle(Bundle bundle) {
        String flagKey = this.key;
        // Bundle keys carry the ads flag prefix
        String bundleKey = flagKey.length() != 0 ? "com.google.android.gms.ads.flag.".concat(flagKey) : new String("com.google.android.gms.ads.flag.");
        // containsKey is needed because getFloat would otherwise return 0.0f, not the flag
        // default, for a missing key.
        return bundle.containsKey(bundleKey) ? Float.valueOf(bundle.getFloat(bundleKey)) : (Float) this.defaultValue;
    }

    @Override
    public final Object readFromJson(JSONObject jsonObject) {
        // optDouble returns the default when the key is missing or not numeric. The double is then
        // narrowed to float, so 0.1 becomes the nearest float value.
        return Float.valueOf((float) jsonObject.optDouble(this.key, ((Float) this.defaultValue).floatValue()));
    }

    @Override
    public final Object readFromPreferences(SharedPreferences sharedPreferences) {
        // getFloat throws ClassCastException if a value of another type is stored under this key.
        return Float.valueOf(sharedPreferences.getFloat(this.key, (Float) this.defaultValue));
    }

    public FloatFlag(String key, Float defaultValue) {
        super(1, key, defaultValue);
    }
}
