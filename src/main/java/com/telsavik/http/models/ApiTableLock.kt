/*
 * Serializable model of a table lock, holding its user ID, an optional description, lock levels
 * for creating and destroying rows and the table, and the users who may create or destroy rows.
 */
package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * When decoding, fields with defaults may be missing: the table-destroy level then becomes
 * REQUIRE_CREATE_PERMISSION, both user lists become empty, and description becomes
 * ApiOptional.None.
 */
@Serializable
data class ApiTableLock(
    val userId: String,
    @Serializable(with = OptionalSerializer::class)
    val description: ApiOptional<String>? = ApiOptional.None,

    val lockLevelToCreateRows: ApiModelLockLevel,
    val lockLevelToDestroyRows: ApiModelLockLevel,
    val lockLevelToDestroyTable: ApiModelLockLevel = ApiModelLockLevel.REQUIRE_CREATE_PERMISSION,

    val usersWhoCanCreateRows: List<ApiUserLockInfo> = emptyList(),
    val usersWhoCanDestroyRows: List<ApiUserLockInfo> = emptyList(),
)
