/*
 * Holds a page bundle's contents and offers queries that scan pageMetadataList in order; an empty
 * list yields false or null.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.PageId

data class PageBundleData(
    val description: String?,
    val index: String,
    val lastPublishedTime: String?,
    val pageMetadataList: List<PageMetadata>,
    val isExternalCollaboratorRedactionEnabled: Boolean?,
)

fun PageBundleData.hasAnyPagePublished(): Boolean {
    return this.pageMetadataList.any { it.isPublished }
}

fun PageBundleData.hasAnyPageEntryPublished(): Boolean {
    return this.pageMetadataList.any { it.isPublished && it is PageMetadata.Entry }
}

/**
 * Returns the id of the first published entry in list order, or null when there is none.
 */
fun PageBundleData.getFirstPublishedEntryPageId(): PageId? {
    return this.pageMetadataList.firstOrNull { it.isPublished && it is PageMetadata.Entry }?.id
}
