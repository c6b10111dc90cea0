/*
 * Serializable pairing of a foreign row id with its lookup value, kept as raw, untyped JSON.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
public data class ApiLookupCellChangesPayloadUpdatedLookupValue(
  public val foreignRowId: RowId,
  public val lookupValue: JsonElement,
)
