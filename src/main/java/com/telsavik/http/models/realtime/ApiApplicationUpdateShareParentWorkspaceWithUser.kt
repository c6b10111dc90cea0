/*
 * Holds one share grant as a kotlinx.serialization data class: a user-or-group record decoded
 * through its own custom serializer, a permission level, the granting user's id and a creation
 * time.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.http.models.ApiUserOrGroupForHomescreen
import com.telsavik.http.models.serializer.ApiUserOrGroupForHomescreenSerializer
import kotlinx.serialization.Serializable

/**
 * Permission level and creation time are plain strings, so decoding accepts any text and checks no
 * format or allowed values.
 */
@Serializable
data class ApiApplicationUpdateShareParentWorkspaceWithUser(
    @Serializable(with = ApiUserOrGroupForHomescreenSerializer::class)
    val userRecord: ApiUserOrGroupForHomescreen,
    val permissionLevel: String,
    val grantedByUserId: UserId,
    val createdTime: String,
)
