/*
 * Wraps a URL string and derives everything else eagerly at construction: the parsed Uri, its
 * path, and a UrlElementData classifying each path segment. Classification tries the
 * AirtableElementUtils predicates in a fixed order, and the first one that accepts a segment
 * decides which field it fills. Segments no predicate accepts are collected as unknown. Since the
 * values are computed once in initializers, the object is cheap to read repeatedly but costs a
 * full parse per instance.
 */
package com.telsavik.airtable.navigation.deeplink

import android.net.Uri
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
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

data class PathUrlString(
    val urlString: String = ""
) {
    /**
     * With the default empty string, the path falls back to "" and urlElementData stays empty.
     */
    val uri: Uri = Uri.parse(urlString)
    // This strips the url of everything but the path
    val path: String = uri.path ?: ""
    /**
     * A later segment of the same kind overwrites an earlier one, so two table ids keep the
     * second. Example: for segments [a, b, c], where a passes isApplicationId, b passes isTableId
     * and c passes nothing, the result has applicationId a, tableId b and unknownSegments [c].
     */
    val urlElementData: UrlElementData = run {
        // Empty input short-circuits before parsing and returns the default UrlElementData.
        if (isEmpty()) return@run UrlElementData()
        // pathSegments holds only path parts, so query parameters and fragments never reach the
        // classification below.
        val allSegments = Uri.parse(urlString).pathSegments
        var urlElementData = UrlElementData()
        allSegments.forEach { segment ->
            when {
                // The order of these branches matters: a segment accepted by more than one
                // predicate is assigned only to the first field listed here.
                AirtableElementUtils.isApplicationId(segment) -> {
                    urlElementData = urlElementData.copy(applicationId = ApplicationId(segment))
                }
                AirtableElementUtils.isWorkspaceId(segment) -> {
                    urlElementData = urlElementData.copy(workspaceId = WorkspaceId(segment))
                }
                AirtableElementUtils.isTableId(segment) -> {
                    urlElementData = urlElementData.copy(tableId = TableId(segment))
                }
                AirtableElementUtils.isUserGroupId(segment) -> {
                    urlElementData = urlElementData.copy(userGroupId = UserGroupId(segment))
                }
                AirtableElementUtils.isViewId(segment) -> {
                    urlElementData = urlElementData.copy(viewId = ViewId(segment))
                }
                AirtableElementUtils.isRowId(segment) -> {
                    urlElementData = urlElementData.copy(rowId = RowId(segment))
                }
                AirtableElementUtils.isColumnId(segment) -> {
                    urlElementData = urlElementData.copy(columnId = ColumnId(segment))
                }
                AirtableElementUtils.isAttachmentId(segment) -> {
                    urlElementData = urlElementData.copy(attachmentId = AttachmentId(segment))
                }
                AirtableElementUtils.isCommentId(segment) -> {
                    urlElementData = urlElementData.copy(commentId = CommentId(segment))
                }
                AirtableElementUtils.isPageBundleId(segment) -> {
                    urlElementData = urlElementData.copy(pageBundleId = PageBundleId(segment))
                }
                AirtableElementUtils.isPageId(segment) -> {
                    urlElementData = urlElementData.copy(pageId = PageId(segment))
                }
                else -> {
                    // Unrecognized segments are appended, keeping their order in the path.
                    urlElementData = urlElementData.copy(unknownSegments = urlElementData.unknownSegments + segment)
                }
            }
        }
        urlElementData
    }
    fun isEmpty() = urlString.isEmpty()
}
