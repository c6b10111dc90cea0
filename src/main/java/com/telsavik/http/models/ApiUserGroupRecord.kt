/*
 * Holds one user group as exchanged over the HTTP API, with its member users, enterprise account
 * and overall permission level.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * The per-page-bundle permission map goes through OptionalSerializer and falls back to
 * ApiOptional.None when omitted.
 */
@Serializable
data class ApiUserGroupRecord(
    val id: String,
    val name: String,
    val memberUsers: List<String>,
    val enterpriseAccountId: String,
    val permissionLevel: ApiPermissionLevel,
    @Serializable(with = OptionalSerializer::class)
    val pageBundlePermissionLevelByPageBundleId: ApiOptional<Map<PageBundleId, ApiPermissionLevel>> =
        ApiOptional.None,
)
