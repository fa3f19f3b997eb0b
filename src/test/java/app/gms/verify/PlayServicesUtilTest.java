/*
 * Checks that getPlayServicesVersion reports 0 when no package named com.google.android.gms is
 * installed. Once Robolectric's package manager holds that package, it reports the installed
 * versionCode.
 */
package app.gms.verify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesUtilTest {
    @Test
    @SuppressWarnings("deprecation")
    public void versionIsTheInstalledOneOrZeroWhenMissing() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0, PlayServicesUtil.INSTANCE.getPlayServicesVersion(context));

        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        // Any value above VERSION works; adding 7 gives a number the method could only return by
        // reading the installed package.
        info.versionCode = PlayServicesUtil.VERSION + 7;
        shadowOf(context.getPackageManager()).installPackage(info);
        assertEquals(PlayServicesUtil.VERSION + 7, PlayServicesUtil.INSTANCE.getPlayServicesVersion(context));
    }
}
