/*
 * Carries one bulk permission request as a serializable data holder: a single permission level,
 * lists of page bundle, group and user ids and emails, a notification-suppression flag, and an
 * optional message, entrypoint and existing-collaborator change rule.
 */
package com.telsavik.http.models.interfaces.sharing

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.http.models.ApiPermissionLevel
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization expects every key in the JSON, even for
 * nullable fields, unless the Json instance is configured otherwise. A null list is a distinct
 * value from an empty list.
 */
@Serializable
data class ApiBulkManagePageBundlePermissionsRequest(
	val existingIndividualCollaboratorPermissionChangeRule: ApiExistingIndividualCollaboratorPermissionChangeRule?,
	val permissionLevel: ApiPermissionLevel,
	val shouldSuppressInviteNotifications: Boolean,
	val message: String?,
	val shareEntrypoint: ApiInviteEntrypoint?,
	val emails: List<String>?,
	val groupIds: List<UserGroupId>?,
	val pageBundleIds: List<PageBundleId>?,
	val userIds: List<UserId>?,
)
