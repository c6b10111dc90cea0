package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.component.bottomsheet.heightInBottomSheetScreenPercentageMax

/**
 * Holds the composable lambda as a single shared instance so each composition reuses it instead of
 * allocating a new lambda.
 */
object `ComposableSingletons$SelectsCellEditorBottomSheetContentKt` {
    // Content for the loaded state, capped to a share of the screen height.
    internal val `lambda-1`: @Composable (SelectCellEditorBottomSheetUiState) -> Unit = { loadedState ->
        LoadedSelectCellEditorBottomSheetUiState(
            loadedState,
            Modifier.heightInBottomSheetScreenPercentageMax(),
        )
    }
}
