/*
 * Describes one user collaborator by id, name, email, picture URL and permission level, for
 * kotlinx.serialization.
 */
package com.telsavik.http.models.sharing

import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.http.models.ApiPermissionLevel
import kotlinx.serialization.Serializable

/**
 * No property is nullable or has a default, so decoding fails unless every field is present.
 */
@Serializable
data class ApiCollaboratorInfo(
	val id: UserId,
	val firstName: String,
	val lastName: String,
	val profilePicUrl: String,
	val email: String,
	val permissionLevel: ApiPermissionLevel
)
