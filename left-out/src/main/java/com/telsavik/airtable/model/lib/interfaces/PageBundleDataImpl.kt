/*
 * Immutable value backing PageBundleData, whose description and last-published time may be null.
 */
package com.telsavik.airtable.model.lib.interfaces

@Generate
private data class PageBundleDataImpl(
	override val description: String?,
	override val index: String,
	override val lastPublishedTime: String?,
	override val pageMetadataList: List<PageMetadata>,
) : PageBundleData
