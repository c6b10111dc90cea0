/*
 * Serializable data holder with three required, non-null string fields: id, name and profile
 * picture URL.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class OriginatingUserRecord(
    val id: String,
    val name: String,
    val profilePicUrl: String,
)
