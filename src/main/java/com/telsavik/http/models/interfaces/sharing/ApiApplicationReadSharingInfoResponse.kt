/*
 * Serializable shape pairing a list of collaborator sharing data with String-keyed
 * restricted-license collaborators; neither field has a default, so decoding requires both.
 */
package com.telsavik.http.models.interfaces.sharing

import com.telsavik.http.models.sharing.ApiRestrictedLicenseCollaborator
import kotlinx.serialization.Serializable

@Serializable
data class ApiApplicationReadSharingInfoResponse(
  val collaboratorSharingData: List<ApiCollaboratorSharingData>,
  val collaboratorEnterpriseLicenseRestrictionInfo: Map<String, ApiRestrictedLicenseCollaborator>,
)
