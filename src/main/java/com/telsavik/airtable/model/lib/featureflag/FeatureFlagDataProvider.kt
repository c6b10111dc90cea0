/*
 * Declares lookups for user, global and application flags; application checks take a nullable
 * application id, and the vararg form checks several application flags for one application.
 */
package com.telsavik.airtable.model.lib.featureflag

/**
 * Provides feature flag values.
 */
public interface FeatureFlagDataProvider {

    fun isUserFeatureEnabled(
        featureFlag: UserFeatureFlag,
        logExposure: Boolean = false,
    ): Boolean

    fun isGlobalFeatureFlagEnabled(featureFlag: GlobalFeatureFlag): Boolean

    fun isApplicationFeatureEnabled(
        featureFlag: ApplicationFeatureFlag,
        applicationId: String?,
    ): Boolean

    fun areApplicationFeaturesEnabled(
        applicationId: String?,
        vararg featureFlags: ApplicationFeatureFlag,
    ): Boolean
}
