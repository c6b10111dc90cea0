/*
 * Maps the serialized enterprise account into the app model, checking each id string as an
 * EnterpriseAccountId.
 */
package com.telsavik.airtable.model.lib.api.modelbridge

import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.EnterpriseAccount
import kotlinx.serialization.Serializable

/**
 * rootEnterpriseAccountId defaults to null, so input missing it still deserializes.
 */
@Serializable
class ModelBridgeEnterpriseAccount(
    val enterpriseAccountId: String,
    val rootEnterpriseAccountId: String? = null,
    val name: String,
)

fun ModelBridgeEnterpriseAccount.toAppModel(): EnterpriseAccount {
    /**
     * A null root id stays null and skips the check.
     */
    return EnterpriseAccount(
        id = assertModelIdType<EnterpriseAccountId>(enterpriseAccountId),
        rootEnterpriseAccountId = rootEnterpriseAccountId
            ?.let { assertModelIdType<EnterpriseAccountId>(it) },
        name = name,
    )
}
