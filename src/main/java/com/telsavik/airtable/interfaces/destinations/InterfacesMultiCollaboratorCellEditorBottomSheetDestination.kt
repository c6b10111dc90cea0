/*
 * Describes a bottom-sheet navigation destination for editing a multi-collaborator cell, addressed
 * by seven typed identifiers. The route template, the argument list, the Direction builder and
 * both argsFrom readers must use the same seven names. invoke serializes each id with its nav type
 * into a path segment after baseRoute. The argsFrom overloads read the ids back by name from a
 * Bundle or a SavedStateHandle into InterfacesCellUpdateArgs. Content shows the sheet with those
 * args and pops the back stack when the sheet asks to close.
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
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesMultiCollaboratorCellEditorBottomSheet
import com.telsavik.airtable.interfaces.navtype.applicationIdNavType
import com.telsavik.airtable.interfaces.navtype.columnIdNavType
import com.telsavik.airtable.interfaces.navtype.pageElementIdNavType
import com.telsavik.airtable.interfaces.navtype.pageIdNavType
import com.telsavik.airtable.interfaces.navtype.rowIdNavType
import com.telsavik.airtable.interfaces.navtype.tableIdNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet

/**
 * Typed on InterfacesCellUpdateArgs, so callers navigate with one args object and the screen
 * receives the same type back from navArgs.
 */
object InterfacesMultiCollaboratorCellEditorBottomSheetDestination : AppTypedDestination<InterfacesCellUpdateArgs> {

    /**
     * A getter, so a new list is built on every access. Each name here must match a placeholder in
     * route and the key read in argsFrom, and each nav type must be the one used to serialize that
     * segment in invoke.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("applicationId") {
            type = applicationIdNavType
        },
        navArgument("pageId") {
            type = pageIdNavType
        },
        navArgument("pageBundleId") {
            type = pageBundleIdNavType
        },
        navArgument("tableId") {
            type = tableIdNavType
        },
        navArgument("rowId") {
            type = rowIdNavType
        },
        navArgument("columnId") {
            type = columnIdNavType
        },
        navArgument("cellEditorElementId") {
            type = pageElementIdNavType
        }
    )

    /**
     * The placeholder order must match the concatenation order in invoke. If the two differ,
     * values would be parsed into the wrong arguments, or the route would not match at all.
     */
    override val route: String = "interfaces_multi_collaborator_cell_editor_bottom_sheet/{applicationId}/{pageId}/{pageBundleId}/{tableId}/{rowId}/{columnId}/{cellEditorElementId}"

    /**
     * Equals the route's text before its first slash; invoke builds concrete routes by appending
     * segments to it.
     */
    override val baseRoute: String = "interfaces_multi_collaborator_cell_editor_bottom_sheet"

    /**
     * Presents this destination as a bottom sheet rather than a full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<InterfacesCellUpdateArgs>.Content() {
        // The trailing lambda is the close callback. Popping the back stack removes this sheet and
        // returns to whatever destination opened it.
        InterfacesMultiCollaboratorCellEditorBottomSheet(true, navArgs) { navController.popBackStack() }
    }

    /**
     * Builds a concrete route by joining the serialized ids with slashes in template order, giving
     * "interfaces_multi_collaborator_cell_editor_bottom_sheet/{a}/{p}/{b}/{t}/{r}/{c}/{e}", where
     * each brace stands for that id's serialized form.
     */
    operator fun invoke(
        applicationId: ApplicationId,
        pageId: PageId,
        pageBundleId: PageBundleId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        cellEditorElementId: LayoutNodeId.PageElementId
    ): Direction = Direction(
        route = baseRoute + "/" + applicationIdNavType.serializeValue(applicationId) + "/" + pageIdNavType.serializeValue(pageId) + "/" + pageBundleIdNavType.serializeValue(pageBundleId) + "/" + tableIdNavType.serializeValue(tableId) + "/" + rowIdNavType.serializeValue(rowId) + "/" + columnIdNavType.serializeValue(columnId) + "/" + pageElementIdNavType.serializeValue(cellEditorElementId)
    )
    
    /**
     * Delegates field by field to the explicit overload, so both entry points produce the same
     * route.
     */
    override operator fun invoke(navArgs: InterfacesCellUpdateArgs): Direction = invoke(
        applicationId = navArgs.applicationId,
        pageId = navArgs.pageId,
        pageBundleId = navArgs.pageBundleId,
        tableId = navArgs.tableId,
        rowId = navArgs.rowId,
        columnId = navArgs.columnId,
        cellEditorElementId = navArgs.cellEditorElementId
    )

    /**
     * Reads each id with its nav type's safeGet, which also receives the bundle when it is null.
     * The first missing value, in the order shown, throws a RuntimeException naming its key, so
     * later keys are never checked.
     */
    override fun argsFrom(bundle: Bundle?): InterfacesCellUpdateArgs { 
        val applicationId = applicationIdNavType.safeGet(bundle, "applicationId") ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!")
        val pageId = pageIdNavType.safeGet(bundle, "pageId") ?: throw
            RuntimeException("'pageId' argument is mandatory, but was not present!")
        val pageBundleId = pageBundleIdNavType.safeGet(bundle, "pageBundleId") ?: throw
            RuntimeException("'pageBundleId' argument is mandatory, but was not present!")
        val tableId = tableIdNavType.safeGet(bundle, "tableId") ?: throw
            RuntimeException("'tableId' argument is mandatory, but was not present!")
        val rowId = rowIdNavType.safeGet(bundle, "rowId") ?: throw
            RuntimeException("'rowId' argument is mandatory, but was not present!")
        val columnId = columnIdNavType.safeGet(bundle, "columnId") ?: throw
            RuntimeException("'columnId' argument is mandatory, but was not present!")
        val cellEditorElementId = pageElementIdNavType.safeGet(bundle, "cellEditorElementId") ?: throw
            RuntimeException("'cellEditorElementId' argument is mandatory, but was not present!")
        // Only reached once all seven values are non-null.
        return InterfacesCellUpdateArgs(applicationId = applicationId, pageId = pageId, pageBundleId = pageBundleId, tableId = tableId, rowId = rowId, columnId = columnId, cellEditorElementId = cellEditorElementId)
    }

    /**
     * Mirrors the Bundle overload but reads through each nav type's get on a SavedStateHandle,
     * with the same keys, order and failure on a missing value.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): InterfacesCellUpdateArgs {
        val applicationId = applicationIdNavType.get(savedStateHandle, "applicationId") ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!")
        val pageId = pageIdNavType.get(savedStateHandle, "pageId") ?: throw
            RuntimeException("'pageId' argument is mandatory, but was not present!")
        val pageBundleId = pageBundleIdNavType.get(savedStateHandle, "pageBundleId") ?: throw
            RuntimeException("'pageBundleId' argument is mandatory, but was not present!")
        val tableId = tableIdNavType.get(savedStateHandle, "tableId") ?: throw
            RuntimeException("'tableId' argument is mandatory, but was not present!")
        val rowId = rowIdNavType.get(savedStateHandle, "rowId") ?: throw
            RuntimeException("'rowId' argument is mandatory, but was not present!")
        val columnId = columnIdNavType.get(savedStateHandle, "columnId") ?: throw
            RuntimeException("'columnId' argument is mandatory, but was not present!")
        val cellEditorElementId = pageElementIdNavType.get(savedStateHandle, "cellEditorElementId") ?: throw
            RuntimeException("'cellEditorElementId' argument is mandatory, but was not present!")
        // The result is built like the Bundle overload's, so both sources give equal args for the
        // same route.
        return InterfacesCellUpdateArgs(applicationId = applicationId, pageId = pageId, pageBundleId = pageBundleId, tableId = tableId, rowId = rowId, columnId = columnId, cellEditorElementId = cellEditorElementId)
    }
}
