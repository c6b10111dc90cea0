package com.telsavik.airtable.type.provider.renderer.compose.detail.select

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.core.lib.columntypes.callbacks.BottomSheetFilterViewCallbacks
import com.telsavik.airtable.model.lib.api.SelectChoice
import com.telsavik.airtable.model.lib.api.SelectItemColor
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Renders SelectFieldComposeBottomSheet as a filter picker, reporting every selection change
 * through [callbacks].
 *
 * @param selectChoices The list of select choices to display
 * @param selectedIds The currently selected choice IDs
 * @param callbacks The callbacks for filter changes
 * @param modifier Optional modifier
 */
@Composable
public fun SelectFilterBottomSheetContent(
    selectChoices: List<SelectChoice>,
    selectedIds: Set<String>,
    callbacks: BottomSheetFilterViewCallbacks,
    modifier: Modifier = Modifier,
) {
    // Built on every recomposition, so each handler sees the selectedIds passed in this
    // composition, not an accumulated local copy.
    val selectFieldCallbacks = object : SelectFieldCallbacks {
        // Creating choices is disabled here, so offering new colors would have no effect.
        override val allowNewSelectColors: Boolean = false

        override fun onSelectIdChanged(changedId: String, isSelected: Boolean) {
            // Each change starts from the current selection passed in
            val mutableSelectedIds = selectedIds.toMutableSet()
            // Adding an already present id or removing an absent one leaves the set unchanged, so
            // duplicates never reach the filter.
            if (isSelected) {
                mutableSelectedIds.add(changedId)
            } else {
                mutableSelectedIds.remove(changedId)
            }
            // The whole selection is sent each time, not just the delta; list order follows the
            // set's iteration order.
            callbacks.onFilterApplied(mutableSelectedIds.toList())
        }

        // Intentionally a no-op, since a filter picks among existing choices only.
        override fun onCreateNewSelectId(name: String, color: SelectItemColor) {
            // Cannot create new select options from filter
        }
    }

    // Stays open after each pick and has no title or search, acting as an inline dropdown that the
    // caller closes.
    SelectFieldComposeBottomSheet(
        closeBottomSheetEditor = {},
        titleText = "",
        selectChoices = selectChoices,
        selectedIds = selectedIds,
        disableColors = false,
        allowChoiceCreation = false,
        closeBottomSheetIfNewColorIsSelected = false,
        selectFieldCallbacks = selectFieldCallbacks,
        modifier = Modifier.sentryTag("SelectFilterBottomSheetContent").then(modifier),
    )
}
