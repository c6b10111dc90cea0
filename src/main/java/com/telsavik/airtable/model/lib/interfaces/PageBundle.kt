package com.telsavik.airtable.model.lib.interfaces

/**
 * Pairs bundle-level metadata with its page list and publish state.
 */
data class PageBundle(
    val metadata: PageBundleMetadata,
    val data: PageBundleData,
)
