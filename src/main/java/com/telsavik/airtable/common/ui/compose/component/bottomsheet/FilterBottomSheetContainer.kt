/*
 * Builds the shell of a filter bottom sheet: a header with a title, the column name, the current
 * operator label and a Clear button, then caller-supplied content, then a spacer the height of the
 * navigation bar. A picked operator travels from a dropdown item through FilterOptionsDropDown to
 * FilterOperatorInfo, which passes the option's key up through BottomSheetHeader to the caller's
 * onFilterOperatorChanged and then closes the menu. The only local state is the dropdown's open
 * flag, remembered in FilterOperatorInfo. The operator label and the check marks come only from
 * parameters, so after a change the caller must supply a new operatorLabelRes and new isSelected
 * values. When showOverlay is true, the content is dimmed and touches to it are blocked.
 */
package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable

/**
 * contentPadding applies only to the content area. The header always uses its own medium
 * horizontal and xlarge vertical padding, so changing contentPadding never moves the header.
 */
@Composable
fun FilterBottomSheetContainer(
    onClearClicked: () -> Unit,
    onFilterOperatorChanged: (filterOperatorCode: String) -> Unit,
    columnName: String,
    @StringRes operatorLabelRes: Int,
    showOverlay: Boolean,
    filterOperatorOptions: List<BottomSheetFilterOptionUiState>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = Spacing.medium,
    ),
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The lambda passes the operator code through unchanged to the caller.
        BottomSheetHeader(
            columnName = columnName,
            onClearClicked = onClearClicked,
            filterOperatorOptions = filterOperatorOptions,
            onFilterOperatorChanged = { onFilterOperatorChanged(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.medium, vertical = Spacing.xlarge),
            operatorLabelRes = operatorLabelRes,
        )

        // The overlay is declared after the content Column, so it draws on top of it.
        // matchParentSize sizes the overlay to the content without adding to the Box's measured
        // size.
        Box(
            modifier = Modifier.padding(contentPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = content,
            )
            // Only the content area is covered. The header's Clear button and operator dropdown
            // stay usable while the overlay is shown.
            if (showOverlay) {
                // Dims the content and swallows touches without a ripple
                Box(
                    Modifier
                        .background(color = AirtableTheme.colors.background.default.copy(alpha = 0.75f))
                        .matchParentSize()
                        .clickable(
                            interactionSource = null,
                            indication = null,
                            onClick = {},
                        ),
                )
            }
        }
        // Fills the area behind the system navigation bar with the background color, so the last
        // content rows are not drawn under the bar. When there is no bottom inset, its height is
        // zero.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AirtableTheme.colors.background.default)
                .windowInsetsBottomHeight(WindowInsets.navigationBars),
        )
    }
}

/**
 * Lays out the title and subtitle on the left and the Clear button on the right. The Clear button
 * is shown whatever the option list holds.
 */
@Composable
private fun BottomSheetHeader(
    columnName: String,
    onClearClicked: () -> Unit,
    filterOperatorOptions: List<BottomSheetFilterOptionUiState>,
    onFilterOperatorChanged: (filterOperatorCode: String) -> Unit,
    modifier: Modifier = Modifier,
    @StringRes operatorLabelRes: Int,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // weight(1f) gives this column only the width left after the unweighted Clear button is
        // measured, so long text is cut off instead of squeezing the button.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            // The title is a fixed string resource, truncated to one line.
            Text(
                text = stringResource(R.string.preset_filter_choose_a_value),
                style = AirtableTheme.typography.header.default,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // fill = false lets the column name shrink and ellipsize when space runs out, so
                // the operator label after it stays visible. When the name is short, the operator
                // sits right next to it rather than being pushed to the far end.
                Text(
                    text = columnName,
                    modifier = Modifier.weight(1f, fill = false),
                    style = AirtableTheme.typography.header.xsmall,
                    color = AirtableTheme.colors.foreground.subtle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                FilterOperatorInfo(
                    filterOperatorOptions = filterOperatorOptions,
                    operatorLabelRes = operatorLabelRes,
                    onFilterOperatorChanged = onFilterOperatorChanged,
                )
            }
        }
        OutlinedButton(
            onClick = onClearClicked,
        ) {
            Text(text = stringResource(R.string.cta_clear))
        }
    }
}

/**
 * Shows the operator label and, only when there are at least two options, a chevron and a
 * dropdown. With zero or one option, the label is static text: for example, an empty list gives
 * size 0 > 1 = false.
 */
@Composable
private fun FilterOperatorInfo(
    filterOperatorOptions: List<BottomSheetFilterOptionUiState>,
    @StringRes operatorLabelRes: Int,
    onFilterOperatorChanged: (filterOperatorCode: String) -> Unit,
) {
    // The operator can only be changed when there is more than one to pick from
    val showChevron = filterOperatorOptions.size > 1
    // remember keeps the open flag across recompositions. It resets to closed whenever this
    // composable leaves and re-enters the composition.
    val isDropdownOpen = remember { mutableStateOf(false) }
    // Wrapping the row and the menu in one Box anchors the DropdownMenu to the operator label.
    Box {
        // The click handler, passed with clickable = showChevron, only sets the open flag. Closing
        // happens in the dropdown callbacks below.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .optionalClickable(
                    clickable = showChevron,
                    onClick = {
                        isDropdownOpen.value = true
                    },
                )
                .padding(Spacing.small),
        ) {
            Text(
                text = stringResource(operatorLabelRes),
                modifier = Modifier,
                style = AirtableTheme.typography.header.xsmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (showChevron) {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_down),
                    contentDescription = null,
                    tint = AirtableTheme.colors.black,
                    modifier = Modifier
                        .padding(start = Spacing.small)
                        .size(IconSizes.small),
                )
            }
        }
        // The menu is not composed at all when the chevron is hidden, so the open flag has no
        // visible effect with fewer than two options.
        if (showChevron) {
            FilterOptionsDropDown(
                expanded = isDropdownOpen.value,
                onDismissRequest = { isDropdownOpen.value = false },
                onFilterOperatorSelected = {
                    onFilterOperatorChanged(it.key)
                    isDropdownOpen.value = false
                },
                filterOperatorOptions = filterOperatorOptions,
            )
        }
    }
}

/**
 * Lists one item per option, in list order. Duplicate options appear twice. Tapping an item hands
 * the whole option to onFilterOperatorSelected, and tapping outside the menu calls
 * onDismissRequest.
 */
@Composable
private fun FilterOptionsDropDown(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    onFilterOperatorSelected: (BottomSheetFilterOptionUiState) -> Unit,
    filterOperatorOptions: List<BottomSheetFilterOptionUiState>,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = Modifier,
    ) {
        // Each item takes its text from the option's filterTitleResId and shows a check only when
        // isSelected is true.
        filterOperatorOptions.forEach { option ->
            DropdownMenuItem(
                text = {
                    option.label()
                },
                onClick = {
                    onFilterOperatorSelected(option)
                },
                trailingIcon = {
                    option.TrailingIcon()
                },
            )
        }
    }
}

/**
 * Uses an empty option list, so the header renders without a chevron or dropdown.
 */
@Composable
@PreviewLightDark
private fun BottomSheetHeaderPreview() {
    AirtableTheme {
        BottomSheetHeader(
            columnName = "Column",
            onClearClicked = {},
            onFilterOperatorChanged = {},
            filterOperatorOptions = emptyList(),
            operatorLabelRes = R.string.filter_operator_equals,
        )
    }
}

/**
 * Renders the full container with no overlay and an empty option list, over ten filler rows.
 */
@Composable
@PreviewLightDark
private fun FilterBottomSheetContainerPreview() {
    AirtableTheme {
        FilterBottomSheetContainer(
            columnName = "Column",
            showOverlay = false,
            onClearClicked = {},
            onFilterOperatorChanged = {},
            filterOperatorOptions = emptyList(),
            operatorLabelRes = R.string.filter_operator_equals,
        ) {
            // repeat passes indices 0 through 9, so the rows read "Item #0" to "Item #9".
            repeat(10) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AirtableTheme.colors.grayExtended.light2),
                ) {
                    Text(text = "Item #$it", modifier = Modifier.padding(8.dp))
                }
            }
        }
    }
}

/**
 * The menu item label comes from filterTitleResId, while the header label comes from
 * operatorLabelRes. The two can disagree unless the caller keeps them in step.
 */
@Composable
private fun BottomSheetFilterOptionUiState.label() {
    Text(text = stringResource(filterTitleResId))
}

@Composable
private fun BottomSheetFilterOptionUiState.TrailingIcon() {
    // Only the selected operator is marked.
    if (isSelected) {
        // The icon has no content description, so the selected state is shown only visually.
        Icon(painter = painterResource(R.drawable.ic_check), contentDescription = null)
    }
}

/**
 * Six options give 6 > 1, so the chevron and dropdown appear. Every option has isSelected = false,
 * so the menu shows no check mark even though the header reads the equals label.
 */
@Composable
@PreviewLightDark
private fun FilterBottomSheetContainerWithSubtitlePreview() {
    AirtableTheme {
        FilterBottomSheetContainer(
            columnName = "Column",
            showOverlay = false,
            onClearClicked = {},
            filterOperatorOptions = listOf(
                "is" to R.string.filter_operator_equals,
                "is not" to R.string.filter_operator_not_equals,
                "has any of" to R.string.filter_operator_has_any_of,
                "doesn't have an of" to R.string.filter_operator_doesnt_have_any_of,
                "is empty" to R.string.filter_operator_is_empty,
                "is not empty" to R.string.filter_operator_is_not_empty,
            ).map { (key, labelRes) -> BottomSheetFilterOptionUiState(key, labelRes, isSelected = false) },
            onFilterOperatorChanged = {},
            operatorLabelRes = R.string.filter_operator_equals,
        ) {
            // Fills the content slot with the same ten numbered rows as the other container
            // preview.
            repeat(10) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AirtableTheme.colors.grayExtended.light2),
                ) {
                    Text(text = "Item #$it", modifier = Modifier.padding(8.dp))
                }
            }
        }
    }
}

/**
 * Same six options as the previous preview, but with showOverlay = true. The content rows are
 * dimmed and blocked, while the header and its dropdown stay interactive.
 */
@Composable
@PreviewLightDark
private fun FilterBottomSheetContainerWithSubtitleDisabledPreview() {
    AirtableTheme {
        FilterBottomSheetContainer(
            columnName = "Column",
            showOverlay = true,
            onClearClicked = {},
            filterOperatorOptions = listOf(
                "is" to R.string.filter_operator_equals,
                "is not" to R.string.filter_operator_not_equals,
                "has any of" to R.string.filter_operator_has_any_of,
                "doesn't have an of" to R.string.filter_operator_doesnt_have_any_of,
                "is empty" to R.string.filter_operator_is_empty,
                "is not empty" to R.string.filter_operator_is_not_empty,
            ).map { (key, labelRes) -> BottomSheetFilterOptionUiState(key, labelRes, isSelected = false) },
            onFilterOperatorChanged = {},
            operatorLabelRes = R.string.filter_operator_equals,
        ) {
            // The ten rows sit under the overlay, so their taps reach the overlay's empty click
            // handler instead.
            repeat(10) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AirtableTheme.colors.grayExtended.light2),
                ) {
                    Text(text = "Item #$it", modifier = Modifier.padding(8.dp))
                }
            }
        }
    }
}
