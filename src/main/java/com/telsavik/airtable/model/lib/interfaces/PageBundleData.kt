package com.telsavik.airtable.model.lib.interfaces

/**
 * Page order follows pageMetadataList; an empty list means no pages.
 */
data class PageBundleData(
    val description: String?,
    val index: String,
    val lastPublishedTime: String?,
    val pageMetadataList: List<PageMetadata>,
    val isExternalCollaboratorRedactionEnabled: Boolean?,
)
