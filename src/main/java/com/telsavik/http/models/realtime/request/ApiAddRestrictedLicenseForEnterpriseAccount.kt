package com.telsavik.http.models.realtime.request

import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import kotlinx.serialization.Serializable

/**
 * @property enterpriseAccountId Id of the enterprise account to add the restricted license to.
 */
@Serializable
data class ApiAddRestrictedLicenseForEnterpriseAccount(
    val enterpriseAccountId: EnterpriseAccountId,
)
