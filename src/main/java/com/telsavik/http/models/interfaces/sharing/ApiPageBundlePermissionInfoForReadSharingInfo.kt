/*
 * Serializable record of a permission level together with the id of the user who granted it.
 */
package com.telsavik.http.models.interfaces.sharing

import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.http.models.ApiPermissionLevel
import kotlinx.serialization.Serializable

@Serializable
data class ApiPageBundlePermissionInfoForReadSharingInfo(
    val permissionLevel: ApiPermissionLevel,
    val grantedByUserId: UserId,
)
