/*
 * Renders one leaf record row of a levels page element in Compose. LevelsPageElementLeafRow turns
 * the nesting level into a start indent, builds the optional prefix and attachment slots from
 * renderers made by each cell state's factory, and passes everything to LeafRowLayout.
 * LeafRowMainContent draws the first cell as a title and every later cell as a plain row.
 * LeafRowLayout wraps RecordRowLayout and adds a trailing count area only when a child or comment
 * count exists, and CountIndicators then shows each non-null count next to its icon.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.interfaces.layout.elements.levels.v1.LevelsPageElementV1State.Loaded.LevelsPageElementRowState.CellState
import com.telsavik.airtable.interfaces.lib.compose.ui.cards.RecordRowLayout
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Row

@Composable
internal fun LevelsPageElementLeafRow(
    row: Row,
    cellStates: List<CellState>,
    indentLevel: Int,
    onClick: (() -> Unit)?,
    prefixCellState: CellState?,
    prefixCellEditLevel: FieldEditLevel,
    modifier: Modifier = Modifier,
    attachmentCellState: CellState?,
    commentCount: String?,
    nestedChildrenCount: String?,
    appBlanket: AppBlanket?,
) {
    // Maps level 0 to no inset and level 1 to OneLevelInset. Any other value, including 2, deeper
    // levels or a negative number, falls to TwoLevelInset, so a level-5 row is indented the same
    // as a level-2 row.
    val xIndent: Dp = when (indentLevel) {
        0 -> 0.dp
        1 -> LevelsPageElementRowSpacing.OneLevelInset
        else -> LevelsPageElementRowSpacing.TwoLevelInset
    }
    // The row's start padding stacks the indent on top of the base spacing, so a level-1 row
    // starts at OneLevelInset plus Spacing.large from the edge.
    LeafRowLayout(
        modifier = modifier
            .optionalClickable(onClick)
            .padding(
                start = xIndent + Spacing.large,
                end = Spacing.large,
                top = Spacing.medium
            )
            .fillMaxWidth(),
        mainContent = {
            LeafRowMainContent(
                appBlanket = appBlanket,
                cellStates = cellStates,
                row = row,
            )
        },
        prefixContent = prefixCellState
            ?.cardElementRendererFactory
            ?.invoke(appBlanket)
            ?.let { renderer ->
                {
                    // This slot exists only when prefixCellState is non-null and its factory
                    // returns a renderer for appBlanket. Otherwise null is passed and no leading
                    // content is drawn. The cell value is looked up on row by column id inside the
                    // lambda, so it is read when the slot composes.
                    renderer.LevelsPrefixView(
                        cellValueWithUpdateSource = CellValueWithUpdateSource(
                            row.getCellValueByColumnId(
                                prefixCellState.columnId
                            )
                        ),
                        options = prefixCellState.columnTypeOptions,
                        displayContext = ComposableDetailViewRenderer.CardElementRenderer.DisplayContext.LevelsPrefixContext,
                        modifier = Modifier.padding(top = Spacing.xlarge)
                    )
                }
            },
        attachmentContent = attachmentCellState
            ?.cardElementRendererFactory
            ?.invoke(appBlanket)
            ?.let { renderer ->
                {
                    // Follows the same null chain as the prefix, but draws the cell with the
                    // row-style view. The prefix used the prefix view with LevelsPrefixContext and
                    // extra top padding.
                    renderer.LevelsViewRowView(
                        cellValueWithUpdateSource = CellValueWithUpdateSource(
                            row.getCellValueByColumnId(
                                attachmentCellState.columnId
                            )
                        ),
                        options = attachmentCellState.columnTypeOptions,
                        modifier = Modifier,
                    )
                }
            },
        commentCount = commentCount,
        nestedChildrenCount = nestedChildrenCount,
    )
}

@Composable
private fun LeafRowMainContent(
    appBlanket: AppBlanket?,
    cellStates: List<CellState>,
    row: Row,
) {
    // An empty cellStates list leaves the main content blank, with no title and no rows.
    val primaryCellState = cellStates.firstOrNull() ?: return
    val primaryRenderer = primaryCellState
        .cardElementRendererFactory
        .invoke(appBlanket)
    // If the factory returns no renderer, only the title is skipped and the remaining cells are
    // still drawn below.
    primaryRenderer?.LevelsViewTitleView(
        cellValueWithUpdateSource = CellValueWithUpdateSource(
            value = row.getCellValueByColumnId(primaryCellState.columnId)
        ),
        options = primaryCellState.columnTypeOptions,
        modifier = Modifier.padding(bottom = Spacing.xxsmall)
    )
    // drop(1) leaves out the cell already drawn as the title. For example, three cell states give
    // one title and two row views. A null renderer skips just that one cell.
    cellStates.drop(1).forEach { cellState ->
        val renderer = cellState
            .cardElementRendererFactory
            .invoke(appBlanket)
        renderer?.LevelsViewRowView(
            cellValueWithUpdateSource = CellValueWithUpdateSource(
                value = row.getCellValueByColumnId(cellState.columnId)
            ),
            options = cellState.columnTypeOptions,
            modifier = Modifier,
        )
    }
}

@Composable
private fun LeafRowLayout(
    modifier: Modifier,
    mainContent: @Composable ColumnScope.() -> Unit,
    prefixContent: (@Composable RowScope.() -> Unit)?,
    attachmentContent: (@Composable ColumnScope.() -> Unit)?,
    commentCount: String?,
    nestedChildrenCount: String?,
) {
    RecordRowLayout(
        mainContent = mainContent,
        leadingContent = prefixContent,
        attachmentContent = attachmentContent,
        modifier = modifier,
        trailingContent = when (nestedChildrenCount != null || commentCount != null) {
            true -> { -> CountIndicators(nestedChildrenCount, commentCount) }
            else -> null
        }
    )
}

@Composable
private fun CountIndicators(nestedChildrenCount: String?, commentCount: String?) {
    // Written in full because the imported model type Row shadows Compose's Row layout in this
    // file.
    androidx.compose.foundation.layout.Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
    ) {
        // The child-item count always comes before the comment count. Each one is left out on its
        // own when its text is null.
        CountIndicator(
            text = nestedChildrenCount,
            iconRes = R.drawable.ic_sub_item,
        )
        CountIndicator(
            text = commentCount,
            iconRes = R.drawable.ic_chat_circle_text,
        )
    }
}

@Composable
private fun CountIndicator(
    iconRes: Int,
    text: String?,
) {
    // A null count draws nothing, neither the icon nor the text, so the spacing only applies
    // between indicators that are shown.
    if (text == null) return

    androidx.compose.foundation.layout.Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.xxsmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so accessibility services read only the count text
        // beside it.
        Icon(
            modifier = Modifier.size(IconSizes.normal),
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = AirtableTheme.colors.quieter,
        )
        // The count is kept to one line and cut off with an ellipsis if it is too wide.
        Text(
            text = text,
            color = AirtableTheme.colors.quiet,
            style = AirtableTheme.typography.text.defaultNormal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
