/*
 * Holds four location-request properties with defaults, and each factory overrides a subset of
 * them. wantsHighAccuracy reduces them to one answer: true as soon as any property points to
 * precise location.
 */
package com.brisario.hooks;

import static com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.Granularity;
import com.google.android.gms.location.LocationRequest;

import java.util.Objects;

class PrecisionParameters {
    /**
     * These field values are the defaults every factory starts from.
     */
    String provider = "network";
    boolean waitForAccurateLocation = false;
    int priority = 104;
    int granularity = 1;

    /**
     * Only priority is changed; provider stays "network", so the result depends on priority and
     * the default granularity.
     */
    static com.brisario.hooks.PrecisionParameters withPriority(int priority) {
        PrecisionParameters precisionParameters = new PrecisionParameters();
        precisionParameters.priority = priority;
        return precisionParameters;
    }

    static com.brisario.hooks.PrecisionParameters withProvider(String provider) {
        PrecisionParameters precisionParameters = new PrecisionParameters();
        precisionParameters.provider = provider;
        return precisionParameters;
    }

    /**
     * Copies priority, granularity and the wait flag; provider keeps its default.
     */
    static com.brisario.hooks.PrecisionParameters withLocationRequest(LocationRequest locationRequest) {
        PrecisionParameters precisionParameters = new PrecisionParameters();
        precisionParameters.priority = locationRequest.getPriority();
        precisionParameters.granularity = locationRequest.getGranularity();
        precisionParameters.waitForAccurateLocation = locationRequest.isWaitForAccurateLocation();
        return precisionParameters;
    }

    /**
     * CurrentLocationRequest supplies no wait flag here, so waitForAccurateLocation stays false.
     */
    static com.brisario.hooks.PrecisionParameters withCurrentLocationRequest(CurrentLocationRequest currentLocationRequest) {
        PrecisionParameters precisionParameters = new PrecisionParameters();
        precisionParameters.priority = currentLocationRequest.getPriority();
        precisionParameters.granularity = currentLocationRequest.getGranularity();
        return precisionParameters;
    }

    boolean wantsHighAccuracy() {
        // The four tests are ORed. For example, withProvider("gps") is true because the provider
        // differs from "network". Objects.equals also makes a null provider count as non-network.
        return (!Objects.equals(this.provider, "network") || this.waitForAccurateLocation || PRIORITY_HIGH_ACCURACY == this.priority || Granularity.GRANULARITY_FINE == this.granularity);
    }
}
