/*
 * Defines a kotlinx-serializable collaborator record; userId and groupId are wrapped in
 * ApiOptional with OptionalSerializer and default to ApiOptional.None when the field is absent
 * from input.
 */
package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * type, permissionLevel, grantedByUserId and createdTime have no defaults, so decoding input that
 * lacks any of them fails.
 */
@Serializable
data class ApiCollaborator(
    val type: Int,
    @Serializable(with = OptionalSerializer::class)
    val userId: ApiOptional<String?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val groupId: ApiOptional<String?> = ApiOptional.None,
    val permissionLevel: String,
    val grantedByUserId: String,
    val createdTime: String,
)
