/*
 * Defines the navigation destination that opens the single-select cell editor as a bottom sheet,
 * addressed by seven typed ids. A caller builds a Direction through invoke, which serializes each
 * id into a fixed slot of the route. The library matches that route against the placeholder
 * pattern and parses each slot with the nav type registered in arguments. argsFrom then rebuilds
 * InterfacesCellUpdateArgs from a Bundle or a SavedStateHandle. The segment order in route and
 * invoke, and the property names used as keys, must stay aligned across all of these members.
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
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageElementId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesSingleSelectCellEditorBottomSheet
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
 * As a singleton object, its route and arguments are computed once, when the object is first
 * initialized, and every navigation to this sheet reuses them.
 */
object InterfacesSingleSelectCellEditorBottomSheetDestination : AppTypedDestination<InterfacesCellUpdateArgs> {
    /**
     * Both the route pattern and every Direction built by invoke start with this value, so
     * changing it changes both together.
     */
    override val baseRoute: String = "interfaces_single_select_cell_editor_bottom_sheet"

    /**
     * Placeholders are built from the InterfacesCellUpdateArgs property names, so a property
     * rename also changes the route and the bundle keys. With a baseRoute of B, the pattern is
     * B/{applicationId}/{pageId}/{pageBundleId}/{tableId}/{rowId}/{columnId}/{cellEditorElementId}.
     */
    override val route: String = run {
	    val applicationId = "{${InterfacesCellUpdateArgs::applicationId.name}}"
	    val pageId = "{${InterfacesCellUpdateArgs::pageId.name}}"
	    val pageBundleId = "{${InterfacesCellUpdateArgs::pageBundleId.name}}"
	    val tableId = "{${InterfacesCellUpdateArgs::tableId.name}}"
	    val rowId = "{${InterfacesCellUpdateArgs::rowId.name}}"
	    val columnId = "{${InterfacesCellUpdateArgs::columnId.name}}"
	    val cellEditorElementId = "{${InterfacesCellUpdateArgs::cellEditorElementId.name}}"
		"$baseRoute/$applicationId/$pageId/$pageBundleId/$tableId/$rowId/$columnId/$cellEditorElementId"
	}

    /**
     * Unpacks the args object with `with` and hands its fields to the positional overload, so both
     * entry points produce identical routes for equal arguments.
     */
    override fun invoke(navArgs: InterfacesCellUpdateArgs): Direction = with(navArgs) {
        invoke(applicationId, pageId, pageBundleId, tableId, rowId, columnId, cellEditorElementId)
    }

    /**
     * Parameter order mirrors the placeholder order in route, because segments are matched by
     * position. For example, with baseRoute B and serialized values s1 to s7 in parameter order,
     * the result is B/s1/s2/s3/s4/s5/s6/s7. Passing two ids of the same kind in swapped positions
     * would not be caught here.
     */
    operator fun invoke(
        applicationId: ApplicationId,
        pageId: PageId,
        pageBundleId: PageBundleId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        cellEditorElementId: PageElementId,
    ): Direction {
        // Each value is written with the same nav type that arguments registers under that name,
        // so what is serialized here is read back by the matching parser. cellEditorElementId uses
        // pageElementIdNavType because its type is PageElementId.
        return Direction(
			"$baseRoute/${applicationIdNavType.serializeValue(applicationId)}" +
                "/${pageIdNavType.serializeValue(pageId)}" +
                "/${pageBundleIdNavType.serializeValue(pageBundleId)}" +
                "/${tableIdNavType.serializeValue(tableId)}" +
                "/${rowIdNavType.serializeValue(rowId)}" +
                "/${columnIdNavType.serializeValue(columnId)}" +
                "/${pageElementIdNavType.serializeValue(cellEditorElementId)}"
        )
    }

    /**
     * Names come from the same property references as the route placeholders, so renaming a
     * property in InterfacesCellUpdateArgs keeps the keys and the pattern in step. Each entry's
     * type decides how its path segment is parsed and how argsFrom later reads it back.
     */
    override val arguments: List<NamedNavArgument> = listOf(
	navArgument(InterfacesCellUpdateArgs::applicationId.name) {
type = applicationIdNavType
},
navArgument(InterfacesCellUpdateArgs::pageId.name) {
type = pageIdNavType
},
navArgument(InterfacesCellUpdateArgs::pageBundleId.name) {
type = pageBundleIdNavType
},
navArgument(InterfacesCellUpdateArgs::tableId.name) {
type = tableIdNavType
},
navArgument(InterfacesCellUpdateArgs::rowId.name) {
type = rowIdNavType
},
navArgument(InterfacesCellUpdateArgs::columnId.name) {
type = columnIdNavType
},
navArgument(InterfacesCellUpdateArgs::cellEditorElementId.name) {
type = pageElementIdNavType
},
)

    /**
     * Tells the navigation library to show this destination as a bottom sheet rather than as a
     * full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<InterfacesCellUpdateArgs>.Content() {
        // The lambda pops the back stack, which removes this sheet, whenever the sheet calls it.
        // The sheet receives navArgs already parsed for this destination.
        InterfacesSingleSelectCellEditorBottomSheet(true, navArgs) { navController.popBackStack() }
    }

    /**
     * Reads each argument with its own nav type's safeGet, in declaration order. The first missing
     * value stops the read with a RuntimeException that names that property, so partially filled
     * arguments are never returned.
     */
    override fun argsFrom(bundle: Bundle?): InterfacesCellUpdateArgs {
	val applicationId = applicationIdNavType.safeGet(bundle, InterfacesCellUpdateArgs::applicationId.name) ?: throw RuntimeException("'${InterfacesCellUpdateArgs::applicationId.name}' argument is mandatory, but was not present!")
	val pageId = pageIdNavType.safeGet(bundle, InterfacesCellUpdateArgs::pageId.name) ?: throw RuntimeException("'${InterfacesCellUpdateArgs::pageId.name}' argument is mandatory, but was not present!")
	val pageBundleId = pageBundleIdNavType.safeGet(bundle, InterfacesCellUpdateArgs::pageBundleId.name) ?: throw RuntimeException("'${InterfacesCellUpdateArgs::pageBundleId.name}' argument is mandatory, but was not present!")
	val tableId = tableIdNavType.safeGet(bundle, InterfacesCellUpdateArgs::tableId.name) ?: throw RuntimeException("'${InterfacesCellUpdateArgs::tableId.name}' argument is mandatory, but was not present!")
	val rowId = rowIdNavType.safeGet(bundle, InterfacesCellUpdateArgs::rowId.name) ?: throw RuntimeException("'${InterfacesCellUpdateArgs::rowId.name}' argument is mandatory, but was not present!")
	val columnId = columnIdNavType.safeGet(bundle, InterfacesCellUpdateArgs::columnId.name) ?: throw RuntimeException("'${InterfacesCellUpdateArgs::columnId.name}' argument is mandatory, but was not present!")
	val cellEditorElementId = pageElementIdNavType.safeGet(bundle, InterfacesCellUpdateArgs::cellEditorElementId.name) ?: throw RuntimeException("'${InterfacesCellUpdateArgs::cellEditorElementId.name}' argument is mandatory, but was not present!")
	return InterfacesCellUpdateArgs(applicationId = applicationId, pageId = pageId, pageBundleId = pageBundleId, tableId = tableId, rowId = rowId, columnId = columnId, cellEditorElementId = cellEditorElementId)
}

    /**
     * Same reads and checks as the Bundle variant, but taken from a SavedStateHandle with the nav
     * types' get. The keys are the same property names, so both variants return equal arguments
     * for the same navigation.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): InterfacesCellUpdateArgs {
	val applicationId = applicationIdNavType.get(savedStateHandle, InterfacesCellUpdateArgs::applicationId.name) ?: throw RuntimeException("'${InterfacesCellUpdateArgs::applicationId.name}' argument is mandatory, but was not present!")
	val pageId = pageIdNavType.get(savedStateHandle, InterfacesCellUpdateArgs::pageId.name) ?: throw RuntimeException("'${InterfacesCellUpdateArgs::pageId.name}' argument is mandatory, but was not present!")
	val pageBundleId = pageBundleIdNavType.get(savedStateHandle, InterfacesCellUpdateArgs::pageBundleId.name) ?: throw RuntimeException("'${InterfacesCellUpdateArgs::pageBundleId.name}' argument is mandatory, but was not present!")
	val tableId = tableIdNavType.get(savedStateHandle, InterfacesCellUpdateArgs::tableId.name) ?: throw RuntimeException("'${InterfacesCellUpdateArgs::tableId.name}' argument is mandatory, but was not present!")
	val rowId = rowIdNavType.get(savedStateHandle, InterfacesCellUpdateArgs::rowId.name) ?: throw RuntimeException("'${InterfacesCellUpdateArgs::rowId.name}' argument is mandatory, but was not present!")
	val columnId = columnIdNavType.get(savedStateHandle, InterfacesCellUpdateArgs::columnId.name) ?: throw RuntimeException("'${InterfacesCellUpdateArgs::columnId.name}' argument is mandatory, but was not present!")
	val cellEditorElementId = pageElementIdNavType.get(savedStateHandle, InterfacesCellUpdateArgs::cellEditorElementId.name) ?: throw RuntimeException("'${InterfacesCellUpdateArgs::cellEditorElementId.name}' argument is mandatory, but was not present!")
	return InterfacesCellUpdateArgs(applicationId = applicationId, pageId = pageId, pageBundleId = pageBundleId, tableId = tableId, rowId = rowId, columnId = columnId, cellEditorElementId = cellEditorElementId)
}
}
