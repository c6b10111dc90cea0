/*
 * Sums up sharing: collaborator data, users with a restricted license, and restricted member
 * counts per user group.
 */
package com.telsavik.airtable.model.lib.api.response

import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.UserId

/**
 * It carries no request id, and the set holds each restricted user id once.
 */
data class ReadSharingInfoResponse(
	val collaboratorSharingData: List<CollaboratorSharingData>,
	val userIdsWithRestrictedLicense:  Set<UserId>,
	val restrictedLicenseMemberCountByUserGroupId: Map<UserGroupId, Int>,
)
