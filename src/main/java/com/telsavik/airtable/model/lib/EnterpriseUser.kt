package com.telsavik.airtable.model.lib

import kotlinx.serialization.Serializable

/**
 * A user of an enterprise account.
 */
@Serializable
data class EnterpriseUser(
    val id: String = "",
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val profilePicUrl: String? = null,
)
