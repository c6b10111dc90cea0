/*
 * Shows a Material 3 bottom sheet by suspending until its state's show completes.
 */
package com.telsavik.airtable.activity.recorddetail

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun showBottomSheet(bottomSheetState: SheetState) {
    bottomSheetState.show()
}
