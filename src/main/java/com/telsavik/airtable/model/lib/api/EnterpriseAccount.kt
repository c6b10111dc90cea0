package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId

/**
 * Information about an enterprise account.
 */
data class EnterpriseAccount(
    val id: EnterpriseAccountId,
    val rootEnterpriseAccountId: EnterpriseAccountId?,
    val name: String,
)
