/*
 * Draws the center-aligned top app bar for the row activity screen, with its title taken from the
 * given state. When `state.isInRepliesView()` is true, the bar shows a back button and also
 * catches the system back press, and both go to `onBackClick`. Otherwise it shows a close button
 * wired to `onCloseClick`.
 */
package com.telsavik.airtable.rowactivity

import androidx.activity.compose.BackHandler
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import com.telsavik.airtable.common.ui.compose.component.appbar.AirtableAppBarDefaults
import com.telsavik.airtable.common.ui.compose.component.appbar.AppBarTitleText
import com.telsavik.airtable.common.ui.compose.component.icon.BackIconButton
import com.telsavik.airtable.common.ui.compose.component.icon.CloseIconButton
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue

@Composable
fun RowActivityAppBar(
    state: AppBarState,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Handle the system back button click
    if (state.isInRepliesView()) {
        // BackHandler is only added inside the replies view, so elsewhere the system back press
        // falls through to the default handling instead of calling `onBackClick`.
        BackHandler(
            onBack = onBackClick,
        )
    }

    CenterAlignedTopAppBar(
        modifier = modifier.shadow(AirtableAppBarDefaults.topAppBarElevation),
        title = {
            AppBarTitleText(
                text = state.title.toStringValue(),
            )
        },
        navigationIcon = {
            if (state.isInRepliesView()) {
                // This uses the same condition as the BackHandler above, so the on-screen back
                // button and the system back press act the same way.
                BackIconButton(onClick = onBackClick)
            } else {
                CloseIconButton(onClick = onCloseClick)
            }
        },
    )
}
