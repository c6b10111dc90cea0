@file:JvmName("ModelBridgeEnterpriseAccountKt")

package com.telsavik.airtable.model.lib.api.modelbridge

import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.EnterpriseAccount

/**
 * Converts plain string ids into typed EnterpriseAccountId values; the root id stays null when
 * absent.
 */
fun ModelBridgeEnterpriseAccount.toAppModel(): EnterpriseAccount {
    // Each id goes through assertModelIdType before the account is built, including the root id
    // when present.
    return EnterpriseAccount(
        id = assertModelIdType<EnterpriseAccountId>(enterpriseAccountId),
        rootEnterpriseAccountId = rootEnterpriseAccountId
            ?.let { assertModelIdType<EnterpriseAccountId>(it) },
        name = name,
    )
}
