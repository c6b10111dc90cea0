/*
 * Defines a bottom-sheet navigation destination that opens the multi-select cell editor for one
 * cell, identified by seven typed ids. A caller builds a Direction either from an
 * InterfacesCellUpdateArgs or from the seven ids directly, and each id is serialized by its own
 * nav type into one path segment. On arrival, argsFrom rebuilds the same args from a Bundle or a
 * SavedStateHandle, using the same nav types and keys. The placeholder names in route, the names
 * in arguments and the keys read in both argsFrom methods must therefore stay identical. Content
 * shows the editor and hands it a callback that pops the back stack.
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
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesMultiSelectCellEditorBottomSheet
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

object InterfacesMultiSelectCellEditorBottomSheetDestination : AppTypedDestination<InterfacesCellUpdateArgs> {

    override val baseRoute: String = "interfaces_multi_select_cell_editor_bottom_sheet"

    /**
     * All seven values are path parameters, so none can be left out of a Direction. The order of
     * the placeholders must match the order of the segments concatenated in the seven-argument
     * invoke.
     */
    override val route: String = "$baseRoute/{applicationId}/{pageId}/{pageBundleId}/{tableId}/{rowId}/{columnId}/{cellEditorElementId}"

    /**
     * Makes the navigation library show this destination as a bottom sheet instead of a full
     * screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * The getter builds a new list on each access. Each name ties a route placeholder to the nav
     * type that parses it. No argument is nullable or has a default, so every placeholder needs a
     * value.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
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
            },
        )

    /**
     * Delegates to the seven-argument overload so that both entry points produce the same route
     * string.
     */
    override fun invoke(navArgs: InterfacesCellUpdateArgs): Direction = with(navArgs) {
        invoke(applicationId, pageId, pageBundleId, tableId, rowId, columnId, cellEditorElementId)
    }

    operator fun invoke(
        applicationId: ApplicationId,
        pageId: PageId,
        pageBundleId: PageBundleId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        cellEditorElementId: LayoutNodeId.PageElementId,
    ): Direction {
        // The segments follow the route template exactly. If two segments were swapped here but
        // not in route, each value would be parsed under the other's key and nav type, and the
        // wrong ids would reach the editor.
        return Direction(
            baseRoute +
                "/${applicationIdNavType.serializeValue(applicationId)}" +
                "/${pageIdNavType.serializeValue(pageId)}" +
                "/${pageBundleIdNavType.serializeValue(pageBundleId)}" +
                "/${tableIdNavType.serializeValue(tableId)}" +
                "/${rowIdNavType.serializeValue(rowId)}" +
                "/${columnIdNavType.serializeValue(columnId)}" +
                "/${pageElementIdNavType.serializeValue(cellEditorElementId)}"
        )
    }

    @Composable
    override fun DestinationScope<InterfacesCellUpdateArgs>.Content() {
        // The lambda closes the sheet by popping this destination off the navigation back stack.
        InterfacesMultiSelectCellEditorBottomSheet(true, navArgs) { navController.popBackStack() }
    }

    /**
     * Each id is read with the same key used in route. The first missing one throws a
     * RuntimeException that names that key, so an args object is only returned when all seven ids
     * are present.
     */
    override fun argsFrom(bundle: Bundle?): InterfacesCellUpdateArgs {
        return InterfacesCellUpdateArgs(
            applicationId = applicationIdNavType.safeGet(bundle, "applicationId")
                ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!"),
            pageId = pageIdNavType.safeGet(bundle, "pageId")
                ?: throw RuntimeException("'pageId' argument is mandatory, but was not present!"),
            pageBundleId = pageBundleIdNavType.safeGet(bundle, "pageBundleId")
                ?: throw RuntimeException("'pageBundleId' argument is mandatory, but was not present!"),
            tableId = tableIdNavType.safeGet(bundle, "tableId")
                ?: throw RuntimeException("'tableId' argument is mandatory, but was not present!"),
            rowId = rowIdNavType.safeGet(bundle, "rowId")
                ?: throw RuntimeException("'rowId' argument is mandatory, but was not present!"),
            columnId = columnIdNavType.safeGet(bundle, "columnId")
                ?: throw RuntimeException("'columnId' argument is mandatory, but was not present!"),
            cellEditorElementId = pageElementIdNavType.safeGet(bundle, "cellEditorElementId")
                ?: throw RuntimeException("'cellEditorElementId' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Follows the same keys and the same failure rule as the Bundle overload, but reads each value
     * through the nav type's get on the SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): InterfacesCellUpdateArgs {
        return InterfacesCellUpdateArgs(
            applicationId = applicationIdNavType.get(savedStateHandle, "applicationId")
                ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!"),
            pageId = pageIdNavType.get(savedStateHandle, "pageId")
                ?: throw RuntimeException("'pageId' argument is mandatory, but was not present!"),
            pageBundleId = pageBundleIdNavType.get(savedStateHandle, "pageBundleId")
                ?: throw RuntimeException("'pageBundleId' argument is mandatory, but was not present!"),
            tableId = tableIdNavType.get(savedStateHandle, "tableId")
                ?: throw RuntimeException("'tableId' argument is mandatory, but was not present!"),
            rowId = rowIdNavType.get(savedStateHandle, "rowId")
                ?: throw RuntimeException("'rowId' argument is mandatory, but was not present!"),
            columnId = columnIdNavType.get(savedStateHandle, "columnId")
                ?: throw RuntimeException("'columnId' argument is mandatory, but was not present!"),
            cellEditorElementId = pageElementIdNavType.get(savedStateHandle, "cellEditorElementId")
                ?: throw RuntimeException("'cellEditorElementId' argument is mandatory, but was not present!"),
        )
    }
}
