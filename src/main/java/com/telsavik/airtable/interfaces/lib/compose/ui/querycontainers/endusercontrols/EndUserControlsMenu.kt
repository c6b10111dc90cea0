/*
 * Shows a dropdown menu of end-user query controls, with one item for each control enabled in
 * EndUserControlOptions. The items always appear in the order filter, sort, group, then view
 * switcher. Each item passes its EndUserControlType to onEndUserControlClick and then calls
 * onDismissRequest, so the caller only needs to keep the expanded flag. Filter, sort and group use
 * a private helper that adds a leading icon. The view switcher item is built inline with no icon
 * and may have a divider above it.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.component.dividers.AirtableDividerDefaults
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.interfaces.lib.compose.ui.R

/**
 * This is a minimum width only, so the menu can still grow to fit longer labels.
 */
private val EndUserControlMenuMinWidth = 200.dp

@Composable
fun EndUserControlsMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    options: EndUserControlOptions,
    onEndUserControlClick: (EndUserControlType) -> Unit,
    modifier: Modifier = Modifier,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier
            .widthIn(min = EndUserControlMenuMinWidth),
    ) {
        // If every enabled flag is false, the menu opens with no items in it.
        if (options.isFilterEnabled) {
            // The selected control is reported before onDismissRequest, so the caller's click
            // handler runs before its dismiss handler.
            EndUserControlMenuItem(
                labelResId = R.string.end_user_controls_filter,
                leadingIconDrawableResId = R.drawable.ic_funnel_simple,
                onClick = {
                    onEndUserControlClick(EndUserControlType.FILTER)
                    onDismissRequest()
                },
            )
        }
        if (options.isSortEnabled) {
            EndUserControlMenuItem(
                labelResId = R.string.end_user_controls_sort,
                leadingIconDrawableResId = R.drawable.ic_arrows_down_up,
                onClick = {
                    onEndUserControlClick(EndUserControlType.SORT)
                    onDismissRequest()
                },
            )
        }
        if (options.isGroupLevelsEnabled) {
            EndUserControlMenuItem(
                labelResId = R.string.end_user_controls_group,
                leadingIconDrawableResId = R.drawable.ic_group,
                onClick = {
                    onEndUserControlClick(EndUserControlType.GROUP)
                    onDismissRequest()
                },
            )
        }
        if (options.isViewSwitcherEnabled) {
            // The divider is drawn only when the view switcher is enabled and the options ask for
            // it. Its vertical padding of Spacing.normal spaces it from the items above and below.
            if (options.shouldDisplayDividerAboveViewSwitcher) {
                HorizontalDivider(
                    thickness = AirtableDividerDefaults.ThinDividerWeight,
                    color = AirtableTheme.colors.border.default,
                    modifier = Modifier.padding(vertical = Spacing.normal),
                )
            }
            // Unlike the filter, sort and group items, this item has no leading icon, so its text
            // is not indented the same way.
            DropdownMenuItem(
                text = {
                    Text(
                        text = stringResource(R.string.end_user_controls_view),
                        style = AirtableTheme.typography.text.largeNormal,
                    )
                },
                onClick = {
                    onEndUserControlClick(EndUserControlType.VIEW_SWITCHER)
                    onDismissRequest()
                },
            )
        }
    }
}

/**
 * This shared row is used by every icon-bearing item. The label string is resolved once and also
 * used as the icon's content description, so screen readers announce the same text that is shown.
 */
@Composable
private fun EndUserControlMenuItem(
    @StringRes labelResId: Int,
    @DrawableRes leadingIconDrawableResId: Int,
    onClick: () -> Unit,
) {
    val label = stringResource(labelResId)
    DropdownMenuItem(
        text = {
            Text(
                text = label,
                style = AirtableTheme.typography.text.largeNormal,
            )
        },
        leadingIcon = {
            Icon(
                painter = painterResource(leadingIconDrawableResId),
                contentDescription = label,
            )
        },
        onClick = onClick,
    )
}

@Preview
@Composable
private fun PreviewEndUserControlMenu() {
    // The menu is wrapped in AirtableTheme because the items read its typography and colours.
    AirtableTheme {
        // The preview sets expanded to true so the menu renders open, with all four enabled flags
        // set to true.
        EndUserControlsMenu(
            expanded = true,
            onDismissRequest = {},
            options = EndUserControlOptions(
                isFilterEnabled = true,
                isSortEnabled = true,
                isGroupLevelsEnabled = true,
                isViewSwitcherEnabled = true,
            ),
            onEndUserControlClick = {},
        )
    }
}
