package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.permissions.RestrictedLicenseState
import kotlinx.coroutines.flow.Flow

/**
 * Restricted license state is kept per workspace, so the application variants resolve the
 * workspace that contains the application first.
 */
interface RestrictedLicenseDelegate {
    /**
     * Gets the current user's [RestrictedLicenseState] for the workspace containing [applicationId].
     */
    fun getCurrentUserRestrictedLicenseStateForApplication(applicationId: String): RestrictedLicenseState

    /**
     * Streams the current user's [RestrictedLicenseState] for the workspace containing [applicationId].
     */
    fun streamCurrentUserRestrictedLicenseStateForApplication(applicationId: String): Flow<RestrictedLicenseState>

    /**
     * Gets the current user's [RestrictedLicenseState] for [workspaceId].
     */
    fun getCurrentUserRestrictedLicenseStateForWorkspace(workspaceId: String): RestrictedLicenseState

    /**
     * Streams the current user's [RestrictedLicenseState] for [workspaceId].
     */
    fun streamCurrentUserRestrictedLicenseStateForWorkspace(workspaceId: String): Flow<RestrictedLicenseState>

    /**
     * Gets the maximum permission level the current user has in [applicationId], considering restricted license state.
     */
    fun getApplicationPermissionLevelWithRestrictedLicense(
        effectivePermissionLevelWithoutRestrictedLicense: PermissionLevel,
        applicationId: String,
    ): PermissionLevel

    /**
     * Gets the maximum permission level the current user has in [workspaceId], considering restricted license state.
     */
    fun getWorkspacePermissionLevelWithRestrictedLicense(
        effectivePermissionLevelWithoutRestrictedLicense: PermissionLevel,
        workspaceId: String,
    ): PermissionLevel
}
