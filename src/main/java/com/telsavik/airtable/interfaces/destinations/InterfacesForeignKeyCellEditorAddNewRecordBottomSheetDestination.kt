/*
 * Defines the navigation destination that opens the foreign key cell editor's "add new record"
 * bottom sheet. Its route is a fixed prefix followed by seven path segments for the application,
 * page, page bundle, table, row, column and cell editor element ids. `arguments` tells the
 * navigation library which typed nav type parses each segment. The two `argsFrom` overloads
 * rebuild an `InterfacesCellUpdateArgs` from a `Bundle` or a `SavedStateHandle`, and the `invoke`
 * overloads build a concrete `Direction` by serializing those ids. Placeholder names, argument
 * names, lookup keys and segment order must stay aligned across all of these members.
 */
package com.telsavik.airtable.interfaces.destinations

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.interfaces.navtype.pageBundleIdNavType
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesForeignKeyCellEditorAddNewRecordBottomSheet
import com.telsavik.airtable.interfaces.navtype.applicationIdNavType
import com.telsavik.airtable.interfaces.navtype.columnIdNavType
import com.telsavik.airtable.interfaces.navtype.pageElementIdNavType
import com.telsavik.airtable.interfaces.navtype.pageIdNavType
import com.telsavik.airtable.interfaces.navtype.rowIdNavType
import com.telsavik.airtable.interfaces.navtype.tableIdNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction

/**
 * Destination for the foreign key cell editor "add new record" flow:
 * [com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesForeignKeyCellEditorAddNewRecordBottomSheet].
 */
object InterfacesForeignKeyCellEditorAddNewRecordBottomSheetDestination :
    AppTypedDestination<InterfacesCellUpdateArgs> {

    /**
     * Shared prefix: it starts both the route template below and every concrete route built by
     * `invoke`, so changing it changes both at once.
     */
    override val baseRoute: String = "interfaces_foreign_key_cell_editor_add_new_record_bottom_sheet"
    /**
     * Each placeholder name must match a `navArgument` name and the key read in `argsFrom`. The
     * segment order must match the order `invoke` writes values in. For example, ids serialized as
     * a through g produce
     * "interfaces_foreign_key_cell_editor_add_new_record_bottom_sheet/a/b/c/d/e/f/g".
     */
    override val route: String = "$baseRoute/{applicationId}/{pageId}/{pageBundleId}/{tableId}/" +
        "{rowId}/{columnId}/{cellEditorElementId}"
    /**
     * Presents this destination as a bottom sheet rather than a full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<InterfacesCellUpdateArgs>.Content() {
        // Only the nav controller and back stack entry from this scope are passed in; no args
        // object is handed to the sheet here.
        InterfacesForeignKeyCellEditorAddNewRecordBottomSheet(
            navController = navController,
            navBackStackEntry = navBackStackEntry,
        )
    }

    /**
     * This is a getter, so a fresh list is built on every access. Each entry attaches the custom
     * nav type that parses the matching route segment into its id type.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("applicationId") { type = applicationIdNavType },
            navArgument("pageId") { type = pageIdNavType },
            navArgument("pageBundleId") { type = pageBundleIdNavType },
            navArgument("tableId") { type = tableIdNavType },
            navArgument("rowId") { type = rowIdNavType },
            navArgument("columnId") { type = columnIdNavType },
            navArgument("cellEditorElementId") { type = pageElementIdNavType },
        )

    /**
     * Reads each id through its nav type's `safeGet` from a possibly null bundle. The first lookup
     * that returns null throws a `RuntimeException` naming its key, so later keys are never read.
     * Keys are checked in route order, starting with applicationId.
     */
    override fun argsFrom(bundle: Bundle?): InterfacesCellUpdateArgs {
        val applicationId = applicationIdNavType.safeGet(bundle, "applicationId")
            ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!")
        val pageId = pageIdNavType.safeGet(bundle, "pageId")
            ?: throw RuntimeException("'pageId' argument is mandatory, but was not present!")
        val pageBundleId = pageBundleIdNavType.safeGet(bundle, "pageBundleId")
            ?: throw RuntimeException("'pageBundleId' argument is mandatory, but was not present!")
        val tableId = tableIdNavType.safeGet(bundle, "tableId")
            ?: throw RuntimeException("'tableId' argument is mandatory, but was not present!")
        val rowId = rowIdNavType.safeGet(bundle, "rowId")
            ?: throw RuntimeException("'rowId' argument is mandatory, but was not present!")
        val columnId = columnIdNavType.safeGet(bundle, "columnId")
            ?: throw RuntimeException("'columnId' argument is mandatory, but was not present!")
        val cellEditorElementId = pageElementIdNavType.safeGet(bundle, "cellEditorElementId")
            ?: throw RuntimeException("'cellEditorElementId' argument is mandatory, but was not present!")
        // Reached only when all seven lookups returned non-null values, so every field of the args
        // is populated.
        return InterfacesCellUpdateArgs(
            applicationId = applicationId,
            pageId = pageId,
            pageBundleId = pageBundleId,
            tableId = tableId,
            rowId = rowId,
            columnId = columnId,
            cellEditorElementId = cellEditorElementId,
        )
    }

    /**
     * Mirrors the bundle overload key for key, but reads from a `SavedStateHandle`. Both overloads
     * must stay in step so that either source yields the same args.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): InterfacesCellUpdateArgs {
        val applicationId = applicationIdNavType.get(savedStateHandle, "applicationId")
            ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!")
        val pageId = pageIdNavType.get(savedStateHandle, "pageId")
            ?: throw RuntimeException("'pageId' argument is mandatory, but was not present!")
        val pageBundleId = pageBundleIdNavType.get(savedStateHandle, "pageBundleId")
            ?: throw RuntimeException("'pageBundleId' argument is mandatory, but was not present!")
        val tableId = tableIdNavType.get(savedStateHandle, "tableId")
            ?: throw RuntimeException("'tableId' argument is mandatory, but was not present!")
        val rowId = rowIdNavType.get(savedStateHandle, "rowId")
            ?: throw RuntimeException("'rowId' argument is mandatory, but was not present!")
        val columnId = columnIdNavType.get(savedStateHandle, "columnId")
            ?: throw RuntimeException("'columnId' argument is mandatory, but was not present!")
        val cellEditorElementId = pageElementIdNavType.get(savedStateHandle, "cellEditorElementId")
            ?: throw RuntimeException("'cellEditorElementId' argument is mandatory, but was not present!")
        return InterfacesCellUpdateArgs(
            applicationId = applicationId,
            pageId = pageId,
            pageBundleId = pageBundleId,
            tableId = tableId,
            rowId = rowId,
            columnId = columnId,
            cellEditorElementId = cellEditorElementId,
        )
    }

    /**
     * Unpacks the args into the operator overload in route order. This keeps segment construction
     * in a single place.
     */
    override fun invoke(navArgs: InterfacesCellUpdateArgs): Direction {
        return invoke(
            navArgs.applicationId,
            navArgs.pageId,
            navArgs.pageBundleId,
            navArgs.tableId,
            navArgs.rowId,
            navArgs.columnId,
            navArgs.cellEditorElementId,
        )
    }

    /**
     * Builds a concrete route for the seven typed ids. The parameter order matches the placeholder
     * order in `route`.
     */
    operator fun invoke(
        applicationId: ApplicationId,
        pageId: PageId,
        pageBundleId: PageBundleId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        cellEditorElementId: LayoutNodeId.PageElementId,
    ): Direction {
        // Each id is serialized by the same nav type that `arguments` uses to parse it back, so a
        // value must survive that round trip for `argsFrom` to recover it. Segments are joined
        // with "/", and the last one has no trailing slash.
        return Direction(
            "$baseRoute/" +
                "${applicationIdNavType.serializeValue(applicationId)}/" +
                "${pageIdNavType.serializeValue(pageId)}/" +
                "${pageBundleIdNavType.serializeValue(pageBundleId)}/" +
                "${tableIdNavType.serializeValue(tableId)}/" +
                "${rowIdNavType.serializeValue(rowId)}/" +
                "${columnIdNavType.serializeValue(columnId)}/" +
                pageElementIdNavType.serializeValue(cellEditorElementId),
        )
    }
}
