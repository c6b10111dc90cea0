/*
 * Wraps a single RowId in a class that kotlinx serialization can encode.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable

@Serializable
data class TriggerWorkflowParams(val rowId: RowId)
