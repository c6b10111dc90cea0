package com.telsavik.airtable.activity.collab

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.permissions.RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL
import com.telsavik.airtable.lib.permissions.RestrictedLicenseManager
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.permissions.RestrictedLicense
import com.telsavik.airtable.model.lib.permissions.RestrictedLicenseState

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf

/**
 * Observes whether the current user's permission level is limited by a restricted license for a given
 * workspace or application. If so, they should not be allowed to have a permission level higher than [RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL].
 */
class StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase @Inject constructor(
    private val permissionsManager: PermissionsManager,
    private val restrictedLicenseManager: RestrictedLicenseManager,
    private val exceptionLogger: ExceptionLogger,
) {

    operator fun invoke(
        applicationOrWorkspaceId: String
    ): Flow<Boolean> = when {
        // Application ids are checked first; the order only matters if an id could satisfy both
        // checks.
        AirtableElementUtils.isApplicationId(applicationOrWorkspaceId) -> {
            invoke(applicationOrWorkspaceId.assertModelIdType(ApplicationId::class.java))
        }
        AirtableElementUtils.isWorkspaceId(applicationOrWorkspaceId) -> {
            invoke(applicationOrWorkspaceId.assertModelIdType(WorkspaceId::class.java))
        }
        else -> {
            // An id matching neither pattern is reported and treated as not limited,
            // so callers still get a flow instead of a crash.
            exceptionLogger.reportNonFatalException(
                IllegalArgumentException("Invalid application or workspace id: $applicationOrWorkspaceId"),
            )
            // Emits a single false and completes, unlike the other overloads which keep emitting.
            flowOf(false)
        }
    }

    operator fun invoke(
        applicationId: ApplicationId
    ): Flow<Boolean> {
        // The level before the license cap is read, so it can be compared against the cap.
        return permissionsManager.streamApplicationPermissionLevelForCurrentUser(
            applicationId = applicationId,
            ignoreRestrictedLicense = true,
        ).combine(
            restrictedLicenseManager.streamCurrentUserRestrictedLicenseStateForApplication(applicationId.value)
        ) { permissionLevel, restrictedLicenseState ->
            isPermissionLevelLimitedByRestrictedLicense(permissionLevel, restrictedLicenseState)
        }.distinctUntilChanged()
    }

    operator fun invoke(
        workspaceId: WorkspaceId
    ): Flow<Boolean> {
        return permissionsManager.streamWorkspacePermissionLevelForCurrentUser(
            workspaceId = workspaceId.value,
            ignoreRestrictedLicense = true,
        ).combine(
            restrictedLicenseManager.streamCurrentUserRestrictedLicenseStateForWorkspace(workspaceId.value)
        ) { permissionLevel, restrictedLicenseState ->
            isPermissionLevelLimitedByRestrictedLicense(permissionLevel, restrictedLicenseState)
        }.distinctUntilChanged()
    }

    private fun isPermissionLevelLimitedByRestrictedLicense(
        permissionLevel: PermissionLevel,
        restrictedLicenseState: RestrictedLicenseState
    ): Boolean {
        // Both conditions are required: a restricted license alone does not limit a user already
        // at or below the cap, and a high level without a restricted license is allowed. Any state
        // other than RestrictedLicense counts as unlimited.
        return (restrictedLicenseState is RestrictedLicense
                && permissionLevel > RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL)

    }
}
