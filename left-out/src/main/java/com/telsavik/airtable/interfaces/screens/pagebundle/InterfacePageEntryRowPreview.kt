/*
 * Previews a single page entry row drawn as the active entry, using a PageMetadata.Entry that has
 * a name and description but no linked share profile, template or element bundle.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import androidx.compose.runtime.Composable
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.model.lib.interfaces.PageMetadata

@FormaPreviews
@Composable
private fun InterfacePageEntryRowPreview() {
    // The entry is passed by position as the second argument, and onClick is an empty lambda, so
    // taps in the preview do nothing.
    PageEntryRow(
        isActive = true,
        PageMetadata.Entry(
            pageId = PageId("ut"),
            shouldDefaultToElementBundleOverview = true,
            linkedShareProfileId = null,
            templateId = null,
            elementBundleId = null,
            addByDefaultToGlobalSearch = false,
            globalSearchSettings = emptyList(),
            pageName = "a0",
            pageDescription = "This is a lorem ipsum page",
            singleRowElementBundleTargetTableRowId = null,
            updateRetrievedFromServer = false,
        ),
        onClick = {},
    )
}
