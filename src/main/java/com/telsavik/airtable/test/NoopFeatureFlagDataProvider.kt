/*
 * Answers every feature-flag query with false, so each global, application and user flag reads as
 * disabled whatever its arguments. AirtableTestUtilsImpl uses it as its provider.
 */
package com.telsavik.airtable.test

import com.telsavik.airtable.model.lib.featureflag.ApplicationFeatureFlag
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.GlobalFeatureFlag
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag

internal class NoopFeatureFlagDataProvider : FeatureFlagDataProvider {

    override fun isGlobalFeatureFlagEnabled(featureFlag: GlobalFeatureFlag): Boolean {
        return false
    }

    /**
     * Returns false for any number of flags, including none, and whatever the applicationId.
     */
    override fun areApplicationFeaturesEnabled(applicationId: String?, vararg featureFlags: ApplicationFeatureFlag): Boolean {
        return false
    }

    override fun isApplicationFeatureEnabled(featureFlag: ApplicationFeatureFlag, applicationId: String?): Boolean {
        return false
    }

    override fun isUserFeatureEnabled(featureFlag: UserFeatureFlag, logExposure: Boolean): Boolean {
        return false
    }
}
