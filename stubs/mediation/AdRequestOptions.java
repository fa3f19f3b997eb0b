// Stand-in for the ad SDK's internals: the targeting values of a mediation ad request.
package mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface AdRequestOptions {
    Date getBirthDate();

    int getGender();

    Set<String> getKeywords();

    Location getLocation();

    boolean isChildDirected();

    int getRequestAgent();

    boolean isDesignedForFamilies();
}
