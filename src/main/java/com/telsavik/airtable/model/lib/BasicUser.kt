/*
 * Serializable User whose four string fields all default to empty, so input missing any key still
 * decodes.
 */
package com.telsavik.airtable.model.lib

import kotlinx.serialization.Serializable

@Serializable
data class BasicUser(
    override val id: String = "",
    override val name: String = "",
    override val email: String = "",
    override val profilePicUrl: String = "",
) : User
