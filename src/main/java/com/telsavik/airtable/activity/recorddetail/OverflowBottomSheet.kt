/*
 * Builds the record-detail overflow bottom sheet. Each action's config (title, icon, tint) comes
 * from the table's row unit and is paired with a click handler that calls the matching callback
 * and then onDismiss. Options are remembered across recompositions, filtered by the table's show
 * flags, and handed to MenuOptionsBottomSheet.
 */
package com.telsavik.airtable.activity.recorddetail

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.recorddetail.state.RecordDetailViewModelState
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.BottomSheetMenuOption
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.BottomSheetMenuOptionConfig
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.MenuOptionsBottomSheet
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource

/**
 * Both handlers read the table id and currentViewingRowId from state when clicked, and close the
 * sheet only after the callback returns.
 */
@Composable
internal fun OverflowBottomSheet(
    state: RecordDetailViewModelState,
    onDeleteRecordClick: (TableId, RowId) -> Unit,
    onDuplicateRecordClick: (RowId) -> Unit,
    onDismiss: () -> Unit,
) {
    val deleteConfig = deleteMenuOptionConfig(state.tableState.rowUnit)
    val deleteAction = rememberBottomSheetMenuOption(deleteConfig) {
        onDeleteRecordClick(state.tableState.tableId, state.currentViewingRowId)
        onDismiss()
    }

    val duplicateConfig = duplicateMenuOptionConfig(state.tableState.rowUnit)
    val duplicateAction = rememberBottomSheetMenuOption(duplicateConfig) {
        onDuplicateRecordClick(state.currentViewingRowId)
        onDismiss()
    }

    // Keyed on state and the two callbacks. Duplicate is added before delete, so with both flags
    // true the sheet lists duplicate first. With both flags false it receives an empty list.
    val menuOptions = remember(
        state,
        onDeleteRecordClick,
        onDuplicateRecordClick
    ) {
        buildList {
            if (state.tableState.showDuplicateRecordAction) add(duplicateAction)
            if (state.tableState.showDeleteRecordAction) add(deleteAction)
        }
    }

    MenuOptionsBottomSheet(
        options = menuOptions,
        modifier = Modifier
            .testTag(OverflowBottomSheetTestTag),
    )
}

/**
 * Lets tests find the sheet by this tag.
 */
const val OverflowBottomSheetTestTag =
    "com.telsavik.airtable.activity.recorddetail.OverflowBottomSheet"

/**
 * The title wording depends on the row unit, and the error color marks this action as destructive.
 */
@Composable
private fun deleteMenuOptionConfig(
    rowUnit: RowUnit,
) = BottomSheetMenuOptionConfig(
    title = getRowUnitString(RowUnitStringsResource.DELETE_THIS_RECORD_MENU_MESSAGE, rowUnit),
    icon = R.drawable.ic_trash,
    tint = MaterialTheme.colorScheme.error,
)

@Composable
private fun duplicateMenuOptionConfig(
    rowUnit: RowUnit,
) = BottomSheetMenuOptionConfig(
    title = getRowUnitString(RowUnitStringsResource.DUPLICATE_RECORD_LABEL, rowUnit),
    icon = R.drawable.ic_copy,
    tint = AirtableTheme.colors.foreground.subtle,
)

/**
 * Keyed on config and onClick, so a new BottomSheetMenuOption is built only when either differs
 * from the previous composition.
 */
@Composable
private fun rememberBottomSheetMenuOption(
    config: BottomSheetMenuOptionConfig,
    onClick: () -> Unit,
) = remember(config, onClick) { BottomSheetMenuOption(config, onClick) }

@Preview
@Composable
private fun OverflowBottomSheetPreview() {
    AirtableTheme {
    }
}
