/*
 * Models page elements as a sealed, serializable hierarchy in which each subclass carries the
 * shared element id, and kotlinx.serialization picks the subclass by its serial name.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

@Serializable
sealed class ApiPageElement {
    /**
     * Each subclass must override this id, so callers can read it without knowing the concrete
     * element kind.
     */
    abstract val id: LayoutNodeId.PageElementId
    @Serializable
    data class Unknown(
        override val id: LayoutNodeId.PageElementId,
        // The raw type of the element that we don't recognize
        val type: String
    ): ApiPageElement()
    /**
     * All three optionals default to None, so a VerticalStack can be built from an id alone.
     */
    @SerialName("verticalStack")
    @Serializable
    data class VerticalStack(
        override val id: LayoutNodeId.PageElementId,
        // Absent optionals are left out of the encoded output
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val description: ApiOptional<JsonArray> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val shouldShowSidebar: ApiOptional<Boolean> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val variant: ApiOptional<ApiPageElementVariant> = ApiOptional.None,
    ): ApiPageElement()
}
