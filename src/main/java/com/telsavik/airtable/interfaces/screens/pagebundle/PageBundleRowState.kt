/*
 * Represents one navigation row: a page bundle and whether the row is expanded. Icon, id, name and
 * display name are copied from the bundle when the row is built.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import com.telsavik.airtable.model.lib.interfaces.PageBundle
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import com.telsavik.airtable.model.lib.interfaces.displayName

data class PageBundleRowState(
    private val pageBundle: PageBundle,
    val expanded: Boolean,
) {
    val icon = pageBundle.metadata.icon
    val id = pageBundle.metadata.id
    val name = pageBundle.metadata.name
    val displayName = pageBundle.displayName

    /**
     * This keeps only Entry metadata whose shouldShowInNavigation is true, ordered by ascending
     * index. An empty page list gives an empty list.
     */
    val navigablePages = pageBundle.data.pageMetadataList
        .filterIsInstance<PageMetadata.Entry>()
        .filter { it.shouldShowInNavigation }
        .sortedBy { it.index }
}
