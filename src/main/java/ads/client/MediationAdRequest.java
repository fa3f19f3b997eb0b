/*
 * Holds the targeting details of a mediation ad request in final fields and exposes them read-only
 * through the AdRequestOptions getters. These details are birth date, gender, keywords, location,
 * the child-directed and family flags, and the request agent.
 */
package ads.client;

import android.location.Location;

import java.util.Date;
import java.util.Set;

import mediation.AdRequestOptions;

public final class MediationAdRequest implements AdRequestOptions {
    /**
     * The Date passed in is stored and returned as the same object, so changes made to it by the
     * caller or a reader show through getBirthDate.
     */
    public final Date birthDate;
    public final int gender;
    public final Set<String> keywords;
    public final Location location;
    public final boolean childDirected;
    public final int requestAgent;
    public final boolean designedForFamilies;

    public MediationAdRequest(Date birthDate, int gender, Set set, Location location, boolean childDirected, int requestAgent, boolean designedForFamilies, String text) {
        this.birthDate = birthDate;
        this.gender = gender;
        // The set is kept as passed, with no copy, so later changes by the caller are visible
        // through getKeywords.
        this.keywords = set;
        this.location = location;
        this.childDirected = childDirected;
        this.requestAgent = requestAgent;
        this.designedForFamilies = designedForFamilies;
    }

    /**
     * The deprecated getters still return the stored values unchanged.
     */
    @Override
    @Deprecated
    public final boolean isDesignedForFamilies() {
        return this.designedForFamilies;
    }

    @Override
    @Deprecated
    public final Date getBirthDate() {
        return this.birthDate;
    }

    @Override
    public final boolean isChildDirected() {
        return this.childDirected;
    }

    @Override
    public final Location getLocation() {
        return this.location;
    }

    @Override
    public final Set<String> getKeywords() {
        return this.keywords;
    }

    @Override
    @Deprecated
    public final int getGender() {
        return this.gender;
    }

    @Override
    public final int getRequestAgent() {
        return this.requestAgent;
    }
}
