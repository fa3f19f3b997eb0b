/*
 * Reports the installed Google Play services version code, found through the package manager, or 0
 * with a logged warning when that package is not installed.
 */
package app.gms.verify;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public class PlayServicesUtil {
    public final static PlayServicesUtil INSTANCE = new PlayServicesUtil();

    public final static int VERSION = 12451000;

    /**
     * The lookup passes flags 0, so only the basic PackageInfo is fetched. A return of 0 stands
     * for a failed lookup, not for a real version.
     */
    public int getPlayServicesVersion(@RecentlyNonNull Context context) {
        AtomicBoolean flag = ServiceFlags.enabled;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("GooglePlayServicesUtil", "Google Play services is missing.");
            return 0;
        }
    }
}
