/*
 * Links a collaborator of any kind to the lowest PermissionLevel it needs.
 */
package com.telsavik.airtable.model.lib.api.response

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.model.lib.api.PermissionLevel

data class CollaboratorSharingData(
	val collaborator: CollaboratorForReadSharingInfo,
	val minRequiredPermissionLevel: PermissionLevel,
	val pageBundlePermissionsInfoByPageBundleId: Map<PageBundleId, PageBundlePermissionInfoForReadSharingInfo>?,
)
