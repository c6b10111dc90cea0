/*
 * Defines the common shape of a page and two helpers: one reads a name only from entry metadata,
 * and one attaches a bundle id to an unparented page.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId

sealed interface Page {
    val id: PageId
    val metadata: PageMetadata
    val publishedLayout: PageLayout
}

fun PageMetadata.getNameIfEntry(): String? {
    return (this as? PageMetadata.Entry)?.name
}

/**
 * Creates a ParentedPage by adding a parent PageBundleId to an UnparentedPage.
 */
fun UnparentedPage.withParent(pageBundleId: PageBundleId): ParentedPage {
    // The arguments are positional, so their order must follow the ParentedPage constructor.
    return ParentedPage(
        id,
        pageBundleId,
        publishedLayout,
        metadata,
    )
}
