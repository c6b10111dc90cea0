/*
 * Serializable response model pairing a workspace's individual and group collaborator lists with
 * string-keyed license restriction entries for a share dialog.
 */
package com.telsavik.http.models.workspace

import com.telsavik.http.models.sharing.ApiCollaboratorInfo
import com.telsavik.http.models.sharing.ApiGroupCollaboratorInfo
import com.telsavik.http.models.sharing.ApiRestrictedLicenseCollaborator
import kotlinx.serialization.Serializable

/**
 * None of the properties has a default value, so kotlinx.serialization rejects input that omits
 * any of the three fields.
 */
@Serializable
data class ApiLoadWorkspaceCollaboratorsForShareDialogResponse(
    val collaborators: List<ApiCollaboratorInfo>,
    val groupCollaborators: List<ApiGroupCollaboratorInfo>,
    val collaboratorEnterpriseLicenseRestrictionInfo: Map<String, ApiRestrictedLicenseCollaborator>,
)
