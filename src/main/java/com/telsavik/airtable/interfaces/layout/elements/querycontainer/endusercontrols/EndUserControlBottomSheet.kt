/*
 * Shows an end-user control (sort or view switcher) of a query container inside a Material 3 modal
 * bottom sheet. Three overloads of EndUserControlBottomSheet take the same inputs from different
 * sources: a QueryContainerState, the LocalEndUserControlsContext composition local, or explicit
 * arguments. The fully explicit overload is the one that builds the sheet. It creates a coroutine
 * scope and a sheet state, and sends every dismissal through onDismissRequestInternal, so the
 * sheet animates closed before the caller's callback runs. The content is picked by type: sort
 * content forwards column, default and direction choices to the update delegate, and view switcher
 * content reports the chosen canvas area and then dismisses.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer.endusercontrols

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.common.ui.compose.component.bottomsheet.heightInBottomSheetScreenPercentageMax
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.interfaces.layout.LocalEndUserControlsContext
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.QueryContainerState
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.EndUserControlSavedStateKeys
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlOptions
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlSortContent
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlSortState
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlType
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlUpdateDelegate
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlViewSwitcherContent
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlViewSwitcherState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Adapter overload that takes the options, saved-state keys, sort state and optional view-switcher
 * state from the given QueryContainerState and passes them to the full overload.
 */
@Composable
internal fun EndUserControlBottomSheet(
    type: EndUserControlType,
    queryContainerState: QueryContainerState,
    updateCallbacks: EndUserControlUpdateDelegate,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    EndUserControlBottomSheet(
        type = type,
        endUserControls = queryContainerState.endUserControls,
        endUserControlKeys = queryContainerState.keys,
        endUserControlSortState = queryContainerState.sortState,
        endUserControlViewSwitcherState = queryContainerState.viewSwitcherState,
        updateCallbacks = updateCallbacks,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
    )
}

/**
 * Adapter overload that reads the same inputs, plus the update delegate, from
 * LocalEndUserControlsContext.
 */
@Composable
fun EndUserControlBottomSheet(
    type: EndUserControlType,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // When no context is provided, the function returns before emitting anything, so no sheet
    // appears and onDismissRequest is never called.
    val controlsContext = LocalEndUserControlsContext.current ?: return
    EndUserControlBottomSheet(
        type = type,
        endUserControls = controlsContext.options,
        endUserControlKeys = controlsContext.savedStateKeys,
        endUserControlSortState = controlsContext.sortState,
        endUserControlViewSwitcherState = controlsContext.viewSwitcherState,
        updateCallbacks = controlsContext.updateCallbacks,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EndUserControlBottomSheet(
    type: EndUserControlType,
    endUserControls: EndUserControlOptions,
    endUserControlKeys: EndUserControlSavedStateKeys,
    endUserControlSortState: EndUserControlSortState,
    endUserControlViewSwitcherState: EndUserControlViewSwitcherState?,
    updateCallbacks: EndUserControlUpdateDelegate,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scope follows this composition, so a dismissal coroutine still running when the sheet
    // leaves composition is cancelled with it.
    val scope = rememberCoroutineScope()
    // Skipping the partially expanded state makes the sheet open fully and hide straight to
    // hidden, with no half-height stop.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // Keyed on scope, sheet state and callback so the lambda is rebuilt only when one of them
    // changes. ModalBottomSheet calls it for its own dismiss gestures, such as a swipe, a scrim
    // tap or back.
    val sheetOnDismissRequest = remember(scope, bottomSheetState, onDismissRequest) {
        return@remember {
            onDismissRequestInternal(
                scope = scope,
                bottomSheetState = bottomSheetState,
                onDismissRequest = onDismissRequest,
            )
        }
    }
    ModalBottomSheet(
        onDismissRequest = sheetOnDismissRequest,
        modifier = modifier,
        sheetState = bottomSheetState,
    ) {
        // A second lambda with the same behaviour, handed to the content so that dismissals
        // started inside the sheet, such as a view-switcher pick, use the same hide-then-notify
        // path.
        val allScreenOnDismissRequest = remember(scope, bottomSheetState, onDismissRequest) {
            return@remember {
                onDismissRequestInternal(
                    scope = scope,
                    bottomSheetState = bottomSheetState,
                    onDismissRequest = onDismissRequest,
                )
            }
        }
        // Fills the width, pads above the navigation bar insets and caps the height with
        // heightInBottomSheetScreenPercentageMax.
        EndUserControlBottomSheetContent(
            type = type,
            endUserControls = endUserControls,
            savedStateKeys = endUserControlKeys,
            sortState = endUserControlSortState,
            viewSwitcherState = endUserControlViewSwitcherState,
            updateCallbacks = updateCallbacks,
            onDismissRequest = allScreenOnDismissRequest,
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBars)
                .heightInBottomSheetScreenPercentageMax(),
        )
    }
}

// Hides the sheet with its animation before notifying the caller.
@OptIn(ExperimentalMaterial3Api::class)
private fun onDismissRequestInternal(
    scope: CoroutineScope,
    bottomSheetState: SheetState,
    onDismissRequest: () -> Unit,
) {
    // hide() suspends until the hide animation ends, so the caller runs only after the sheet is
    // off screen. If the scope is cancelled while hide() is suspended, the coroutine stops there
    // and onDismissRequest is not called.
    scope.launch {
        bottomSheetState.hide()
        onDismissRequest()
    }
}

@Composable
private fun EndUserControlBottomSheetContent(
    type: EndUserControlType,
    endUserControls: EndUserControlOptions,
    savedStateKeys: EndUserControlSavedStateKeys,
    sortState: EndUserControlSortState,
    viewSwitcherState: EndUserControlViewSwitcherState?,
    updateCallbacks: EndUserControlUpdateDelegate,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Picks the content for the control type. SORT never receives onDismissRequest, so sort
    // choices keep the sheet open. Any type other than SORT and VIEW_SWITCHER falls to the else
    // branch.
    when (type) {
        EndUserControlType.SORT -> {
            SortBottomSheetContent(
                savedStateKeys = savedStateKeys,
                sortState = sortState,
                isGroupLevelsEnabled = endUserControls.isGroupLevelsEnabled,
                updateCallbacks = updateCallbacks,
                modifier = modifier,
            )
        }

        EndUserControlType.VIEW_SWITCHER -> {
            // The view-switcher state parameter is nullable in every overload, so a VIEW_SWITCHER
            // request without it throws IllegalArgumentException during composition.
            requireNotNull(viewSwitcherState) { "View switcher state must be provided when type is view switcher" }
            ViewSwitcherBottomSheetContent(
                savedStateKeys = savedStateKeys,
                viewSwitcherState = viewSwitcherState,
                updateCallbacks = updateCallbacks,
                onDismissRequest = onDismissRequest,
                modifier = modifier,
            )
        }

        else -> {
            Text(
                text = "Not implemented: $type",
                modifier = modifier,
            )
        }
    }
}

@Composable
private fun SortBottomSheetContent(
    savedStateKeys: EndUserControlSavedStateKeys,
    sortState: EndUserControlSortState,
    isGroupLevelsEnabled: Boolean,
    updateCallbacks: EndUserControlUpdateDelegate,
    modifier: Modifier = Modifier,
) {
    // Every sort callback passes savedStateKeys along, so the delegate knows which control's saved
    // state to change.
    val onColumnSelected = remember(updateCallbacks, savedStateKeys) {
        return@remember { columnId: ColumnId ->
            updateCallbacks.onSortColumnIdSelected(savedStateKeys, columnId)
        }
    }
    val onSortDefaultSelected = remember(updateCallbacks, savedStateKeys) {
        return@remember {
            updateCallbacks.onSortDefaultSelected(savedStateKeys)
        }
    }
    // Also keyed on sortState because the lambda reads currentSelectedSortColumnId when it is
    // called. Without that key, a replaced sortState object would leave it reading the old
    // instance. With no selected column it throws IllegalStateException instead of sending a
    // direction change.
    val onSortDirectionChange = remember(savedStateKeys, updateCallbacks, sortState) {
        return@remember { ascending: Boolean ->
            val columnId = sortState.currentSelectedSortColumnId
                ?: error("Can only select sort order for visible column id")
            updateCallbacks.onSortOrderDirectionChange(
                endUserControlKeys = savedStateKeys,
                columnId = columnId,
                isAscending = ascending,
            )
        }
    }

    // The group-levels flag from the options is passed through as withinGroupBy. The current sort
    // type and direction come straight from sortState.
    EndUserControlSortContent(
        withinGroupBy = isGroupLevelsEnabled,
        uiSortOptions = sortState.uiSortColumns,
        currentSelectedSortOrderType = sortState.sortTypeForSelectedSortSpec,
        currentSelectedSortOrderIsAscending = sortState.currentSelectedSortSpecIsAscending,
        onColumnIdSelected = onColumnSelected,
        onDefaultOptionSelected = onSortDefaultSelected,
        onSortOrderDirectionChange = onSortDirectionChange,
        modifier = modifier,
    )
}

@Composable
internal fun ViewSwitcherBottomSheetContent(
    savedStateKeys: EndUserControlSavedStateKeys,
    viewSwitcherState: EndUserControlViewSwitcherState,
    updateCallbacks: EndUserControlUpdateDelegate,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The delegate is updated with the chosen canvas area before onDismissRequest starts the
    // asynchronous hide, so the selection is recorded even if the dismissal coroutine is later
    // cancelled.
    val onCanvasAreaSelected = remember(updateCallbacks, savedStateKeys, onDismissRequest) {
        return@remember { canvasAreaId: LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId ->
            updateCallbacks.onCanvasAreaIdSelected(savedStateKeys, canvasAreaId)
            onDismissRequest()
        }
    }

    // Shows viewSwitcherList as the choices. Each pick calls onCanvasAreaSelected with that
    // option's canvas area id.
    EndUserControlViewSwitcherContent(
        viewSwitcherOptions = viewSwitcherState.viewSwitcherList,
        onNewCanvasAreaIdSelected = onCanvasAreaSelected,
        modifier = modifier,
    )
}

@Preview
@Composable
private fun ViewSwitcherBottomSheetContentPreview() {
    AirtableTheme {
    }
}
