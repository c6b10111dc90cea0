/*
 * Answers whether feature flags are on. Every check first looks in shared preferences for a
 * Boolean override keyed by the flag's server value. Without an override, user and global flags
 * look the server value up in the current session's enabled feature names. Application flags look
 * it up in the application repository's names for the given base. Only user checks can report an
 * exposure, and the value they report is the one they return.
 */
package com.telsavik.airtable.lib

import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.model.lib.featureflag.ApplicationFeatureFlag
import com.telsavik.airtable.model.lib.featureflag.FeatureFlag
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.GlobalFeatureFlag
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject

/**
 * User and global flags are the feature names the server enabled in the user's session,
 * application flags those it enabled for the base. A flag overridden in the debug settings (or by
 * tests) takes the override's value.
 */
class FeatureFlagDataProviderImpl @Inject constructor(
    private val userSessionRepository: UserSessionRepository,
    private val prefsReader: PrefsReader,
    private val applicationRepository: ApplicationRepository,
    private val experimentExposureLogger: ExperimentExposureLogger,
) : FeatureFlagDataProvider {

    override fun isUserFeatureEnabled(featureFlag: UserFeatureFlag, logExposure: Boolean): Boolean {
        val isEnabled = getOverride(featureFlag)
            ?: (featureFlag.serverValue in userSessionRepository.getCurrentUserSession().enabledFeatureNames)
        if (logExposure) {
            // The exposure is sent for the originating user's record id on every call with
            // logExposure set, so repeated checks send repeated reports.
            experimentExposureLogger.logExposure(featureFlag, isEnabled, userSessionRepository.getOriginatingUserRecordId())
        }
        return isEnabled
    }

    override fun isGlobalFeatureFlagEnabled(featureFlag: GlobalFeatureFlag): Boolean =
        getOverride(featureFlag)
            ?: (featureFlag.serverValue in userSessionRepository.getCurrentUserSession().enabledFeatureNames)

    override fun isApplicationFeatureEnabled(featureFlag: ApplicationFeatureFlag, applicationId: String?): Boolean =
        getOverride(featureFlag)
            ?: (applicationId != null &&
                featureFlag.serverValue in applicationRepository.getEnabledFeatureNames(ApplicationId(applicationId)))

    override fun areApplicationFeaturesEnabled(applicationId: String?, vararg featureFlags: ApplicationFeatureFlag): Boolean =
        featureFlags.all { isApplicationFeatureEnabled(it, applicationId) }

    private fun getOverride(featureFlag: FeatureFlag): Boolean? =
        prefsReader.getOrNull(SharedPrefsKey.OverrideFeatureFlag(featureFlag.serverValue), Boolean::class.javaObjectType)
}
