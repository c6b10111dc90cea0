/*
 * Serializable options whose defaults (index 0, false) apply when fields are absent.
 */
package com.telsavik.airtable.model.lib

import kotlinx.serialization.Serializable

@Serializable
data class AddApplicationFromServerOptions(
    val applicationIndex: Int = 0,
    val wasAppImportedFromOwnClient: Boolean = false,
)
