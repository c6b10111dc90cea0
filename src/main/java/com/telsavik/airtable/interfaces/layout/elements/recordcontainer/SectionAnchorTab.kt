/*
 * Ties a section's element id to the position of its header in the flattened item list.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId

internal data class SectionAnchorTab(
    val sectionElementId: LayoutNodeId.PageElementId,
    val index: Int,
    val sectionName: String?,
)
