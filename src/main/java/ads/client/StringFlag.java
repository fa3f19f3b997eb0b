/*
 * Supplies a string-valued flag from a Bundle, a JSON object or SharedPreferences, and returns the
 * default given at construction when the key is absent.
 */
package ads.client;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringFlag extends FlagBase {

    @Override
    public final Object readFromBundle(Bundle bundle) {
        String flagKey = this.key;
        // Bundle keys carry the ads flag prefix
        String bundleKey = flagKey.length() != 0 ? "com.google.android.gms.ads.flag.".concat(flagKey) : new String("com.google.android.gms.ads.flag.");
        // The containsKey check makes a missing key yield the default. A key that is present but
        // holds null or a non-string value returns null.
        return bundle.containsKey(bundleKey) ? bundle.getString(bundleKey) : (String) this.defaultValue;
    }

    @Override
    public final Object readFromJson(JSONObject jsonObject) {
        // optString turns non-string values into their text, so 5 gives "5". The default is
        // returned only when the key has no value.
        return jsonObject.optString(this.key, (String) this.defaultValue);
    }

    @Override
    public final Object readFromPreferences(SharedPreferences sharedPreferences) {
        // Throws ClassCastException if a value of another type is stored under this key.
        return sharedPreferences.getString(this.key, (String) this.defaultValue);
    }

    public StringFlag(String key, String defaultValue) {
        super(1, key, defaultValue);
    }
}
