/*
 * Serializable wrapper for one optional ColumnId, null when the key is absent.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable

@Serializable
data class ApiViewUpdateCoverColumnId(
    val coverColumnId: ColumnId? = null,
)
