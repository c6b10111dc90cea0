/*
 * Serializable record naming a user group and the enterprise account it belongs to.
 */
package com.telsavik.airtable.model.lib

import kotlinx.serialization.Serializable

@Serializable
data class UserGroup(
    val id: String,
    val name: String,
    val enterpriseAccountId: String
)
