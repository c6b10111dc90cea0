/*
 * Shows a foreign-key cell editor's record list sheet. It takes its own back stack entry from the
 * controller, reads the cell arguments once, and provides view model scoping and navigation
 * callbacks to the list content. Linking a new record navigates to the add-new-record destination
 * with the same arguments.
 */
package com.telsavik.airtable.interfaces.bottomsheets.foreignkey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.navigate
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.interfaces.callbacks.buildInterfaceNavCallbacks
import com.telsavik.airtable.interfaces.destinations.InterfacesForeignKeyCellEditorAddNewRecordBottomSheetDestination
import com.telsavik.airtable.interfaces.destinations.InterfacesForeignKeyCellEditorDisplayRecordListBottomSheetDestination
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet.ForeignKeyCellEditorRecordListBottomSheetContent

/**
 * Unlike the add-new-record sheet, this one is not handed its entry; it looks the entry up from
 * the controller, so its own destination must be on top when it first composes.
 */
@Composable
internal fun InterfacesForeignKeyCellEditorDisplayRecordListBottomSheet(navController: NavController) {
    // The entry on top when this sheet is first composed is the sheet's own entry; its arguments
    // name the cell, and view models created inside the sheet are scoped to it.
    val navBackStackEntry = remember(navController) { checkNotNull(navController.currentBackStackEntry) }
    // The arguments are read again only if the entry changes. The checkNotNull above throws
    // IllegalStateException when the controller has no current entry.
    val cellUpdateArgs = remember(navBackStackEntry) {
        InterfacesForeignKeyCellEditorDisplayRecordListBottomSheetDestination.argsFrom(navBackStackEntry)
    }
    // Nav callbacks are rebuilt from this sheet's controller, so navigation triggered inside the
    // list goes through the same controller that shows the sheet.
    CompositionLocalProvider(
        LocalDefaultViewModelFactoryProvider provides navBackStackEntry,
        LocalInterfaceNavigationCallbacks provides buildInterfaceNavCallbacks(navController),
    ) {
        // The add-new-record sheet opens on top of this one for the same cell.
        ForeignKeyCellEditorRecordListBottomSheetContent(
            cellUpdateArgs = cellUpdateArgs,
            showLinkNewRecordBottomSheet = {
                navController.navigate(InterfacesForeignKeyCellEditorAddNewRecordBottomSheetDestination(cellUpdateArgs))
            },
        )
    }
}
