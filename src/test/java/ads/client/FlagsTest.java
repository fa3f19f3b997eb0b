/*
 * Checks that FloatFlag and StringFlag read their value from three sources: a Bundle, a JSONObject
 * and SharedPreferences. Each falls back to the default given at construction when the key is
 * absent. The Bundle key carries PREFIX in front of the flag name, while the JSON and preference
 * keys are the bare name.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlagsTest {
    /**
     * Prepended to a flag name to form its Bundle key, so gads:test_float is looked up under this
     * prefix followed by gads:test_float.
     */
    private static final String PREFIX = "com.google.android.gms.ads.flag.";

    @Test
    public void flagsReadBundleJsonAndPreferencesWithTheirDefaults() throws Exception {
        FloatFlag floatFlag = new FloatFlag("gads:test_float", 0.5f);
        StringFlag stringFlag = new StringFlag("gads:test_string", "fallback");

        // Bundle: only the prefixed key counts; a missing key gives the default.
        Bundle bundle = new Bundle();
        assertEquals(0.5f, floatFlag.readFromBundle(bundle));
        assertEquals("fallback", stringFlag.readFromBundle(bundle));
        bundle.putFloat("gads:test_float", 9f);
        bundle.putString("gads:test_string", "unprefixed");
        assertEquals(0.5f, floatFlag.readFromBundle(bundle));
        assertEquals("fallback", stringFlag.readFromBundle(bundle));
        bundle.putFloat(PREFIX + "gads:test_float", 2.5f);
        bundle.putString(PREFIX + "gads:test_string", "from bundle");
        assertEquals(2.5f, floatFlag.readFromBundle(bundle));
        assertEquals("from bundle", stringFlag.readFromBundle(bundle));
        // A present key whose value is null gives null, not the default, so the presence of the
        // key rather than its value decides the fallback.
        bundle.putString(PREFIX + "gads:test_string", null);
        assertNull(stringFlag.readFromBundle(bundle));

        // JSON: numbers narrow to float, other values read as text; absent gives the default.
        JSONObject json = new JSONObject();
        assertEquals(0.5f, floatFlag.readFromJson(json));
        assertEquals("fallback", stringFlag.readFromJson(json));
        json.put("gads:test_float", 1.25);
        json.put("gads:test_string", 7);
        // 1.25 is exact in float, so the narrowed value compares equal with no tolerance.
        assertEquals(1.25f, floatFlag.readFromJson(json));
        assertEquals("7", stringFlag.readFromJson(json));

        // SharedPreferences: the plain key, default when absent.
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("flags", Context.MODE_PRIVATE);
        assertEquals(0.5f, floatFlag.readFromPreferences(preferences));
        assertEquals("fallback", stringFlag.readFromPreferences(preferences));
        // commit writes synchronously, so the reads that follow see the new values.
        preferences.edit().putFloat("gads:test_float", 3.75f).putString("gads:test_string", "from prefs").commit();
        assertEquals(3.75f, floatFlag.readFromPreferences(preferences));
        assertEquals("from prefs", stringFlag.readFromPreferences(preferences));
    }
}
