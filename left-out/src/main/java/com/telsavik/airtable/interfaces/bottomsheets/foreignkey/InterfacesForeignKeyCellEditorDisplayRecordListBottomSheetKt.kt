package com.telsavik.airtable.interfaces.bottomsheets.foreignkey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavController

import com.telsavik.airtable.interfaces.callbacks.buildInterfaceNavCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet.ForeignKeyCellEditorRecordListBottomSheetContent

@Composable
internal fun InterfacesForeignKeyCellEditorDisplayRecordListBottomSheet(navController: NavController) {
    // Nav callbacks are rebuilt from this sheet's controller, so navigation triggered inside the
    // list goes through the same controller that shows the sheet.
    CompositionLocalProvider(
        LocalInterfaceNavigationCallbacks provides buildInterfaceNavCallbacks(navController),
    ) {
        ForeignKeyCellEditorRecordListBottomSheetContent()
    }
}
