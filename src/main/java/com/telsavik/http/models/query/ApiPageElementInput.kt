/*
 * Models a page element input as one of two serializable variants that carry identical fields, so
 * serialized data tells them apart only by the "row" or "query" discriminator.
 */
package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.TableId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface ApiPageElementInput {
    @Serializable
    @SerialName("row")
    data class Row(
        val outputId: PageElementOutputId,
        val tableId: TableId,
    ) : ApiPageElementInput

    /**
     * Same fields as Row; only the tag differs.
     */
    @Serializable
    @SerialName("query")
    data class Query(
        val outputId: PageElementOutputId,
        val tableId: TableId,
    ) : ApiPageElementInput
}
