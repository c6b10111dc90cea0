/*
 * Sealed row-lease model whose JSON "state" field selects the subtype, and every subtype supplies
 * a row id and expiration time.
 */
package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("state")
sealed interface ApiQueryRowLeaseStatus {
    val rowId: RowId
    val expirationTimeMs: Long
}
