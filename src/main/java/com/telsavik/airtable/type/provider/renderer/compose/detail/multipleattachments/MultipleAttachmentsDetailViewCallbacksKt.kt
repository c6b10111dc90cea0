@file:JvmName("MultipleAttachmentsDetailViewCallbacksKt")

package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.AppBlanket
import provider.base.DetailRendererConfiguration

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
