/*
 * Validates launch data before the app opens and, when the data asks for session state, points the
 * session manager at the target application and view. prepareLaunch first checks the application's
 * scaffolding through the injected use case. It then picks a launch target and calls private
 * helpers, which throw BadArgumentsException or NoDataException. prepareLaunch logs these as
 * non-fatal and rethrows them as LaunchError with a matching ErrorType. On success the same
 * LaunchData instance is returned.
 */
package com.telsavik.airtable.model.session

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.isNullOrEmpty
import com.telsavik.airtable.lib.usecases.ValidateApplicationScaffoldingUseCase
import com.telsavik.airtable.model.session.SessionLaunchUtility.ErrorType
import com.telsavik.airtable.model.session.SessionLaunchUtility.ErrorType.ApplicationNotFound
import com.telsavik.airtable.model.session.SessionLaunchUtility.ErrorType.ApplicationScaffoldingError
import com.telsavik.airtable.model.session.SessionLaunchUtility.ErrorType.RequiredIdsNotPresent
import com.telsavik.airtable.model.session.SessionLaunchUtility.LaunchError
import com.telsavik.airtable.usersession.MobileSessionManager
import javax.inject.Inject

class SessionLaunchUtilityImpl @Inject constructor(
    private val mobileSessionManager: MobileSessionManager,
    private val exceptionLogger: ExceptionLogger,
    private val validateApplicationScaffolding: ValidateApplicationScaffoldingUseCase,
): SessionLaunchUtility {

    override suspend fun prepareLaunch(launchData: LaunchData): LaunchData {
        // A missing or empty id falls back to a newly created ApplicationId, so the scaffolding
        // check always receives a non-null value. That check still skips any id it finds null or
        // empty.
        val applicationId = launchData.applicationId
            ?.takeIf { it.isNotEmpty() }
            ?.assertModelIdType<ApplicationId>()
            ?: AirtableModelId.create(ApplicationId::class.java)
        val applicationScaffoldingErrorType = checkApplicationScaffoldingForErrors(applicationId)
        if (applicationScaffoldingErrorType != null) {
            // A scaffolding error stops the launch before any session state is changed.
            throw LaunchError(
                errorType = applicationScaffoldingErrorType,
                launchData = launchData
            )
        }

        // When session data is not wanted, only the scaffolding check above applies and the data
        // is returned as is.
        if (launchData.shouldLaunchWithSessionData()) {
            try {
                // Branches are tried in order and the first match wins; row, view and table
                // targets all run the same view preparation.
                return when {
                    launchData.canLaunchToRow() -> {
                        prepareLaunchForRowIdWithAppId(launchData)
                        launchData
                    }
                    launchData.canLaunchToView() -> {
                        prepareLaunchForViewIdWithAppId(launchData)
                        launchData
                    }
                    launchData.canLaunchToTable() -> {
                        prepareLaunchForViewIdWithAppId(launchData)
                        launchData
                    }
                    launchData.canLaunchToInterface() -> {
                        launchData
                    }
                    launchData.canLaunchToApplication() -> {
                        val launchApplicationId = launchData.applicationId
                        // The raw id from the launch data is used here, not the fallback computed
                        // at the top of the method.
                        if (launchApplicationId != null &&
                            mobileSessionManager.doesApplicationExist(launchApplicationId)) {
                            mobileSessionManager.setActiveApplication(launchApplicationId)
                            launchData
                        } else {
                            throw NoDataException("User does not have access to this application")
                        }
                    }
                    else -> {
                        launchData
                    }
                }
            } catch (e: BadArgumentsException) {
                // Missing ids become RequiredIdsNotPresent; the original exception is only logged
                // and is not carried inside the LaunchError.
                exceptionLogger.reportNonFatalException(e)
                throw LaunchError(
                    errorType = RequiredIdsNotPresent,
                    launchData = launchData
                )
            } catch (e: NoDataException) {
                // Lack of access becomes ApplicationNotFound, again logging the original exception
                // before replacing it.
                exceptionLogger.reportNonFatalException(e)
                throw LaunchError(
                    errorType = ApplicationNotFound,
                    launchData = launchData
                )
            }
        }

        return launchData
    }

    /**
     * Returns the scaffolding error of the application, or null if it has none.
     */
    private suspend fun checkApplicationScaffoldingForErrors(applicationId: ApplicationId?): ErrorType? {
        // For example, an empty id returns null here, so no scaffolding error is reported and the
        // launch continues.
        if (applicationId.isNullOrEmpty()) {
            return null
        }
        // A non-null result from the use case means a problem and is wrapped as
        // ApplicationScaffoldingError; null means the scaffolding is valid.
        return when (val validateScaffoldingResult = validateApplicationScaffolding(applicationId.value)) {
            null -> null
            else -> ApplicationScaffoldingError(validateScaffoldingResult)
        }
    }

    /**
     * Sets the info needed for the app to launch directly into a view
     */
    private fun prepareLaunchForViewIdWithAppId(launchData: LaunchData) {
        val applicationId = launchData.applicationId
        val tableId = launchData.tableId
        val viewId = launchData.viewId

        // The literal string "null" is rejected like a missing id; viewId is not required and is
        // not checked.
        if (applicationId.isNullOrEmpty() || applicationId == "null" || tableId.isNullOrEmpty()) {
            throw BadArgumentsException(
                "Called a launch method without appropriate parameters"
            )
        }

        mobileSessionManager.setActiveApplication(applicationId)
        if (! (mobileSessionManager.doesApplicationExist(launchData.applicationId))) {
            throw NoDataException("User does not have access to this application")
        }
        // viewId is passed through unvalidated, so the session manager receives whatever value
        // LaunchData carries.
        mobileSessionManager.viewToAutomaticallyLoadIfNotActiveView = viewId
    }

    /**
     * Sets the info needed for the app to launch directly into a row
     */
    private fun prepareLaunchForRowIdWithAppId(launchData: LaunchData) {
        // No row-specific state is set; a row launch prepares only the application and the view.
        prepareLaunchForViewIdWithAppId(launchData)
    }
}
