package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.PageId
import kotlinx.serialization.Serializable

/**
 * Contains api page metadata that we return with applications or individual pages
 */
@Serializable
data class ApiPageMetadataForApplicationRead(
	/**
	 * The PageId of this page.
	 */
	val id: PageId,
	/**
	 * Whether or not this page has been published
	 */
	val isPublished: Boolean,
	/**
	 * Stores the most recent time that this page was "cleared" of unpublished changes.
	 */
	val lastClearUnpublishedChangesTime: String? = null,
	/**
	 * Stores the most recent time that this page's published layout revisions were
	 * updated.
	 */
	val lastPublishedRevisionChangeTime: String? = null,
	/**
	 * The last time this page's working draft was modified, or null if not present.
	 */
	val lastWorkingDraftModifiedTime: String? = null,
	val metadata: ApiPageLayoutMetadata,
	/**
	 * A map from user content keys to signed URLs.
	 */
	val signedUserContentUrls: Map<String, String?> = emptyMap(),
)
