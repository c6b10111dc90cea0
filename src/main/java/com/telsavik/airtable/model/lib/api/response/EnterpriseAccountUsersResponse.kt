/*
 * Answers one request with an enterprise account's id and its user info, which may be null.
 */
package com.telsavik.airtable.model.lib.api.response

import com.telsavik.airtable.model.lib.EnterpriseAccountUsersInfo

data class EnterpriseAccountUsersResponse(
    override val requestId: String,
    val enterpriseAccountId: String,
    val enterpriseAccountUsersInfo: EnterpriseAccountUsersInfo?
) : BaseResponse
