/*
 * Renders OverflowBottomSheet with a fixed state in which the table is editable and owned by the
 * current user, and with callbacks that ignore every tap.
 */
package com.telsavik.airtable.activity.recorddetail

import androidx.compose.runtime.Composable
import com.telsavik.airtable.activity.recorddetail.state.RecordDetailTableState
import com.telsavik.airtable.activity.recorddetail.state.RecordDetailViewModelState
import com.telsavik.airtable.activity.recorddetail.state.TablePermissionConfiguration

@Composable
private fun OverflowBottomSheetContent() {
    // The first argument to RecordDetailTableState is passed by position as true, and only the
    // permission configuration is named.
    val state = RecordDetailViewModelState(
        RecordDetailTableState(
            true,
            tablePermissionConfiguration = TablePermissionConfiguration(
                canEditTable = true,
                isTableOwnedByCurrentUser = true,
            )
        )
    )
    OverflowBottomSheet(
        state = state,
        onReopenTapped = { _, _ -> },
        onOpenInAirtableTapped = { },
        onDeleteTapped = { },
    )
}
