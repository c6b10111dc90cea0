package com.telsavik.airtable.model.lib.api.modelbridge

import kotlinx.serialization.Serializable

/**
 * Wire shape decoded by kotlinx.serialization; isDarkOverride and name may be absent and then
 * default to null, while id, enterpriseAccountId, isDark and value are required.
 */
@Serializable
data class ModelBridgeEnterpriseColor(
    val id: String,
    val enterpriseAccountId: String,
    val isDark: Boolean,
    val isDarkOverride: Boolean? = null,
    val name: String? = null,
    val value: String
)
