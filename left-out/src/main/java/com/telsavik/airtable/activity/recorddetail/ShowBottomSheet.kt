package com.telsavik.airtable.activity.recorddetail

import androidx.compose.material3.SheetState

/**
 * Suspends until the sheet's show animation finishes; call from a coroutine scope.
 */
internal suspend fun showBottomSheet(bottomSheetState: SheetState) {
    bottomSheetState.show()
}
