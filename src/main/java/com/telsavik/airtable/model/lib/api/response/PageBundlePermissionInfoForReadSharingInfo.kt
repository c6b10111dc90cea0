/*
 * Pairs a permission level with the user who granted it.
 */
package com.telsavik.airtable.model.lib.api.response

import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.model.lib.api.PermissionLevel

/**
 * It has no request id and does not implement BaseResponse.
 */
data class PageBundlePermissionInfoForReadSharingInfo(
	val permissionLevel: PermissionLevel,
	val grantedByUserId: UserId,
)
