/*
 * Models a page element output as one of three serializable variants, each carrying only an id.
 */
package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface ApiPageElementOutput {
    val id: PageElementOutputId

    /**
     * SerialName sets the discriminator written when encoding and matched when decoding; changing
     * it breaks previously encoded data.
     */
    @Serializable
    @SerialName("query")
    data class Query(
        override val id: PageElementOutputId,
    ): ApiPageElementOutput

    @Serializable
    @SerialName("row")
    data class Row(
        override val id: PageElementOutputId,
    ): ApiPageElementOutput

    @Serializable
    @SerialName("filter")
    data class Filter(
        override val id: PageElementOutputId,
    ): ApiPageElementOutput
}
