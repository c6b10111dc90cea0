/*
 * Shows the sort-direction section inside an animated content slot. When a sort order type is
 * given, it draws a divider above a SortOrderSelection bound to the ascending flag and direction
 * callback held at construction. A null type draws nothing, so the section is empty when no type
 * is chosen.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

private class AnimatedSortOrderContent(
    private val currentSelectedSortOrderIsAscending: Boolean,
    private val onSortOrderDirectionChange: (isAscending: Boolean) -> Unit,
) : @Composable AnimatedContentScope.(sortOrderType: SortOrderType?) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, type: SortOrderType?) {
        val selectedSortOrderType = type
        if (selectedSortOrderType != null) {
            HorizontalDivider(color = AirtableTheme.colors.border.default)

            // Direction changes go straight to the constructor's callback, so the arrow shown only
            // flips once the caller recomposes with a new flag.
            SortOrderSelection(
                sortOrderType = selectedSortOrderType,
                isAscending = currentSelectedSortOrderIsAscending,
                onSortOrderDirectionChange = onSortOrderDirectionChange,
                modifier = Modifier
                    .padding(top = Spacing.large)
                    .fillMaxWidth()
            )
        }
    }
}
