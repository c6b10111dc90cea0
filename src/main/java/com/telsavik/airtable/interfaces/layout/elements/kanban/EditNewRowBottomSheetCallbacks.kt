/*
 * Routes record-detail bottom sheet callbacks: dismissal hides the Material 3 sheet in the given
 * coroutine scope, messages go to an optional snackbar, and intent keys go to interface
 * navigation.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.snackbar.SnackbarCallbacks
import com.telsavik.airtable.navigation.core.IntentKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class EditNewRowBottomSheetCallbacks(
  private val coroutineScope: CoroutineScope,
  private val sheetState: SheetState,
  private val localSnackBar: SnackbarCallbacks?,
  private val navigationCallbacks: InterfaceNavigationCallbacks,
) : RecordDetailBottomSheetCallbacks {
  override fun dismissBottomSheet() {
    // hide() suspends while the sheet animates, so it is launched, and dismissBottomSheet returns
    // before the sheet is hidden.
    coroutineScope.launch { sheetState.hide() }
  }

  override fun showSnackbar(message: String) {
    // With no snackbar callbacks supplied, the message is dropped.
    localSnackBar?.showSnackbar(message)
  }

  override fun startIntentKey(intentKey: IntentKey) {
    navigationCallbacks.openIntentKey(intentKey)
  }
}
