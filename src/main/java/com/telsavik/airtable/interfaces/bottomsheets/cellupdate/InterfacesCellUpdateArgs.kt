/*
 * Groups the ids that locate one cell (application, page, page bundle, table, row, column) with
 * the page element of its cell editor, so they travel as one value into the multi-collaborator
 * editor sheet.
 */
package com.telsavik.airtable.interfaces.bottomsheets.cellupdate

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId

/**
 * As a data class, two instances with equal ids compare equal.
 */
data class InterfacesCellUpdateArgs(
    val applicationId: ApplicationId,
    val pageId: PageId,
    val pageBundleId: PageBundleId,
    val tableId: TableId,
    val rowId: RowId,
    val columnId: ColumnId,
    val cellEditorElementId: LayoutNodeId.PageElementId,
)
