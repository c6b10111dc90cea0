package com.telsavik.airtable.model.lib.featureflag

/**
 * Enterprise features are checked separately from FeatureFlagDataProvider and keyed by workspace
 * and application ids.
 */
public interface EnterpriseFeatureProvider {
    /**
     * Check Enterprise Feature Flag.
     */
    public fun isEnterpriseFeatureEnabled(
        enterpriseFeature: EnterpriseFeature,
        workspaceId: String?,
        applicationId: String?,
    ): Boolean

    /**
     * Check Enterprise Feature Flag for the currently viewed active application.
     */
    public fun isEnterpriseFeatureEnabledForActiveApplication(
        enterpriseFeature: EnterpriseFeature
    ): Boolean
}
