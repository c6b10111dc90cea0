/*
 * Holds the optional identifiers of a deep-link URL and any segments left unmatched, and derives
 * whether the link points at an interface page.
 */
package com.telsavik.airtable.navigation.deeplink

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.isNotNullOrEmpty

/**
 * Every field defaults to null or an empty list, so callers set only what they found; equality
 * compares all fields, including unknownSegments in order.
 */
data class UrlElementData(
	val applicationId: ApplicationId? = null,
	val workspaceId: WorkspaceId? = null,
	val tableId: TableId? = null,
	val viewId: ViewId? = null,
	val rowId: RowId? = null,
	val columnId: ColumnId? = null,
	val attachmentId: AttachmentId? = null,
	val commentId: CommentId? = null,
	val pageBundleId: PageBundleId? = null,
	val pageId: PageId? = null,
	val userGroupId: UserGroupId? = null,
	val unknownSegments: List<String> = listOf(),
) {
	/**
	 * Needs applicationId plus pageBundleId or pageId to pass isNotNullOrEmpty; for example,
	 * applicationId with pageId gives true, while pageId alone gives false.
	 */
	val isInterfacesUrl: Boolean
		get() = applicationId.isNotNullOrEmpty() && (pageBundleId.isNotNullOrEmpty() || pageId.isNotNullOrEmpty())
}
