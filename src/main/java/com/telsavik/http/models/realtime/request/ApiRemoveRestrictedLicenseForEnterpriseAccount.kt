/*
 * Serializable request payload carrying one enterprise account id and nothing else.
 */
package com.telsavik.http.models.realtime.request

import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import kotlinx.serialization.Serializable

/**
 * Compiles only if EnterpriseAccountId has its own serializer, which encodes the id field.
 */
@Serializable
data class ApiRemoveRestrictedLicenseForEnterpriseAccount(val enterpriseAccountId: EnterpriseAccountId, )
