package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.AppBlanket
import provider.base.DetailRendererConfiguration

/**
 * Callbacks that plug into the Multiple Attachments Detail View.
 */
interface MultipleAttachmentsDetailViewCallbacks {
    /**
     * These ids come from the renderer configuration and identify the cell whose attachments are
     * shown.
     */
    val applicationId: ApplicationId
    val tableId: TableId
    val rowId: RowId
    /**
     * Together with the three ids above, this is passed to the view model subscription for each
     * thumbnail.
     */
    val columnId: ColumnId

    /**
     * @return True if the user is allowed to take photos/videos from the camera for attachments,
     * false if they should be restricted from the camera flows.
     */
    val allowCameraUploads: Boolean

    /**
     * @return True if the user is restricted from uploading attachments, false if they
     * are able to upload.
     */
    val isUploadRestricted: Boolean

    /**
     * Returns the list of MIME types that attachments can be uploaded with, or null
     * when no allowlist applies.
     */
    val allowedMimeTypes: List<String>?

}

/**
 * Constructor function for building a real implementation of [MultipleAttachmentsDetailViewCallbacks] from the DetailRendererConfiguration
 */
fun MultipleAttachmentsDetailViewCallbacks(
    detailRendererConfig: DetailRendererConfiguration,
): MultipleAttachmentsDetailViewCallbacks =
    MultipleAttachmentsDetailViewCallbacksImpl(
        applicationId = detailRendererConfig.applicationId,
        tableId = detailRendererConfig.tableId,
        rowId = detailRendererConfig.rowId,
        columnId = detailRendererConfig.columnId,
        blanket = detailRendererConfig.appBlanket,
    )

/**
 * Overload for callers that have the ids and blanket directly instead of a
 * DetailRendererConfiguration. It builds the same implementation, so the restriction defaults are
 * identical. A null appBlanket yields camera uploads off, uploads unrestricted and no MIME
 * allowlist.
 */
fun MultipleAttachmentsDetailViewCallbacks(
    applicationId: ApplicationId,
    tableId: TableId,
    rowId: RowId,
    columnId: ColumnId,
    appBlanket: AppBlanket?,
): MultipleAttachmentsDetailViewCallbacks =
    MultipleAttachmentsDetailViewCallbacksImpl(
        applicationId = applicationId,
        tableId = tableId,
        rowId = rowId,
        columnId = columnId,
        blanket = appBlanket,
    )
