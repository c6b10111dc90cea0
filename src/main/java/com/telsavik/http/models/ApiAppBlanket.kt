/*
 * Holds app-wide AI permission, enterprise account and attachment restriction settings, plus user
 * and user-group records keyed by string id, for kotlinx.serialization. Each property goes through
 * OptionalSerializer and falls back to ApiOptional.None when its key is missing from the input.
 */
package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * Nullable type arguments let a field be present with an explicit null, apart from None; the
 * restrictions and both maps have no null case.
 */
@Serializable
data class ApiAppBlanket(
    @Serializable(with = OptionalSerializer::class)
    val aiPermissionsState: ApiOptional<ApiAiPermissionState?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val enterpriseAccountId: ApiOptional<String?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val enterpriseAttachmentRestrictions: ApiOptional<ApiEnterpriseAttachmentRestrictions> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val isAiAllowed: ApiOptional<Boolean?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val isInternetAccessEnabledForAiForEnterpriseAccount: ApiOptional<Boolean?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val userGroupInfoById: ApiOptional<Map<String, ApiUserGroupRecord>> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val userInfoById: ApiOptional<Map<String, ApiCollaboratorUserRecord>> = ApiOptional.None,
)
