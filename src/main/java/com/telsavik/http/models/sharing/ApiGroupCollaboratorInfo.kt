/*
 * Describes a user group collaborator by id and name with its permission level, for
 * kotlinx.serialization.
 */
package com.telsavik.http.models.sharing

import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.http.models.ApiPermissionLevel
import kotlinx.serialization.Serializable

/**
 * All three fields are required when decoding, since none is nullable or defaulted.
 */
@Serializable
data class ApiGroupCollaboratorInfo(
	val groupId: UserGroupId,
	val name: String,
	val permissionLevel: ApiPermissionLevel
)
