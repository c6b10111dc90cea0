/*
 * Creates an empty table in an application by one of two routes, chosen by a user feature flag: a
 * call to the model-sync bridge, or a native HTTP request. On the native route it first picks a
 * name of the form "Table N" that no visible table already uses, ignoring case. It then generates
 * a table id locally and launches the request on the injected IO scope. The native route returns
 * before the request finishes, and any failure is reported to the exception logger as non-fatal
 * rather than passed to the caller.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.http.lib.client.AirtableHttpClient
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Creates an empty table, either natively via [AirtableHttpClient] or through the model bridge,
 * depending on a user feature flag.
 */
@Reusable
class CreateEmptyTableUseCase @Inject constructor(
    private val airtableHttpClient: AirtableHttpClient,
    private val applicationRepository: ApplicationRepository,
    private val ioScope: CoroutineScope,
    private val exceptionLogger: ExceptionLogger,
    private val featureFlagDataProvider: FeatureFlagDataProvider,
    private val modelSyncApi: ModelSyncApiWrapper,
) {
    /**
     * The flag is read on every call, so a change to it applies from the next invocation.
     */
    operator fun invoke(applicationId: ApplicationId) {
        if (featureFlagDataProvider.isUserFeatureEnabled(
                featureFlag = UserFeatureFlag.ANDROID_REQUIRES_NATIVE_SESSION_LOAD,
            )
        ) {
            runNatively(applicationId = applicationId)

        } else {
            runUsingModelBridge(applicationId)
        }
    }

    private fun runUsingModelBridge(applicationId: ApplicationId) {
        modelSyncApi.addNewEmptyTable(applicationId = applicationId)
    }

    private fun runNatively(applicationId: ApplicationId) {
        // If the application is missing, a warning is reported and the plain name "Table" is used
        // with no uniqueness check.
        val application = applicationRepository.getApplication(applicationId.stringValue)
        val name = if (application == null) {
            exceptionLogger.reportWarning(
                "Missing application when creating empty table.",
            )
            "Table"
        } else {
            // Names are lowercased so that "table 3" and "Table 3" count as the same name.
            val existingTableNamesLowercased = application.visibleTableOrder.map { it.lowercase() }.toSet()
            // Numbering starts at one past the visible table count. For example, with visible
            // tables "Table 1" and "table 3", the search starts at 3, finds it taken, and settles
            // on "Table 4".
            val defaultNumber = application.visibleTableOrder.size + 1
            val proposedName: (Int) -> String = { number -> "Table $number" }
            var number = defaultNumber
            var lowercaseName = proposedName(number).lowercase()
            // this loop will execute until it finds a unique name
            while (lowercaseName in existingTableNamesLowercased) {
                number += 1
                lowercaseName = proposedName(number).lowercase()
            }
            // The lowercased form is only used for the comparison; the returned name keeps the
            // capital "T".
            proposedName(number)
        }
        // The id is fixed before the coroutine starts, so it does not depend on the request's
        // outcome.
        val tableId = AirtableElementUtils.generateTableId()
        // Fire-and-forget: the caller gets no result.
        ioScope.launch {
            try {
                airtableHttpClient.createEmptyTable(
                    applicationId = applicationId,
                    tableId = tableId,
                    name = name,
                )
            } catch (throwable: Throwable) {
                exceptionLogger.reportNonFatalException(
                    throwable = throwable,
                    description = "Failed to create empty table for application: $applicationId"
                )
            }
        }
    }
}
