/*
 * Renders a scrollable row of text tabs, one per saved filter set, and reports the tapped set's id
 * to the caller. The sets are first mapped to display slices, with an unnamed all-rows set
 * labelled by a row-unit-specific string, and the highlighted tab is found from the selected id.
 * Selection is not stored here, so the caller must pass the new id back in for the highlight to
 * move.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.component.tabrow.AirtableScrollableTabRow
import com.telsavik.airtable.common.ui.compose.component.tabrow.AirtableTextTab
import com.telsavik.airtable.core.lib.basevalues.SavedFilterSetId
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerSavedFilterSets
import io.sentry.compose.SentryModifier.sentryTag

@Composable
internal fun QuerySliceTabBar(
    selectedSavedFilterSetId: SavedFilterSetId?,
    savedFilterSets: List<ApiQueryContainerSavedFilterSets>,
    rowUnit: RowUnit,
    onSelectedQuerySliceChanged: (SavedFilterSetId) -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty list renders nothing, so the tab row is never built without tabs.
    if (savedFilterSets.isEmpty()) return

    // Convert to display objects
    val querySlices = savedFilterSets.toUiQuerySlices(rowUnit)
    val selectedTabIndex =
        remember(querySlices, selectedSavedFilterSetId) {
            // indexOfFirst gives -1 for a null or unmatched id, and coerceAtLeast(0) turns that
            // into the first tab; an unknown id among three slices highlights tab 0.
            querySlices.indexOfFirst { selectedSavedFilterSetId != null && it.id == selectedSavedFilterSetId }.coerceAtLeast(0)
        }
    AirtableScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = Modifier.sentryTag(TAG).then(modifier),
    ) {
        querySlices.forEachIndexed { index, tab ->
            val isSelected = selectedTabIndex == index
            // The click lambda is remembered per tab and callback, so each tab keeps the same
            // instance across recompositions.
            val onClick = remember(onSelectedQuerySliceChanged, tab) {
                {
                    onSelectedQuerySliceChanged(
                        tab.id,
                    )
                }
            }
            AirtableTextTab(
                selected = isSelected,
                text = tab.text,
                onClick = onClick,
            )
        }
    }
}

@Composable
private fun List<ApiQueryContainerSavedFilterSets>.toUiQuerySlices(rowUnit: RowUnit) : List<UiQuerySlice> {
    val allRowsText = getRowUnitString(RowUnitStringsResource.QUERY_SLICES_ALL_RECORDS, rowUnit)
    // Keyed on both the label and the list, so the mapping reruns when either one changes.
    return remember(allRowsText, this) {
        return@remember map { savedFilterSet ->
            val name = when (savedFilterSet) {
                is ApiQueryContainerSavedFilterSets.FilteredSavedFilterSet -> savedFilterSet.name
                is ApiQueryContainerSavedFilterSets.AllRowsSavedFilterSet -> savedFilterSet.name ?: allRowsText
            }

            UiQuerySlice(
                id = savedFilterSet.id,
                text = name,
            )
        }
    }
}

private const val TAG = "QuerySliceTabBar"
