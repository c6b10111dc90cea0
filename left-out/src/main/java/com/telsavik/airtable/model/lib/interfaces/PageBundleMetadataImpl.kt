/*
 * Immutable value implementing PageBundleMetadata: identity, owning application, display fields
 * and optional timestamps.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId

/**
 * Equality and hashing compare all seven constructor properties, including the nullable icon and
 * timestamps.
 */
@Generate
private data class PageBundleMetadataImpl(
	override val id: PageBundleId,
	override val applicationId: ApplicationId,
	override val color: String,
	override val firstPagePublishedTime: String?,
	override val icon: String?,
	override val name: String,
	override val createdTime: String?,
) : PageBundleMetadata
