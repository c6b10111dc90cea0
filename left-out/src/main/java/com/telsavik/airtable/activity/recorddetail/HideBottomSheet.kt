package com.telsavik.airtable.activity.recorddetail

import androidx.compose.material3.SheetState

/**
 * Suspends until the hide animation finishes; call from a coroutine scope.
 */
internal suspend fun hideBottomSheet(bottomSheetState: SheetState) {
    bottomSheetState.hide()
}
