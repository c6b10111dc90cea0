package androidx.compose.material.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import androidx.compose.runtime.snapshotFlow
import androidx.compose.material.navigation.BottomSheetNavigator.Destination

/**
 * Handles some of the tricky integration between Navigation Compose and Material bottom sheets
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ColumnScope.SheetContentHost(
    entry: NavBackStackEntry?,
    sheetState: ModalBottomSheetState,
    saveableStateHolder: SaveableStateHolder,
    onSheetShown: (entry: NavBackStackEntry) -> Unit,
    onSheetDismissed: (entry: NavBackStackEntry) -> Unit
) {
    if (entry != null) {

        // The effect outlives recompositions, so these keep it calling the latest callbacks
        // without restarting it.
        val currentOnSheetShown by rememberUpdatedState(onSheetShown)
        val currentOnSheetDismissed by rememberUpdatedState(onSheetDismissed)

        // The onSheetShown and onSheetDismissed callbacks are fired from here when the sheet's
        // visibility changes, instead of from the sheet destination itself.

        LaunchedEffect(sheetState, entry) {
            // drop(1) skips the visibility present when the effect starts, so callbacks fire
            // only on later changes. Keying on entry restarts this for each new entry.
            snapshotFlow { sheetState.isVisible }
                .distinctUntilChanged()
                .drop(1)
                .collect { visible ->
                    if (!visible) {
                        /** `onSheetDismissed` is triggered from [SheetContentHost] because the sheet
                         *  can be hidden by user interaction outside of the sheet. */
                        currentOnSheetDismissed(entry)
                    } else {
                        // Any settled state other than Hidden counts as shown.
                        currentOnSheetShown(entry)
                    }

                }
        }

        //Renders the destination's content with the entry's owners provided.
       LocalOwnersProvider(entry, saveableStateHolder) {
            // The cast throws if this entry's destination is not a bottom sheet Destination.
            with(entry.destination as Destination) {
                content(this@SheetContentHost, entry)
            }
        }
    }
}
