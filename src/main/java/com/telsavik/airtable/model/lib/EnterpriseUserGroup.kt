package com.telsavik.airtable.model.lib

import com.telsavik.airtable.core.lib.basevalues.UserGroupId

/**
 * A user group of an enterprise account, with the number of its members.
 */
data class EnterpriseUserGroup(
    val id: UserGroupId,
    val name: String,
    val memberCount: Int,
)
