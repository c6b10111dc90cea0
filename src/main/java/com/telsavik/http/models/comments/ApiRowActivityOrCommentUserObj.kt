/*
 * Serializable user record for row activities and comments; all four fields are required, with no
 * defaults.
 */
package com.telsavik.http.models.comments

import com.telsavik.airtable.core.lib.basevalues.UserId
import kotlinx.serialization.Serializable

@Serializable
data class ApiRowActivityOrCommentUserObj(
    val id: UserId,
    val name: String,
    val email: String,
    val profilePicUrl: String,
)
