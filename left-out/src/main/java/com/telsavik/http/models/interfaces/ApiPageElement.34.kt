/*
 * Defines the closed set of page element shapes that the HTTP models decode, each keyed by a page
 * element id. Text carries extra content, while the other two subtypes hold only their id.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

// Page elements; the serialized name of each subtype selects it during polymorphic decoding.
@Serializable
public sealed class ApiPageElement {
    /**
     * The identifier of this page element.
     */
    public abstract val id: LayoutNodeId.PageElementId

    @Serializable
    @SerialName(value = "selectInput")
    public data class SelectInput(
        override val id: LayoutNodeId.PageElementId,
    ) : ApiPageElement()

    /**
     * The document is kept as a raw JSON array. Title defaults to null, so input that omits it
     * still decodes.
     */
    @Serializable
    @SerialName(value = "text")
    public data class Text(
        override val id: LayoutNodeId.PageElementId,
        public val document: JsonArray,
        public val title: String? = null,
    ) : ApiPageElement()

    @Serializable
    @SerialName(value = "timeline")
    public data class Timeline(
        override val id: LayoutNodeId.PageElementId,
    ) : ApiPageElement()
}
