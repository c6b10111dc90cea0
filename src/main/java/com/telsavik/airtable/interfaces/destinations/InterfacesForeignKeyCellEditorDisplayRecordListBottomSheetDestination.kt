/*
 * Defines the navigation destination that opens the foreign-key cell editor's record list as a
 * bottom sheet, addressed by seven typed identifiers. Callers build a Direction with either
 * invoke, which serializes each id with its nav type into one path segment of route. The
 * navigation library parses those segments back through the arguments list, and argsFrom rebuilds
 * an InterfacesCellUpdateArgs from a Bundle or a SavedStateHandle. The placeholder names in route,
 * the keys in arguments and the keys read by both argsFrom overloads must match exactly, or
 * parsing fails at runtime.
 */
package com.telsavik.airtable.interfaces.destinations

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.interfaces.navtype.pageBundleIdNavType
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageElementId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.interfaces.bottomsheets.foreignkey.InterfacesForeignKeyCellEditorDisplayRecordListBottomSheet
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
 * Holds no state: every member is a getter or a function, so the singleton can be shared freely
 * across navigation graphs and calls.
 */
object InterfacesForeignKeyCellEditorDisplayRecordListBottomSheetDestination : AppTypedDestination<InterfacesCellUpdateArgs> {

    /**
     * The prefix that invoke puts before the serialized segments, and the first path segment of
     * route.
     */
    override val baseRoute: String
        get() = "interfaces_foreign_key_cell_editor_display_record_list_bottom_sheet"

    /**
     * Each brace placeholder must match a navArgument name below, and must sit in the same
     * position as the segment invoke writes. All seven values are path segments rather than query
     * parameters.
     */
    override val route: String
        get() = "interfaces_foreign_key_cell_editor_display_record_list_bottom_sheet/{applicationId}/{pageId}/{pageBundleId}/{tableId}/{rowId}/{columnId}/{cellEditorElementId}"

    /**
     * Presents the destination as a bottom sheet instead of a full-screen page.
     */
    override val style: DestinationStyle
        get() = DestinationStyleBottomSheet

    /**
     * Copies each field of the args object into the explicit overload, so both entry points build
     * the same route string.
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
     * Takes the seven ids separately, for callers that do not already hold an
     * InterfacesCellUpdateArgs.
     */
    operator fun invoke(
        applicationId: ApplicationId,
        pageId: PageId,
        pageBundleId: PageBundleId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        cellEditorElementId: PageElementId
    ): Direction {
        // Each id is serialized by the same nav type that arguments registers for its key, so the
        // value parses back to the same type. For serialized values s1 to s7 the result is the
        // base route followed by /s1/s2/s3/s4/s5/s6/s7.
        return Direction(
            "${baseRoute}/${applicationIdNavType.serializeValue(applicationId)}/${pageIdNavType.serializeValue(pageId)}/${pageBundleIdNavType.serializeValue(pageBundleId)}/${tableIdNavType.serializeValue(tableId)}/${rowIdNavType.serializeValue(rowId)}/${columnIdNavType.serializeValue(columnId)}/${pageElementIdNavType.serializeValue(cellEditorElementId)}"
        )
    }

    /**
     * Builds a new list on every access. No entry sets a default value, so every argument must be
     * present in the route.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            androidx.navigation.navArgument(
                "applicationId"
            ) {
                // This type must match the serializer used for the same segment in invoke.
                type = applicationIdNavType
            },
            androidx.navigation.navArgument(
                "pageId"
            ) {
                type = pageIdNavType
            },
            androidx.navigation.navArgument(
                "pageBundleId"
            ) {
                type = pageBundleIdNavType
            },
            androidx.navigation.navArgument(
                "tableId"
            ) {
                type = tableIdNavType
            },
            androidx.navigation.navArgument(
                "rowId"
            ) {
                type = rowIdNavType
            },
            androidx.navigation.navArgument(
                "columnId"
            ) {
                type = columnIdNavType
            },
            androidx.navigation.navArgument(
                "cellEditorElementId"
            ) {
                // The cellEditorElementId key is parsed with the page element type, the same type
                // used to serialize it in invoke.
                type = pageElementIdNavType
            }
        )

    /**
     * Renders the sheet when this destination is on the back stack.
     */
    @Composable
    override fun DestinationScope<InterfacesCellUpdateArgs>.Content() {
        // Only the navController is passed, and the parsed args are not handed to the sheet here.
        InterfacesForeignKeyCellEditorDisplayRecordListBottomSheet(navController)
    }

    /**
     * The bundle may be null and is passed to safeGet as is. The keys are read in a fixed order,
     * so when several are absent, the RuntimeException names the first missing one in that order.
     */
    override fun argsFrom(bundle: Bundle?): InterfacesCellUpdateArgs {
        val applicationId: ApplicationId = applicationIdNavType.safeGet(
            bundle,
            "applicationId"
        ) ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!")
        val pageId: PageId = pageIdNavType.safeGet(
            bundle,
            "pageId"
        ) ?: throw RuntimeException("'pageId' argument is mandatory, but was not present!")
        val pageBundleId: PageBundleId = pageBundleIdNavType.safeGet(
            bundle,
            "pageBundleId"
        ) ?: throw RuntimeException("'pageBundleId' argument is mandatory, but was not present!")
        val tableId: TableId = tableIdNavType.safeGet(
            bundle,
            "tableId"
        ) ?: throw RuntimeException("'tableId' argument is mandatory, but was not present!")
        val rowId: RowId = rowIdNavType.safeGet(
            bundle,
            "rowId"
        ) ?: throw RuntimeException("'rowId' argument is mandatory, but was not present!")
        val columnId: ColumnId = columnIdNavType.safeGet(
            bundle,
            "columnId"
        ) ?: throw RuntimeException("'columnId' argument is mandatory, but was not present!")
        val cellEditorElementId: PageElementId = pageElementIdNavType.safeGet(
            bundle,
            "cellEditorElementId"
        ) ?: throw RuntimeException("'cellEditorElementId' argument is mandatory, but was not present!")
        // All seven values are non-null at this point, because each failed read has already
        // thrown.
        return InterfacesCellUpdateArgs(
            applicationId = applicationId,
            pageId = pageId,
            pageBundleId = pageBundleId,
            tableId = tableId,
            rowId = rowId,
            columnId = columnId,
            cellEditorElementId = cellEditorElementId
        )
    }

    /**
     * Mirrors the Bundle overload but reads from a SavedStateHandle, using the same keys and the
     * same order of checks.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): InterfacesCellUpdateArgs {
        val applicationId: ApplicationId = applicationIdNavType.get(savedStateHandle, "applicationId")
            ?: throw RuntimeException("'applicationId' argument is mandatory, but was not present!")
        val pageId: PageId = pageIdNavType.get(savedStateHandle, "pageId")
            ?: throw RuntimeException("'pageId' argument is mandatory, but was not present!")
        val pageBundleId: PageBundleId = pageBundleIdNavType.get(savedStateHandle, "pageBundleId")
            ?: throw RuntimeException("'pageBundleId' argument is mandatory, but was not present!")
        val tableId: TableId = tableIdNavType.get(savedStateHandle, "tableId")
            ?: throw RuntimeException("'tableId' argument is mandatory, but was not present!")
        val rowId: RowId = rowIdNavType.get(savedStateHandle, "rowId")
            ?: throw RuntimeException("'rowId' argument is mandatory, but was not present!")
        val columnId: ColumnId = columnIdNavType.get(savedStateHandle, "columnId")
            ?: throw RuntimeException("'columnId' argument is mandatory, but was not present!")
        val cellEditorElementId: PageElementId = pageElementIdNavType.get(savedStateHandle, "cellEditorElementId")
            ?: throw RuntimeException("'cellEditorElementId' argument is mandatory, but was not present!")
        // Builds the same args shape as the Bundle overload, so callers get identical results from
        // either source.
        return InterfacesCellUpdateArgs(
            applicationId = applicationId,
            pageId = pageId,
            pageBundleId = pageBundleId,
            tableId = tableId,
            rowId = rowId,
            columnId = columnId,
            cellEditorElementId = cellEditorElementId
        )
    }
}
