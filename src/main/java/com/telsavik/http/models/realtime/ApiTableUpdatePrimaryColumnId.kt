/*
 * Serializable model carrying one ColumnId, keyed as primaryColumnId when serialized.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable

@Serializable
data class ApiTableUpdatePrimaryColumnId(
    val primaryColumnId: ColumnId,
)
