/*
 * Turns a flat, row-major cell index of a pivot grid into position, size and styling. Each public
 * call splits the index into a column (index % columnCount) and a row (index / columnCount), then
 * feeds both to private helpers that check them against the fixed header index 0 and the optional
 * totals indices (last row and last column). Widths are worked out once per instance from
 * tableWidth and the header column's expanded state. Colors and text styles come back as
 * composable lambdas that read the theme only when they are invoked.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * A wrapper for pivot table dimensions and styling.
 *
 * This class provides:
 *  * Cell dimension calculations.
 *  * Pivot table styling.
 *
 * It uses the following assumptions:
 *  * A constant cell height for all rows.
 *  * A fixed column width for the header column.
 *  * A shared column width for all non-header columns, never less than the full cell width.
 */
internal data class PivotTableLayoutManager(
    val density: Density,
    val tableWidth: Dp,
    val cellCount: Int,
    val columnCount: Int,
    val hasTotalsRow: Boolean,
    val hasTotalsColumn: Boolean,
    val isHeaderColumnExpanded: Boolean
) {
    /**
     * Integer division, so a cellCount that is not a multiple of columnCount drops the partial
     * last row; a columnCount of 0 throws ArithmeticException here.
     */
    private val rowCount = cellCount / columnCount
    private val headerRowIndex = 0
    private val headerColumnIndex = 0
    /**
     * Null when there is no totals row; otherwise the last full row, which relies on rowCount
     * being derived correctly above.
     */
    private val totalsRowIndex = if (hasTotalsRow) rowCount - 1 else null
    private val totalsColumnIndex = if (hasTotalsColumn) columnCount - 1 else null
    private val headerColumnWidth = if (isHeaderColumnExpanded) {
        CELL_WIDTH_FULL
    } else {
        CELL_WIDTH_COLLAPSED
    }

    /**
     * The width left after the header column is shared evenly. Example: tableWidth 1000dp,
     * expanded header 200dp, 5 columns gives 800 / 4 = 200dp. With 360dp, a collapsed 64dp header
     * and 4 columns, 296 / 3 ≈ 98.7dp is raised to 200dp, so the grid ends up wider than
     * tableWidth. The divisor is kept at 1 or more for a header-only table.
     */
    private val nonHeaderColumnWidth =
        ((tableWidth - headerColumnWidth) / (columnCount - 1).coerceAtLeast(1)).coerceAtLeast(CELL_WIDTH_FULL)

    /**
     * Positions and sizes are computed in dp and converted to px through the stored density; the
     * lock flags mark header-column cells as fixed horizontally and header-row cells as fixed
     * vertically.
     */
    fun getCellDimensions(cellIndex: Int): PivotTableCellDimensions {
        val columnIndex = getColumnIndex(cellIndex)
        val rowIndex = getRowIndex(cellIndex)

        return with(density) {
            PivotTableCellDimensions(
                xPx = getX(columnIndex).toPx(),
                yPx = getY(rowIndex).toPx(),
                widthPx = getWidth(columnIndex).toPx(),
                heightPx = CELL_HEIGHT.toPx(),
                lockHorizontally = isHeaderColumn(columnIndex),
                lockVertically = isHeaderRow(rowIndex)
            )
        }
    }

    fun getCellStyle(cellIndex: Int): PivotTableCellStyle {
        val columnIndex = getColumnIndex(cellIndex)
        val rowIndex = getRowIndex(cellIndex)

        return PivotTableCellStyle(
            zIndex = getZIndex(rowIndex, columnIndex),
            rightBorderColor = getRightBorderColor(rowIndex, columnIndex),
            bottomBorderColor = getBottomBorderStyle(rowIndex),
            textStyle = getTextStyle(rowIndex, columnIndex),
            contentAlignment = getContentAlignment(columnIndex),
            isHeaderRowAndColumn = isHeaderRowAndColumn(rowIndex, columnIndex),
            padding = getPadding(columnIndex)
        )
    }

    private fun getColumnIndex(cellIndex: Int): Int = cellIndex % columnCount

    private fun getRowIndex(cellIndex: Int): Int = cellIndex / columnCount

    /**
     * Non-header columns start after the header column. Example: column 3 with a 64dp header and
     * 200dp columns sits at 2 * 200 + 64 = 464dp.
     */
    private fun getX(columnIndex: Int): Dp {
        return if (isHeaderColumn(columnIndex)) {
            0.dp
        } else {
            (columnIndex - 1) * nonHeaderColumnWidth + headerColumnWidth
        }
    }

    private fun getY(rowIndex: Int): Dp {
        return CELL_HEIGHT * rowIndex
    }

    private fun getWidth(columnIndex: Int): Dp {
        return if (isHeaderColumn(columnIndex)) {
            headerColumnWidth
        } else {
            nonHeaderColumnWidth
        }
    }

    private fun getZIndex(rowIndex: Int, columnIndex: Int): Float {
        // Assign Z-Index in descending order to ensure that row and column header items are drawn over other cells.
        return when {
            // The corner is checked first because it also matches both header tests below, and it
            // must stay above both header layers.
            isHeaderRowAndColumn(rowIndex, columnIndex) -> Z_INDEX_PINNED_CORNER
            isHeaderRow(rowIndex) -> Z_INDEX_HEADER_ROW
            isHeaderColumn(columnIndex) -> Z_INDEX_HEADER_COLUMN
            else -> Z_INDEX_BASE
        }
    }

    /**
     * The header row uses the background color, so its right border is invisible; dark borders set
     * off the header column and the column just before totals.
     */
    private fun getRightBorderColor(rowIndex: Int, columnIndex: Int): (@Composable () -> Color) {
        return when {
            isHeaderRow(rowIndex) -> noBorderColor
            isHeaderColumn(columnIndex) -> darkBorderColor
            totalsColumnIndex != null && (columnIndex + 1 == totalsColumnIndex) -> darkBorderColor
            else -> lightBorderColor
        }
    }

    /**
     * A dark bottom border separates the header row and the row just above totals from the rows
     * below them.
     */
    private fun getBottomBorderStyle(rowIndex: Int): (@Composable () -> Color) {
        return when {
            isHeaderRow(rowIndex) -> darkBorderColor
            totalsRowIndex != null && (rowIndex + 1 == totalsRowIndex) -> darkBorderColor
            else -> lightBorderColor
        }
    }

    /**
     * Any cell in the totals row or totals column gets the strong style, including the cell where
     * the two meet.
     */
    private fun getTextStyle(rowIndex: Int, columnIndex: Int): (@Composable () -> TextStyle) {
        return when {
            totalsRowIndex != null && rowIndex == totalsRowIndex -> strongTextStyle
            totalsColumnIndex != null && columnIndex == totalsColumnIndex -> strongTextStyle
            else -> normalTextStyle
        }
    }

    private fun getContentAlignment(columnIndex: Int): Alignment {
        return if (columnIndex == headerColumnIndex) {
            // Left align the header column
            Alignment.CenterStart
        } else {
            // Right align other columns
            Alignment.CenterEnd
        }
    }

    /**
     * For example, a collapsed header column gets xxsmall horizontal padding to fit its narrow
     * 64dp width, while every other cell gets large.
     */
    private fun getPadding(columnIndex: Int): PaddingValues {
        val verticalPadding = Spacing.xsmall

        val horizontalPadding = if (isHeaderColumn(columnIndex)) {
            // Header column padding changes based on expanded vs collapsed state
            if (isHeaderColumnExpanded) {
                Spacing.large
            } else {
                Spacing.xxsmall
            }
        } else {
            // Use keyline spacing for standard pivottable cells
            Spacing.large
        }

        return PaddingValues(
            horizontal = horizontalPadding,
            vertical = verticalPadding
        )
    }

    private fun isHeaderColumn(columnIndex: Int) = columnIndex == headerColumnIndex

    private fun isHeaderRow(rowIndex: Int) = rowIndex == headerRowIndex

    private fun isHeaderRowAndColumn(
        rowIndex: Int,
        columnIndex: Int
    ) = rowIndex == headerRowIndex && columnIndex == headerColumnIndex
}

// Colors
private val noBorderColor: @Composable () -> Color = { AirtableTheme.colors.background.default }
/**
 * Kept as lambdas so theme lookups happen inside composition when the cell draws, which lets
 * getCellStyle be called outside a composable.
 */
private val darkBorderColor: @Composable () -> Color = { AirtableTheme.colors.border.default }
private val lightBorderColor: @Composable () -> Color = { AirtableTheme.colors.border.subtle }

// Text Styles
private val normalTextStyle: @Composable () -> TextStyle = { AirtableTheme.typography.text.largeNormal }
private val strongTextStyle: @Composable () -> TextStyle = { AirtableTheme.typography.text.largeStrong }

// Dimensions
private val CELL_WIDTH_FULL = 200.dp
/**
 * Every row shares CELL_HEIGHT, so a row's y offset is just rowIndex * 42dp.
 */
private val CELL_WIDTH_COLLAPSED = 64.dp
private val CELL_HEIGHT = 42.dp

// Z-Index Layers
private const val Z_INDEX_PINNED_CORNER = 3f
/**
 * A higher value draws on top, so pinned header cells cover body cells that scroll beneath them.
 */
private const val Z_INDEX_HEADER_ROW = 2f
private const val Z_INDEX_HEADER_COLUMN = 1f
private const val Z_INDEX_BASE = 0f
