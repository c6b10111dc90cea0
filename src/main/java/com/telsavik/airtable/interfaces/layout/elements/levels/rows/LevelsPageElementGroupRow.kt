/*
 * Draws the header row for one group of a levels page element: an expand/collapse chevron, then
 * the group's cell value. The row is indented by nesting depth. The caller owns the expanded state
 * and changes it through onClick, which only the chevron receives.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.rows

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.times

import com.telsavik.airtable.common.ui.compose.component.icon.AnimatedChevronIcon
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.interfaces.layout.elements.levels.v1.LevelsPageElementV1State
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AppBlanket

@Composable
fun LevelsPageElementGroupRow(
    rowCellState: LevelsPageElementV1State.Loaded.LevelsPageElementRowState.CellState?,
    level: Int,
    isExpanded: Boolean,
    onClick: () -> Unit,
    blanket: AppBlanket?,
    modifier: Modifier = Modifier,
) {
    // The start inset grows with depth. Level 0 gives just Spacing.normal, and level 2 gives 2 *
    // Spacing.large + Spacing.normal.
    Row(
        modifier = modifier
            .padding(
                start = level * Spacing.large + Spacing.normal,
                top = Spacing.medium,
                end = Spacing.normal,
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        AnimatedChevronIcon(
            collapsed = !isExpanded,
            onClick = onClick,
        )
        // If the cell state is null, or its factory is null or returns null for this blanket, the
        // row shows only the chevron. The value is read from the row by columnId and wrapped for
        // the renderer.
        val cardElementRenderer = rowCellState?.cardElementRendererFactory?.invoke(blanket)
        cardElementRenderer?.let { nnCardElementRenderer ->
            rowCellState?.let { nnRowCellState ->
                nnCardElementRenderer.LevelsViewRowView(
                    cellValueWithUpdateSource = CellValueWithUpdateSource(
                        nnRowCellState.row.getCellValueByColumnId(nnRowCellState.columnId)
                    ),
                    options = nnRowCellState.columnTypeOptions,
                    modifier = Modifier,
                )
            }
        }
    }
}
