/*
 * A sealed set of the collaborator kinds shown in read-sharing info: a user, a user group, an
 * invited email, or an unknown placeholder.
 */
package com.telsavik.airtable.model.lib.api.response

import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.UserId

sealed interface CollaboratorForReadSharingInfo {
	data class UserForReadSharingInfo(
		val id: UserId,
		val firstName: String,
		val lastName: String,
		val email: String,
		val profilePicUrl: String,
		val isDeactivated: Boolean,
	): CollaboratorForReadSharingInfo {
		/**
		 * Uses fallback only when both names are blank; otherwise it joins them with a space and
		 * trims, so "A" and "" give "A".
		 */
		fun getDisplayName(fallback: String): String {
			return if (firstName.isBlank() && lastName.isBlank()) {
				fallback
			} else {
				"$firstName $lastName".trim()
			}
		}
	}

	data class UserGroupForReadSharingInfo(
		val id: UserGroupId,
		val name: String,
		val memberCount: Int
	) : CollaboratorForReadSharingInfo

	data class InvitedUserForReadSharingInfo(
		val email: String,
	) : CollaboratorForReadSharingInfo

	/**
	 * Holds no data, but any exhaustive when over this interface must still handle it.
	 */
	data object UnknownCollaboratorForReadSharingInfo : CollaboratorForReadSharingInfo
}
