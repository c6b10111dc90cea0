/*
 * Preview that pairs the end-user controls menu with a button for reopening it. Both share one
 * open flag: dismissing the menu clears the flag and the button sets it again. Search, sort,
 * filter and group controls are all enabled, and clearing filters does nothing.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.interfaces.lib.compose.ui.R

/**
 * The lambda is typed with a RowScope receiver because Button's content parameter takes that type.
 */
private val endUserControlsMenuButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Show End User Controls")
}

private val endUserControlsViewSwitcherLabelPreview = @Composable {
    Text(
        text = stringResource(R.string.end_user_controls_view_switcher),
        style = AirtableTheme.typography.text.largeNormal,
    )
}

private val endUserControlsMenuPreview = @Composable {
    // The flag starts true, so the menu is already open on the first render.
    val isMenuOpen = remember { mutableStateOf(true) }
    Button(
        onClick = {
            isMenuOpen.value = true
        },
        content = endUserControlsMenuButtonContent,
    )
    // The menu's visibility follows the flag, and onDismissRequest sets it false, so the menu
    // closes until the button is pressed.
    EndUserControlsMenu(
        isOpen = isMenuOpen.value,
        onDismissRequest = {
            isMenuOpen.value = false
        },
        options = EndUserControlOptions(
            showSearch = true,
            showSort = true,
            showFilter = true,
            showGroups = true,
        ),
        onClearAllFilters = {},
    )
}
