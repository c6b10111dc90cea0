/*
 * Defines what the composable multi-line renderer needs from outside: the cell's raw text,
 * collaborator lookup and the intent key that opens the full editor. It also provides two
 * factories, both returning an anonymous implementation that captures their arguments.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multiline

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.http.models.interfaces.ApiPagesContext
import provider.base.DetailRendererConfiguration

/**
 * Implemented by the object from createDetailViewCallbacks; MultiLineTextComposeDetailViewRenderer
 * calls createEditIntentKey from its onEditTextClick handlers.
 */
interface MultiLineTextComposableDetailViewCallbacks {
    fun getRawTextFromCellValue(cellValueWithUpdateSource: CellValueWithUpdateSource): String
    fun getAppBlanketCollaboratorInfoById(collaboratorId: String): AppBlanketCollaboratorInfo?
    fun createEditIntentKey(): IntentKey.EditMultilineText
}

/**
 * Forwards the configuration's blanket and ids with useNativeCellUpdater false and no pages
 * context, so the resulting intent key carries a null pageId and pageBundleId.
 */
fun createDetailViewCallbacks(detailRendererConfiguration: DetailRendererConfiguration): MultiLineTextComposableDetailViewCallbacks =
    createDetailViewCallbacks(
        appBlanket = detailRendererConfiguration.appBlanket,
        applicationId = detailRendererConfiguration.applicationId,
        tableId = detailRendererConfiguration.tableId,
        viewId = detailRendererConfiguration.viewId,
        rowId = detailRendererConfiguration.rowId,
        columnId = detailRendererConfiguration.columnId,
        useNativeCellUpdater = false,
    )

fun createDetailViewCallbacks(
    appBlanket: AppBlanket?,
    applicationId: ApplicationId,
    tableId: TableId,
    viewId: ViewId?,
    rowId: RowId,
    columnId: ColumnId,

    useNativeCellUpdater: Boolean,
    pagesContext: ApiPagesContext? = null,
): MultiLineTextComposableDetailViewCallbacks = object : MultiLineTextComposableDetailViewCallbacks {
    // Yields an empty string whenever asStringOrNull returns null for the value.
    override fun getRawTextFromCellValue(cellValueWithUpdateSource: CellValueWithUpdateSource): String =
        cellValueWithUpdateSource.value.asStringOrNull().orEmpty()

    // Null when no appBlanket was given.
    override fun getAppBlanketCollaboratorInfoById(collaboratorId: String): AppBlanketCollaboratorInfo? =
        appBlanket?.getCollaboratorInfoByCollaboratorId(collaboratorId)

    // Builds a new key on each call; the page ids come from pagesContext and are null without one.
    override fun createEditIntentKey(): IntentKey.EditMultilineText =
        IntentKey.EditMultilineText(
            applicationId = applicationId,
            tableId = tableId,
            viewId = viewId,
            rowId = rowId,
            columnId = columnId,
            pageId = pagesContext?.pageId,
            pageBundleId = pagesContext?.pageBundleId,
            useNativeCellUpdater = useNativeCellUpdater,
        )
}
