package com.telsavik.airtable.model.lib.api.modelbridge

import kotlinx.serialization.Serializable

/**
 * rootEnterpriseAccountId defaults to null when the serialized data omits it.
 */
@Serializable
class ModelBridgeEnterpriseAccount(
    val enterpriseAccountId: String,
    val rootEnterpriseAccountId: String? = null,
    val name: String,
)
