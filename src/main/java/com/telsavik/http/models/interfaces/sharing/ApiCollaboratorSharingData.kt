/*
 * Holds one collaborator's sharing data: the minimum required permission level and optional
 * permission info for each page bundle.
 */
package com.telsavik.http.models.interfaces.sharing

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.http.models.ApiPermissionLevel
import kotlinx.serialization.Serializable

/**
 * The map has no default value, so kotlinx.serialization requires its key in the input, though its
 * value may be null.
 */
@Serializable
data class ApiCollaboratorSharingData constructor(
	val collaborator: ApiCollaboratorForReadSharingInfo,
	val minRequiredPermissionLevel: ApiPermissionLevel,
	val pageBundlePermissionsInfoByPageBundleId: Map<PageBundleId, ApiPageBundlePermissionInfoForReadSharingInfo>?,
)
