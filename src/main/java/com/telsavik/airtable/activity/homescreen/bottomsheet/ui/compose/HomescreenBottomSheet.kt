/*
 * Hosts the homescreen's modal bottom sheet and picks the sheet body to render from the type of
 * the actions value. A non-empty actions value opens the sheet. Tapping an item hides the sheet,
 * clears the actions through the caller's callback, and then runs that item's action, in that
 * order. A separate watcher clears the actions when the sheet reaches Hidden in any other way. The
 * dismissHandled flag is shared by both paths so that a tap-driven hide does not clear the actions
 * twice.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.ui.compose

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier

import com.telsavik.airtable.activity.homescreen.bottomsheet.createapplication.ui.compose.HomescreenCreateApplicationBottomSheet
import com.telsavik.airtable.activity.homescreen.bottomsheet.longclick.ui.compose.HomescreenLongClickBottomSheet
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.CreateApplicationBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.HomescreenBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.LongClickBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.SelectWorkspaceBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.selectworkspace.ui.compose.HomescreenSelectWorkspaceBottomSheet
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

import io.sentry.compose.SentryModifier.sentryTag

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Composable
internal fun HomescreenBottomSheet(
    sheetState: ModalBottomSheetState,
    actions: HomescreenBottomSheetActions,
    clearBottomSheetActions: () -> Unit,
) {
    // Becomes true once the current sheet's dismissal has been handled, and goes back to false
    // each time non-empty actions are shown.
    var dismissHandled by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Runs in a coroutine because hide() suspends while the sheet animates closed. The flag is set
    // before hiding so the Hidden watcher skips this dismissal.
    fun dismissAndRunAction(action: () -> Unit) {
        coroutineScope.launch {
            dismissHandled = true
            sheetState.hide()
            clearBottomSheetActions()
            action()
        }
    }

    // Re-runs when actions or sheetState change. The flag is reset only after show() returns, so
    // the next dismissal is handled again.
    LaunchedEffect(actions, sheetState) {
        if (actions != HomescreenBottomSheetActions.Empty) {
            sheetState.show()
            dismissHandled = false
        }
    }

    // The distinctUntilChanged and Hidden filter make this fire once for each transition into
    // Hidden, not on every recomposition.
    LaunchedEffect(sheetState) {
        snapshotFlow { sheetState.currentValue }
            .distinctUntilChanged()
            .filter { it == ModalBottomSheetValue.Hidden }
            .collect {
                if (!dismissHandled) {
                    dismissHandled = true
                    clearBottomSheetActions()
                }
            }
    }

    AirtableTheme {
        when (actions) {
            // The effect above never shows the sheet for Empty.
            HomescreenBottomSheetActions.Empty -> {
                // No-op state to render nothing in the bottom sheet container.
            }
            is SelectWorkspaceBottomSheetActions -> HomescreenSelectWorkspaceBottomSheet(
                bottomSheetActions = actions,
                onItemClicked = ::dismissAndRunAction,
                modifier = Modifier.sentryTag("HomescreenBottomSheet"),
            )

            is LongClickBottomSheetActions -> HomescreenLongClickBottomSheet(
                longClickBottomSheetActions = actions,
                onItemClicked = ::dismissAndRunAction,
                modifier = Modifier.sentryTag("HomescreenBottomSheet"),
            )

            is CreateApplicationBottomSheetActions -> HomescreenCreateApplicationBottomSheet(
                bottomSheetActions = actions,
                onItemClicked = ::dismissAndRunAction,
                modifier = Modifier.sentryTag("HomescreenBottomSheet"),
            )
        }
    }
}
