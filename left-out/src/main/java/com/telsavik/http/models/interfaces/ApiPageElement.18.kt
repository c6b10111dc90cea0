/*
 * Defines the serializable page element kinds, each carrying only a page-element id.
 * kotlinx.serialization picks the subclass from its SerialName tag, so renaming a tag breaks
 * existing payloads.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class ApiPageElement {
    /**
     * Every subclass overrides this, so callers can read the id without matching on the element
     * kind.
     */
    public abstract val id: LayoutNodeId.PageElementId

    @Serializable
    @SerialName("filter")
    public data class Filter(
        override val id: LayoutNodeId.PageElementId,
    ) : ApiPageElement()

    @Serializable
    @SerialName("form")
    public data class Form(
        override val id: LayoutNodeId.PageElementId,
    ) : ApiPageElement()

    @Serializable
    @SerialName("debugTopBar")
    public data class DebugTopBar(
        override val id: LayoutNodeId.PageElementId,
    ) : ApiPageElement()
}
