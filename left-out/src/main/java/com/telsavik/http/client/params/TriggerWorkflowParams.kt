/*
 * Holds the one row id sent when triggering a workflow, serializable through
 * kotlinx.serialization.
 */
package com.telsavik.http.client.params

import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable

@Serializable
data class TriggerWorkflowParams(
    val rowId: RowId
)
