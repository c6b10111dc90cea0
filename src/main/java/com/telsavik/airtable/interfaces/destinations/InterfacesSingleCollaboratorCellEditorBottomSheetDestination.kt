/*
 * Defines the navigation destination that shows the single-collaborator cell editor as a bottom
 * sheet, keyed by seven typed ids. A caller builds a Direction with either invoke overload, which
 * encodes each id into a route path segment with its nav type. The navigation library matches that
 * path against route, parses each segment with the type listed in arguments, and argsFrom turns
 * the stored values back into InterfacesCellUpdateArgs. Content then renders the sheet with those
 * args. The placeholder names and their order must stay the same in route, invoke, argsFrom and
 * arguments, or ids land in the wrong field or go missing.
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
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesSingleCollaboratorCellEditorBottomSheet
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

object InterfacesSingleCollaboratorCellEditorBottomSheetDestination :
    AppTypedDestination<InterfacesCellUpdateArgs> {
    override val baseRoute = "interfaces_single_collaborator_cell_editor_bottom_sheet"
    /**
     * Each placeholder name here is the key that argsFrom reads and arguments declares. For ids a
     * through g, the built route is
     * "interfaces_single_collaborator_cell_editor_bottom_sheet/a/b/c/d/e/f/g".
     */
    override val route =
        "$baseRoute/{applicationId}/{pageId}/{pageBundleId}/{tableId}/{rowId}/{columnId}/{cellEditorElementId}"
    /**
     * Makes the destination host its content in a bottom sheet rather than as a full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * Each id is serialized by the same nav type that arguments registers for its placeholder, so
     * parsing the path gives back an equal value. Segments follow route's placeholder order, and
     * the last one has no trailing slash.
     */
    operator fun invoke(
        applicationId: ApplicationId,
        pageId: PageId,
        pageBundleId: PageBundleId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        cellEditorElementId: LayoutNodeId.PageElementId,
    ): Direction = Direction(
        "$baseRoute/" +
            "${applicationIdNavType.serializeValue(applicationId)}/" +
            "${pageIdNavType.serializeValue(pageId)}/" +
            "${pageBundleIdNavType.serializeValue(pageBundleId)}/" +
            "${tableIdNavType.serializeValue(tableId)}/" +
            "${rowIdNavType.serializeValue(rowId)}/" +
            "${columnIdNavType.serializeValue(columnId)}/" +
            pageElementIdNavType.serializeValue(cellEditorElementId),
    )

    /**
     * Reads from the possibly null Bundle through safeGet. Every argument is mandatory. Named
     * arguments are evaluated top to bottom, so the first missing key throws a RuntimeException
     * naming that key, and the keys after it are not read.
     */
    override fun argsFrom(bundle: Bundle?) =
        InterfacesCellUpdateArgs(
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

    /**
     * Mirrors the Bundle version for a SavedStateHandle, such as one injected into a view model.
     * It uses the same keys, the same order and the same failure on the first missing key.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) =
        InterfacesCellUpdateArgs(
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

    /**
     * Builds a new list on each access. No argument sets a default or allows null, so every
     * placeholder must be present for the route to match.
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

    @Composable
    override fun DestinationScope<InterfacesCellUpdateArgs>.Content() {
        // Passes the parsed args to the sheet. The callback pops this destination off the back
        // stack, which closes the sheet and returns to the screen beneath it.
        InterfacesSingleCollaboratorCellEditorBottomSheet(true, navArgs) { navController.popBackStack() }
    }

    /**
     * Forwards every field to the id-based overload, so a Direction built from args matches one
     * built from the ids. Passing its args back through argsFrom yields equal values.
     */
    override operator fun invoke(navArgs: InterfacesCellUpdateArgs): Direction = invoke(
        applicationId = navArgs.applicationId,
        pageId = navArgs.pageId,
        pageBundleId = navArgs.pageBundleId,
        tableId = navArgs.tableId,
        rowId = navArgs.rowId,
        columnId = navArgs.columnId,
        cellEditorElementId = navArgs.cellEditorElementId,
    )
}
