package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.PageId

/**
 * The published layout is what gets rendered, separate from metadata.
 */
sealed interface Page {
    val id: PageId
    val metadata: PageMetadata
    val publishedLayout: PageLayout
}
