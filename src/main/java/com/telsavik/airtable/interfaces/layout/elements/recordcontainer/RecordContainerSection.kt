/*
 * Holds one section's content and display flags, read by the loaded record container state to
 * build its items and anchor tabs; the two derived flags are fixed at construction.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.model.lib.api.VisibilityFilters
import com.telsavik.airtable.model.lib.interfaces.PageElement

internal data class RecordContainerSection(
    val id: LayoutNodeId.PageElementId,
    val title: String?,
    val shouldDisplayTitle: Boolean,
    val description: PageElement.Text?,
    val shouldDisplayDescription: Boolean,
    val visibilityFilters: VisibilityFilters?,
    val children: List<PageElement>,
    val callToActions: List<PageElement.Button>,
    val packageInstallationProperties: PageElement.PackageInstallationProperties?,
) {
    val showCallToActions: Boolean = callToActions.isNotEmpty()
    /**
     * A non-null title stays hidden while its flag is off, and the flag alone shows nothing
     * without a title.
     */
    val canDisplayTitle: Boolean = title != null && shouldDisplayTitle
}
