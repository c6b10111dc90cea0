package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageId

/**
 * Represents metadata information about a page within an application.
 * It can be one of several types (e.g., [Entry] for a document or [Row] for a data record.)
 */
sealed class PageMetadata {

  /**
   * The unique identifier for this page.
   */
  abstract val id: PageId

  /**
   * Whether the page is published.
   */
  abstract val isPublished: Boolean

  /**
   * Timestamp of the last clearing of unpublished changes for this page, or null.
   */
  abstract val lastClearUnpublishedChangesTime: String?

  /**
   * Timestamp of the last change to the live version of this page data, or null.
   */
  abstract val lastPublishedRevisionChangeTime: String?

  /**
   * Timestamp of the last change to the draft version of this page data, or null.
   */
  abstract val lastWorkingDraftModifiedTime: String?

  /**
   * Whether the page is a form.
   */
  abstract val isFormRow: Boolean

  /**
   * Page element IDs of the sections that are hidden and locked.
   */
  abstract val hiddenLockedSections: List<LayoutNodeId.PageElementId>

  /**
   * Entry represents a document within an app.
   * It has a specific index.
   */
  data class Entry(
    override val id: PageId,
    override val isPublished: Boolean,
    override val lastClearUnpublishedChangesTime: String?,
    override val lastPublishedRevisionChangeTime: String?,
    override val lastWorkingDraftModifiedTime: String?,
    override val isFormRow: Boolean,
    override val hiddenLockedSections: List<LayoutNodeId.PageElementId>,
    /**
     * The index of this entry within the app.
     */
    val index: String,
    /**
     * The name of the entry.
     */
    val name: String,
    /**
     * The description of the entry.
     */
    val description: String? = null,
    /**
     * Whether the page is marked as hidden from navigation.
     */
    val isHiddenFromNavigation: Boolean = false,
    /**
     * The url for the image for the form logo.
     */
    val formLogoImageUrl: String? = null,
    /**
     * The url for the image for the form cover image.
     */
    val formCoverImageUrl: String? = null,
    /**
     * A map of original user content URLs to their signed versions.
     */
    val signedUserContentUrls: Map<String, String> = mapOf()
  ) : PageMetadata() {

    /**
     * Whether the entry is shown in navigation: it is published and not hidden from navigation.
     */
    val shouldShowInNavigation: Boolean
      get() = isPublished && !isHiddenFromNavigation
  }

  /**
   * A page of an unrecognized type.
   */
  data class Unknown(
    override val id: PageId,
    override val isPublished: Boolean,
    override val lastClearUnpublishedChangesTime: String?,
    override val lastPublishedRevisionChangeTime: String?,
    override val lastWorkingDraftModifiedTime: String?,
    override val isFormRow: Boolean,
    override val hiddenLockedSections: List<LayoutNodeId.PageElementId>
  ) : PageMetadata()

  /**
   * A row belonging to a table.
   */
  data class Row(
    override val id: PageId,
    override val isPublished: Boolean,
    override val lastClearUnpublishedChangesTime: String?,
    override val lastPublishedRevisionChangeTime: String?,
    override val lastWorkingDraftModifiedTime: String?,
    override val isFormRow: Boolean,
    override val hiddenLockedSections: List<LayoutNodeId.PageElementId>,
    /**
     * The table ID this record page belongs to.
     */
    val tableId: String,
    /**
     * Optional visual variant of how the row is displayed.
     */
    val visualVariant: PageLayoutRowVisualVariantType?,
  ) : PageMetadata()
}
