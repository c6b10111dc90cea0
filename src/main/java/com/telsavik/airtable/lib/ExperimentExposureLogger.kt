/*
 * Reports feature flag exposures to the server without blocking the caller. logExposure launches a
 * coroutine on the injected scope and sends a one-element list. That entry names the flag's server
 * value, an enabled or disabled variant, the user as the targeted entity, and the fixed app
 * version string in both contexts. Any exception from the request goes to the non-fatal exception
 * logger.
 */
package com.telsavik.airtable.lib

import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.libcouroutine.AndroidApplicationIoScope
import com.telsavik.airtable.model.lib.featureflag.FeatureFlag
import com.telsavik.airtable.util.AirtableExceptionLogger
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.params.ApiLogExperimentExposure
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tells the server that the user was shown the on or off side of a feature flag, in the
 * background; a failed report is logged and not retried.
 */
class ExperimentExposureLogger @Inject constructor(
    private val airtableHttpClient: AirtableHttpClient,
    @AndroidApplicationIoScope private val scope: CoroutineScope,
    private val exceptionLogger: AirtableExceptionLogger,
) {

    fun logExposure(featureFlag: FeatureFlag, isEnabled: Boolean, userId: String) {
        // logExposure returns as soon as the coroutine is launched; how long the request may run
        // is decided by the injected scope, not by the caller.
        scope.launch {
            try {
                airtableHttpClient.logExperimentExposures(
                    listOf(
                        ApiLogExperimentExposure(
                            featureName = featureFlag.serverValue,
                            variant = if (isEnabled) VARIANT_ENABLED else VARIANT_DISABLED,
                            targetedEntity = UserId(userId),
                            featureFlagRequestContext = ApiLogExperimentExposure.ApiRequestContext(APP_VERSION),
                            clientContext = ApiLogExperimentExposure.ApiClientContext(APP_VERSION),
                        )
                    )
                )
            } catch (exception: Exception) {
                exceptionLogger.reportNonFatalException(exception)
            }
        }
    }

    private companion object {
        const val APP_VERSION = "6.31.1"
        /**
         * These are the exact variant strings the server receives for isEnabled true and false.
         */
        const val VARIANT_ENABLED = "enabled"
        const val VARIANT_DISABLED = "disabled"
    }
}
