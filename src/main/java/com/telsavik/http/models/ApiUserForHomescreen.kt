/*
 * Holds a serializable user record for the homescreen that fits the ApiUserOrGroupForHomescreen
 * interface; firstName and lastName tell an absent value (ApiOptional.None) apart from a present
 * null.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * When decoding, id and state have no defaults and so must be present; any other missing field
 * takes its declared default, such as an empty string or an empty map.
 */
@Serializable
data class ApiUserForHomescreen(
    override val id: String,
    @Serializable(with = OptionalSerializer::class)
    val firstName: ApiOptional<String?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val lastName: ApiOptional<String?> = ApiOptional.None,
    val email: String = "",
    val state: String,
    val profilePicUrl: String = "",
    val isServiceAccount: Boolean = false,
    val enterpriseAccountIdToEnterpriseUserType: Map<EnterpriseAccountId, String> = mapOf(),
    val name: String = "",
) : ApiUserOrGroupForHomescreen
