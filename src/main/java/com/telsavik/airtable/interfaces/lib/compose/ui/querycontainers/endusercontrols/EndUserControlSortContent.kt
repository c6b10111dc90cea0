/*
 * Builds the bottom-sheet content where an end user picks which column to sort by and in which
 * direction. EndUserControlSortContent stacks a scrolling list of sort options above an animated
 * direction selector, and holds no state of its own: every tap goes out through a callback, and
 * the caller must pass the new selection back in. The selector always shows two segmented buttons,
 * ascending first and descending second. Checkbox columns label them with icons, and other types
 * use string labels from getAscendingFirstToLastSortOrderLabels. Each button is finally drawn by
 * the lambda-based SegmentedButtonItem as "first → last".
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.telsavik.airtable.common.ui.compose.component.row.SelectableRow
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.slideDownAndFadeOutTransition
import com.telsavik.airtable.common.ui.compose.utils.slideUpAndFadeInTransition
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.interfaces.lib.compose.ui.R

/**
 * Picks one of two titles from withinGroupBy. The direction selector appears only while
 * currentSelectedSortOrderType is non-null, so passing null hides it.
 * currentSelectedSortOrderIsAscending is ignored in that case.
 */
@Composable
internal fun EndUserControlSortContent(
    withinGroupBy: Boolean,
    uiSortOptions: List<UiSortOption>,
    currentSelectedSortOrderType: SortOrderType?,
    currentSelectedSortOrderIsAscending: Boolean,
    onColumnIdSelected: (ColumnId) -> Unit,
    onDefaultOptionSelected: () -> Unit,
    onSortOrderDirectionChange: (isAscending: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    EndUserControlBottomSheetContentContainer(
        title = stringResource(if (withinGroupBy) R.string.sort_bottom_sheet_title_within_group_by else R.string.sort_bottom_sheet_title),
        modifier = modifier,
    ) {
        // The list gives up height so the direction selector below it stays on screen. When there
        // are more options than fit, the list scrolls instead of pushing the selector out.
        SortableColumnList(
            list = uiSortOptions,
            onColumnIdSelected = onColumnIdSelected,
            onDefaultOptionSelected = onDefaultOptionSelected,
            modifier = Modifier
                .fillMaxWidth()
                // Only takes up as much height as it needs, up to the maximum possible space
                .weight(weight = 1f, fill = false),
        )
        // contentKey collapses every non-null type into one key. The slide and fade run only when
        // the selector appears or disappears. Switching, for example, from a text type to a
        // checkbox type swaps the buttons in place with no transition.
        AnimatedContent(
            targetState = currentSelectedSortOrderType,
            transitionSpec = { slideUpAndFadeInTransition togetherWith slideDownAndFadeOutTransition },
            label = "AnimatedSortOrderSelection",
            contentKey = { it == null },
        ) { currentSelectedSortOrderType ->
            // Make sure we do want to show the selection
            if (currentSelectedSortOrderType != null) {
                SortOrderSelection(
                    currentSelectedSortOrderType = currentSelectedSortOrderType,
                    currentSelectedSortOrderIsAscending = currentSelectedSortOrderIsAscending,
                    onSortOrderDirectionChange = onSortOrderDirectionChange,
                )
            }
        }
    }
}

/**
 * Maps each option to a row by its subtype. The Default entry reads "created" instead of "default"
 * when isEmpty is true, and calls the no-argument callback. Column entries pass their own id to
 * onColumnIdSelected.
 */
@Composable
private fun SortableColumnList(
    list: List<UiSortOption>,
    onColumnIdSelected: (ColumnId) -> Unit,
    onDefaultOptionSelected: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
    ) {
        items(list) { uiSortOption ->
            when (uiSortOption) {
                is UiSortOption.Default -> SortColumnItem(
                    name = stringResource(
                        if (uiSortOption.isEmpty) R.string.sort_created_option_label else R.string.sort_default_option_label
                    ),
                    selected = uiSortOption.isChecked,
                    showDefaultLabel = false,
                    onClick = onDefaultOptionSelected,
                )

                is UiSortOption.Column -> SortColumnItem(
                    name = uiSortOption.name,
                    selected = uiSortOption.isChecked,
                    showDefaultLabel = uiSortOption.isDefault,
                    onClick = { onColumnIdSelected(uiSortOption.id) },
                )
            }
        }
    }
}

/**
 * One selectable row with the name on the left and an optional "default" tag on the right.
 * weight(1f) lets the name take the leftover width. A long name is cut to one ellipsized line
 * rather than pushing the tag off the row, and the end padding keeps a gap before the tag.
 */
@Composable
internal fun SortColumnItem(
    name: String,
    selected: Boolean,
    showDefaultLabel: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    SelectableRow(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
    ) {
        Text(
            text = name,
            modifier = Modifier
                .weight(1f)
                .padding(end = Spacing.large),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AirtableTheme.typography.text.largeNormal,
        )
        if (showDefaultLabel) {
            Text(
                text = stringResource(R.string.sort_default_option_label),
                maxLines = 1,
                style = AirtableTheme.typography.text.smallStrong,
            )
        }
    }
}

/**
 * Index 0 is always the ascending button and index 1 the descending one. Their selected flags are
 * complements, so exactly one is marked at a time. Each click reports a fixed direction, not a
 * toggle. Tapping the button that is already selected sends the current value again.
 */
@Composable
internal fun SortOrderSelection(
    currentSelectedSortOrderType: SortOrderType,
    currentSelectedSortOrderIsAscending: Boolean,
    onSortOrderDirectionChange: (isAscending: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    SingleChoiceSegmentedButtonRow(
        modifier = modifier,
    ) {
        when (currentSelectedSortOrderType) {
            // For checkbox columns, ascending reads "unchecked → checked" and descending reads
            // "checked → unchecked". Both icons and both descriptions are loaded once and swapped
            // between the two buttons.
            SortOrderType.CHECKBOX -> {
                val checkedIcon = painterResource(R.drawable.ic_check_square)
                val uncheckedIcon = painterResource(R.drawable.ic_square)
                val checkedIconText = stringResource(R.string.content_description_checked)
                val uncheckedIconText = stringResource(R.string.content_description_not_checked)
                SegmentedCheckboxButtonItem(
                    selected = currentSelectedSortOrderIsAscending,
                    firstIcon = uncheckedIcon,
                    lastIcon = checkedIcon,
                    firstIconText = uncheckedIconText,
                    lastIconText = checkedIconText,
                    index = 0,
                    onClick = { onSortOrderDirectionChange(true) },
                )
                SegmentedCheckboxButtonItem(
                    selected = !currentSelectedSortOrderIsAscending,
                    firstIcon = checkedIcon,
                    lastIcon = uncheckedIcon,
                    firstIconText = checkedIconText,
                    lastIconText = uncheckedIconText,
                    index = 1,
                    onClick = { onSortOrderDirectionChange(false) },
                )
            }

            else -> {
                // Keyed on the type, so the labels are computed again only when the sort type
                // changes, not on every recomposition for a direction change.
                val ascendingFirstToLastOrderLabels = remember(currentSelectedSortOrderType) {
                    currentSelectedSortOrderType.getAscendingFirstToLastSortOrderLabels()
                }
                // The pair gives the first and last labels for the ascending order. The descending
                // button reuses them reversed. A pair (x, y) shows "x → y" on the ascending button
                // and "y → x" on the descending one.
                val (firstLabelResId, lastLabelResId) = ascendingFirstToLastOrderLabels
                SegmentedButtonItem(
                    firstLabelResId = firstLabelResId,
                    lastLabelResId = lastLabelResId,
                    selected = currentSelectedSortOrderIsAscending,
                    index = 0,
                    onClick = { onSortOrderDirectionChange(true) },
                    modifier = Modifier.weight(1f),
                )
                SegmentedButtonItem(
                    firstLabelResId = lastLabelResId,
                    lastLabelResId = firstLabelResId,
                    selected = !currentSelectedSortOrderIsAscending,
                    index = 1,
                    onClick = { onSortOrderDirectionChange(false) },
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * Puts the two icons into the label slots of the shared button. This wrapper adds weight(1f)
 * itself, so both checkbox buttons split the row evenly. The string variant gets its weight from
 * the caller instead.
 */
@Composable
private fun SingleChoiceSegmentedButtonRowScope.SegmentedCheckboxButtonItem(
    selected: Boolean,
    firstIcon: Painter,
    lastIcon: Painter,
    firstIconText: String,
    lastIconText: String,
    index: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SegmentedButtonItem(
        firstLabel = {
            Icon(
                painter = firstIcon,
                contentDescription = firstIconText,
            )
        },
        lastLabel = {
            Icon(
                painter = lastIcon,
                contentDescription = lastIconText,
            )
        },
        selected = selected,
        index = index,
        onClick = onClick,
        modifier = modifier.weight(1f),
    )
}

/**
 * Resolves the two string resources during composition and shows them as plain text on either side
 * of the arrow.
 */
@Composable
private fun SingleChoiceSegmentedButtonRowScope.SegmentedButtonItem(
    firstLabelResId: Int,
    lastLabelResId: Int,
    selected: Boolean,
    index: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SegmentedButtonItem(
        firstLabel = {
            Text(
                text = stringResource(firstLabelResId),
            )
        },
        lastLabel = {
            Text(
                text = stringResource(lastLabelResId),
            )
        },
        selected = selected,
        index = index,
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * Every segmented button ends up here. itemShape is fixed at count = 2, so index 0 gets the
 * leading rounded corners and index 1 the trailing ones. A third button would need this count
 * raised. Both border states use the same default border, so only the translucent blue fill and
 * the check icon mark the selected button.
 */
@Composable
private fun SingleChoiceSegmentedButtonRowScope.SegmentedButtonItem(
    firstLabel: @Composable () -> Unit,
    lastLabel: @Composable () -> Unit,
    selected: Boolean,
    index: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SegmentedButtonDefaults.Icon shows the small check only while active. Its contentDescription
    // is null because selection is already conveyed by the button's selected state.
    SegmentedButton(
        selected = selected,
        onClick = onClick,
        shape = SegmentedButtonDefaults.itemShape(
            index = index,
            count = 2,
        ),
        modifier = modifier,
        colors = SegmentedButtonDefaults.colors(
            activeContainerColor = AirtableTheme.colors.blueExtended.light1.copy(alpha = 0.3f),
            activeBorderColor = AirtableTheme.colors.border.default,
            inactiveBorderColor = AirtableTheme.colors.border.default,
        ),
        icon = {
            SegmentedButtonDefaults.Icon(
                active = selected,
                activeContent = {
                    Icon(
                        painter = painterResource(com.telsavik.airtable.common.ui.resources.R.drawable.ic_check),
                        modifier = Modifier
                            .size(IconSizes.small),
                        contentDescription = null,
                    )
                },
            )
        },
        label = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Spacing.xsmall)
            ) {
                firstLabel()
                // The arrow has its own content description, so accessibility services can read a
                // word between the first and last labels instead of skipping the icon.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    modifier = Modifier
                        .size(IconSizes.small),
                    contentDescription = stringResource(R.string.generic_direction_to),
                )
                lastLabel()
            }
        },
    )
}

/**
 * Renders the sheet with no sort options, ascending selected and no-op callbacks. It renders once
 * for each SortOrderType the parameter provider supplies, so every label or icon variant of the
 * direction selector can be checked.
 */
@Composable
private fun PreviewEndUserControlSortContents(
    @PreviewParameter(PreviewEndUserControlSortParameterProvider::class) sortOrderType: SortOrderType,
) {
    AirtableTheme {
        Surface(
            color = AirtableTheme.colors.background.default,
        ) {
            EndUserControlSortContent(
                withinGroupBy = false,
                uiSortOptions = emptyList(),
                currentSelectedSortOrderType = sortOrderType,
                currentSelectedSortOrderIsAscending = true,
                onColumnIdSelected = {},
                onDefaultOptionSelected = {},
                onSortOrderDirectionChange = {},
            )
        }
    }
}
