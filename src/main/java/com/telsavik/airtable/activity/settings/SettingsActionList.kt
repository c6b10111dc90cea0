/*
 * Draws the settings screen's action rows: an optional color-mode row that opens a dropdown, then
 * help center, optional contact support, optional feedback and logout, always in that order.
 * Clicks are only passed to the caller's lambdas. The color-mode dropdown lists dark, light and
 * follow-system `AppCompatDelegate` night modes and puts a check beside the one equal to
 * `currentUiMode`. The list keeps only whether the menu is open. The chosen mode goes back through
 * `onColorModeClicked`, and the check moves only after the caller passes a new `currentUiMode`.
 * Previews at the end show several flag combinations.
 */
package com.telsavik.airtable.activity.settings

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DevicePreviews
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * The flags do not read the same way: `hideContactSupport` removes its row when true, while
 * `showColorMode` and `showFeedbackItem` add their rows when true.
 */
@Composable
fun SettingsActionList(
    onHelpClicked: () -> Unit,
    onContactSupportClicked: () -> Unit,
    onSignoutClicked: () -> Unit,
    onColorModeClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
    hideContactSupport: Boolean,
    showColorMode: Boolean,
    currentUiMode: Int,
    showFeedbackItem: Boolean,
    onFeedbackFormClicked: () -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = Spacing.xlarge),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium),
        horizontalAlignment = Alignment.Start,
    ) {
        if (showColorMode) {
            // This state exists only while `showColorMode` is true, so turning the flag off and on
            // again brings the row back with the menu closed.
            val expanded = remember { mutableStateOf(false) }
            // The menu and the row it drops from share this box, so the menu is placed from the
            // row's top-start corner.
            Box(contentAlignment = Alignment.TopStart) {
                // Picking a mode forwards the mode and then closes the menu. Dismissing the menu,
                // for example with an outside tap, only closes it.
                ColorModeDropdown(
                    expanded = expanded.value,
                    currentUiMode = currentUiMode,
                    onColorModeClicked = {
                        onColorModeClicked(it)
                        expanded.value = false
                    },
                    onDismissRequest = {
                        expanded.value = false
                    },
                )

                // No title is passed for this row. The trailing lambda supplies the arrow icon,
                // which has a null content description.
                SettingsListItem(
                    painter = painterResource(R.drawable.ic_moon),
                    onClick = { expanded.value = true },
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_collapse_arrow),
                        contentDescription = null,
                    )
                }
            }
        }
        SettingsListItem(
            title = stringResource(R.string.help_center),
            painter = painterResource(R.drawable.ic_question),
            onClick = onHelpClicked,
        )
        // For example, the no-contact preview passes true here and shows only help, feedback and
        // logout.
        if (!hideContactSupport) {
            SettingsListItem(
                title = stringResource(R.string.help_contact_support),
                painter = painterResource(R.drawable.ic_chats_circle),
                onClick = onContactSupportClicked,
            )
        }

        if (showFeedbackItem) {
            SettingsListItem(
                title = stringResource(R.string.help_submit_feedback),
                painter = painterResource(R.drawable.ic_chat),
                onClick = onFeedbackFormClicked,
            )
        }

        // Logout is added unconditionally and without an icon, so it is always the last row.
        SettingsListItem(
            title = stringResource(R.string.action_logout),
            onClick = onSignoutClicked,
        )
    }
}

@Composable
internal fun ColorModeDropdown(
    expanded: Boolean,
    currentUiMode: Int,
    onColorModeClicked: (Int) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // `IntrinsicSize.Max` sizes the menu to its widest item. Each row's `fillMaxWidth` then fills
    // that shared width, so the check icons line up at the same edge.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .width(IntrinsicSize.Max)
            .padding(horizontal = Spacing.medium, vertical = Spacing.normal)
    ) {
        // The three items are fixed. `currentUiMode` is compared to each constant by equality, so
        // any value other than these three leaves no item checked.
        ColorModeDropdownItem(
            colorMode = AppCompatDelegate.MODE_NIGHT_YES,
            currentUiMode = currentUiMode,
            onColorModeClicked = onColorModeClicked,
            textResId = R.string.settings_color_mode_dark
        )

        ColorModeDropdownItem(
            colorMode = AppCompatDelegate.MODE_NIGHT_NO,
            currentUiMode = currentUiMode,
            onColorModeClicked = onColorModeClicked,
            textResId = R.string.settings_color_mode_light,
        )
        ColorModeDropdownItem(
            colorMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            currentUiMode = currentUiMode,
            onColorModeClicked = onColorModeClicked,
            textResId = R.string.settings_color_mode_system,
        )
    }
}

@Composable
private fun ColorModeDropdownItem(
    colorMode: Int,
    currentUiMode: Int,
    onColorModeClicked: (Int) -> Unit,
    @StringRes
    textResId: Int,
) {
    DropdownMenuItem(
        text = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A weight of 1 gives the label all leftover width, which pushes the check icon to
                // the trailing edge.
                Text(
                    stringResource(textResId),
                    modifier = Modifier.weight(1f)
                )
                // The check appears only on an exact match, and its content description lets
                // accessibility services announce which item is selected.
                if (currentUiMode == colorMode) {
                    Icon(
                        painterResource(R.drawable.ic_check),
                        contentDescription = stringResource(R.string.content_description_selected),
                        modifier = Modifier.padding(horizontal = Spacing.large)
                    )
                }
            }
        },
        onClick = {
            onColorModeClicked(colorMode)
        }
    )
}

@Composable
@DevicePreviews
private fun ColorModeDropdownPreview() {
    AirtableTheme {
        Column {
            ColorModeDropdown(
                expanded = true,
                currentUiMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
                onColorModeClicked = {},
                onDismissRequest = {},
            )
        }
    }
}

@Composable
@DevicePreviews
fun SettingsActionListPreview() {
    AirtableTheme {
        Box(
            modifier = Modifier
                .background(AirtableTheme.colors.background.default)
                .fillMaxHeight()
        ) {
            SettingsActionList(
                onHelpClicked = {},
                onContactSupportClicked = {},
                onSignoutClicked = {},
                hideContactSupport = false,
                showColorMode = false,
                currentUiMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
                showFeedbackItem = true,
                onColorModeClicked = {},
                onFeedbackFormClicked = {},
            )
        }
    }
}

@Composable
@DevicePreviews
fun SettingsActionListNoContactPreview() {
    AirtableTheme {
        Box(
            modifier = Modifier
                .background(AirtableTheme.colors.background.default)
                .fillMaxHeight()
        ) {
            SettingsActionList(
                onHelpClicked = {},
                onContactSupportClicked = {},
                onSignoutClicked = {},
                hideContactSupport = true,
                showColorMode = false,
                currentUiMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
                showFeedbackItem = true,
                onFeedbackFormClicked = {},
                onColorModeClicked = {},
            )
        }
    }
}

@Composable
@DevicePreviews
fun SettingsActionListDarkModeEnabledPreview() {
    AirtableTheme {
        Box(
            modifier = Modifier
                .background(AirtableTheme.colors.background.default)
                .fillMaxHeight()
        ) {
            SettingsActionList(
                onHelpClicked = {},
                onContactSupportClicked = {},
                onSignoutClicked = {},
                hideContactSupport = false,
                showColorMode = true,
                currentUiMode = AppCompatDelegate.MODE_NIGHT_YES,
                onColorModeClicked = {},
                showFeedbackItem = true,
                onFeedbackFormClicked = {},
            )
        }
    }
}
