/*
 * Draws the top app bar for the interface sharing flow. It has a centered title, a back or close
 * navigation button, and an optional trailing text action. The public composable picks the
 * navigation icon from its enum and hands the trailing slot to a private composable. That
 * composable animates between action values and draws each button through a shared text-button
 * helper. The bar keeps no state: each button passes the enum value it stands for to the caller's
 * callback, and the caller decides what follows.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telsavik.airtable.interfaces.lib.compose.ui.sharing

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.telsavik.airtable.common.ui.compose.component.appbar.AirtableAppBarDefaults
import com.telsavik.airtable.common.ui.compose.component.appbar.AppBarTitleText
import com.telsavik.airtable.common.ui.compose.component.icon.BackIconButton
import com.telsavik.airtable.common.ui.compose.component.icon.CloseIconButton
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.interfaces.lib.compose.ui.R

/**
 * Every parameter has a default, so a bare call gives the sharing title, a close button, no
 * trailing action and no-op callbacks.
 */
@Composable
fun InterfaceSharingTopBar(
    title: String = stringResource(R.string.interface_sharing_screen_title),
    navigationAction: InterfaceSharingNavigationAction = InterfaceSharingNavigationAction.CLOSE,
    onNavigationActionClick: (InterfaceSharingNavigationAction) -> Unit = {},
    action: InterfaceSharingTopBarAction = InterfaceSharingTopBarAction.NONE,
    onActionClick: (InterfaceSharingTopBarAction) -> Unit = {},
) {
    CenterAlignedTopAppBar(
        title = {
            AppBarTitleText(title)
        },
        modifier = Modifier.shadow(AirtableAppBarDefaults.TopAppBarElevation),
        navigationIcon = {
            when (navigationAction) {
                // Each navigation button passes back the same enum value that chose it, so one
                // caller handler can branch on that value.
                InterfaceSharingNavigationAction.BACK -> BackIconButton(
                    onClick = { onNavigationActionClick(InterfaceSharingNavigationAction.BACK) },
                )
                InterfaceSharingNavigationAction.CLOSE -> CloseIconButton(
                    onClick = { onNavigationActionClick(InterfaceSharingNavigationAction.CLOSE) },
                )
            }
        },
        actions = {
            TopBarAction(
                action = action,
                onActionClick = onActionClick,
            )
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = AirtableTheme.colors.background.default,
        ),
    )
}

@Composable
private fun TopBarAction(
    action: InterfaceSharingTopBarAction,
    onActionClick: (InterfaceSharingTopBarAction) -> Unit,
) {
    // The slide direction comes from the ordinals of the action enum. If the target ordinal is
    // higher, direction is 1: the new button enters from a full width to the right and the old one
    // leaves a full width to the left. A lower ordinal mirrors both offsets.
    AnimatedContent(
        targetState = action,
        transitionSpec = {
            // Slide towards the later action when moving forward, back otherwise.
            val direction = if (targetState.ordinal > initialState.ordinal) 1 else -1
            (
                    slideInHorizontally(
                        initialOffsetX = { it * direction }
                    ) + fadeIn()
                    ) togetherWith
                    (
                            slideOutHorizontally(
                                targetOffsetX = { -it * direction }
                            ) + fadeOut()
                            )
        },
        contentAlignment = Alignment.CenterEnd,
        label = "InterfaceSharingTopBarAction",
    ) { action ->
        when (action) {
            // NONE draws nothing. A change to or from NONE still animates, so a button slides in
            // or out of an empty slot.
            InterfaceSharingTopBarAction.NONE -> Unit
            // Each button's lambda sends its own fixed enum value rather than the outer action
            // parameter.
            InterfaceSharingTopBarAction.NEXT -> ActionButton(
                text = stringResource(R.string.interface_sharing_action_next),
                onClick = { onActionClick(InterfaceSharingTopBarAction.NEXT) },
            )
            InterfaceSharingTopBarAction.SHARE -> ActionButton(
                text = stringResource(R.string.interface_sharing_action_share),
                onClick = { onActionClick(InterfaceSharingTopBarAction.SHARE) },
            )
        }
    }
}

@Composable
private fun ActionButton(
    text: String,
    onClick: () -> Unit,
) {
    // The NEXT and SHARE buttons differ only in label and callback, so both go through this
    // helper.
    TextButton(
        onClick = onClick,
    ) {
        Text(
            text = text,
            style = AirtableTheme.typography.label.defaultStrong,
        )
    }
}

@Preview
@Composable
private fun PreviewSharingScreenTopBar(
    @PreviewParameter(SharingScreenTopBarPreviewParamsProvider::class) params: PreviewParams,
) {
    AirtableTheme {
        // The bar reads its colors and typography from AirtableTheme, so the preview wraps it in
        // that theme and leaves the callbacks at their no-op defaults.
        InterfaceSharingTopBar(
            title = params.title,
            action = params.action,
            navigationAction = params.navigationAction,
        )
    }
}
