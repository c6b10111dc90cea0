/*
 * Shows a foreign-key cell editor's add-new-record sheet as a navigation destination. It reads the
 * cell arguments from its back stack entry, provides that entry and interface navigation callbacks
 * built from the controller through composition locals, and gives the content two close actions
 * that pop different amounts of the stack.
 */
package com.telsavik.airtable.interfaces.bottomsheets.cellupdate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.interfaces.callbacks.buildInterfaceNavCallbacks
import com.telsavik.airtable.interfaces.destinations.InterfacesForeignKeyCellEditorAddNewRecordBottomSheetDestination
import com.telsavik.airtable.interfaces.destinations.InterfacesForeignKeyCellEditorDisplayRecordListBottomSheetDestination
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet.ForeignKeyCellEditorAddNewRecordBottomSheetContent

@Composable
internal fun InterfacesForeignKeyCellEditorAddNewRecordBottomSheet(navController: NavController, navBackStackEntry: NavBackStackEntry) {
    // The callbacks are rebuilt on each recomposition from the given controller, so they always
    // target the controller that shows this sheet.
    val callbacks = buildInterfaceNavCallbacks(navController)
    // View models created inside this sheet are scoped to its back stack entry, so they live as
    // long as this destination and are cleared when it is popped.
    CompositionLocalProvider(
        LocalDefaultViewModelFactoryProvider provides navBackStackEntry,
        LocalInterfaceNavigationCallbacks provides callbacks,
    ) {
        // Back only pops this sheet's destination; the record list beneath it stays on the stack.
        ForeignKeyCellEditorAddNewRecordBottomSheetContent(
            cellUpdateArgs = InterfacesForeignKeyCellEditorAddNewRecordBottomSheetDestination.argsFrom(navBackStackEntry),
            closeAddRecordBottomSheet = { navController.navigateUp() },
            // Closing all also pops the record list sheet that this one was opened from.
            closeAllBottomSheets = {
                navController.popBackStack(InterfacesForeignKeyCellEditorDisplayRecordListBottomSheetDestination.route, inclusive = true)
            },
        )
    }
}
