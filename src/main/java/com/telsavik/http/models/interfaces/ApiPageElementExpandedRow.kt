/*
 * Models an expanded-row setting as a sealed serializable choice, where the SerialName strings
 * mark which variant the JSON holds.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.PageId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface ApiPageElementExpandedRow {

    /**
     * This object has no fields, so it serializes with only its discriminator.
     */
    @Serializable
    @SerialName("disabled")
    object Disabled: ApiPageElementExpandedRow

    /**
     * This variant carries the PageId it refers to.
     */
    @Serializable
    @SerialName("custom")
    data class Custom(
        val pageId: PageId
    ): ApiPageElementExpandedRow
}
