/*
 * Defines a closed, serializable set of page element variants that each carry only a page element
 * id, which kotlinx.serialization encodes polymorphically, tagging each one with its SerialName.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ApiPageElement {
    abstract val id: LayoutNodeId.PageElementId

    /**
     * Each SerialName string is the type tag written into encoded data, so renaming one stops
     * payloads that hold the old tag from decoding.
     */
    @Serializable
    @SerialName("debugBox")
    data class DebugBox(
        override val id: LayoutNodeId.PageElementId,
    ) : ApiPageElement()

    @Serializable
    @SerialName("debugBuggyQuery")
    data class DebugBuggyQuery(
        override val id: LayoutNodeId.PageElementId,
    ) : ApiPageElement()

    @Serializable
    @SerialName("debugRowActivityFeed")
    data class DebugRowActivityFeed(
        override val id: LayoutNodeId.PageElementId,
    ) : ApiPageElement()
}
