/*
 * Response for a share dialog listing individual and group collaborators, plus enterprise license
 * restriction details keyed by string.
 */
package com.telsavik.http.models.application

import com.telsavik.http.models.sharing.ApiCollaboratorInfo
import com.telsavik.http.models.sharing.ApiGroupCollaboratorInfo
import com.telsavik.http.models.sharing.ApiRestrictedLicenseCollaborator
import kotlinx.serialization.Serializable

@Serializable
data class ApiLoadApplicationCollaboratorsForShareDialogResponse(
  val collaborators: List<ApiCollaboratorInfo>,
  val groupCollaborators: List<ApiGroupCollaboratorInfo>,
  val collaboratorEnterpriseLicenseRestrictionInfo: Map<String, ApiRestrictedLicenseCollaborator>,
)
