/*
 * Draws an icon button that keeps its size and touch area when its icon is hidden, disabling the
 * button instead of removing it. The settings-based overload chooses a path by the type of the
 * click action. A generic action is combined with the caller's callback. A dropdown action goes to
 * a private variant that holds its own open or closed state and shows a GeneralDropdownMenu. Any
 * other action type uses only the caller's callback. The preview toggles visibility through the
 * icon's own generic action.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.component.inputfield.dropdown.GeneralDropdownMenu

/**
 * Icon button that goes through the behavior of an actually tappable Icon button.
 * For the visibility of the button, use isVisible to turn off and on the icon.
 * If isVisible is false, the padding and other button requirements are still met but the icon is not shown.
 */
@Composable
fun IconButtonWithPlaceholder(
    iconSetting: IconSetting,
    isVisible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Enabled is tied to isVisible, so a hidden placeholder still takes up iconSize but does not
    // respond to taps.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(iconSetting.iconSize),
        enabled = isVisible
    ) {
        // Only the Icon is skipped when hidden, while the surrounding IconButton is still laid
        // out.
        if (isVisible) {
            Icon(
                painter = painterResource(iconSetting.iconResId),
                contentDescription = iconSetting.contentDescription,
                modifier = Modifier
                    .fillMaxSize(),
                tint = iconSetting.iconTint
            )
        }
    }
}

@Composable
fun IconButtonWithPlaceholder(
    iconButtonSetting: IconButtonSetting.Single<*>,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val onClickAction = iconButtonSetting.onClickAction

    when (onClickAction) {
        is IconOnClickAction.Generic -> {
            val iconSetting = iconButtonSetting.iconSetting
            // Keyed on both the action and the callback, so the lambda is rebuilt only when one of
            // them changes. The action's handler runs first, then the caller's.
            val onClickFromAction = remember(onClickAction, onClick) {
                {
                    onClickAction.onClick()
                    onClick()
                }
            }

            IconButtonWithPlaceholder(
                iconSetting = iconSetting,
                isVisible = isVisible,
                onClick = onClickFromAction,
                modifier = modifier,
            )
        }
        is IconOnClickAction.DisplayDropdown -> {
            val iconSetting = iconButtonSetting.iconSetting
            IconDropdownButtonWithPlaceholder(
                iconSetting = iconSetting,
                iconOnClickAction = onClickAction,
                onClick = onClick,
                isVisible = isVisible,
                modifier = modifier,
            )
        }
        else -> {
            // In this branch the action's own handler, if it has one, is never called; only the
            // caller's onClick runs.
            val iconSetting = iconButtonSetting.iconSetting
            IconButtonWithPlaceholder(
                iconSetting = iconSetting,
                isVisible = isVisible,
                onClick = remember(onClick) { { onClick() } },
                modifier = modifier,
            )
        }
    }
}

@Composable
private fun IconDropdownButtonWithPlaceholder(
    iconSetting: IconSetting,
    iconOnClickAction: IconOnClickAction.DisplayDropdown,
    onClick: () -> Unit,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    // The open flag is local to this composable and starts closed. Its value is lost if the button
    // leaves composition.
    val dropDownOpen = remember { mutableStateOf(false) }
    IconButton(
        onClick = remember(onClick) { {
                // The menu opens before the caller's callback runs. The lambda is keyed only on
                // onClick, which works because the remembered state object stays the same across
                // recompositions.
                dropDownOpen.value = true
                onClick()
            }
        },
        modifier = modifier
            .size(iconSetting.iconSize),
        enabled = isVisible
    ) {
        if (isVisible) {
            Icon(
                painter = painterResource(iconSetting.iconResId),
                contentDescription = iconSetting.contentDescription,
                modifier = Modifier
                    .fillMaxSize(),
                tint = iconSetting.iconTint
            )
            // The menu is composed inside the visible branch, so hiding the button also removes
            // any open menu.
            GeneralDropdownMenu(
                iconOnClickAction.dropdownMenuSetting,
                expanded = dropDownOpen.value,
            ) {
                // The trailing lambda sets the flag back to false, which closes the menu.
                dropDownOpen.value = false
            }
        }
    }
}

@Preview
@Composable
fun PreviewIconWithPlaceholder() {
    // Starts visible, and each tap on the generic action flips the flag.
    val showIcon = remember { mutableStateOf(true) }
    IconButtonWithPlaceholder(
        iconButtonSetting = defaultTrailingIconSetting(
            iconResId = R.drawable.ic_barcode,
            contentDescription = null,
            action = IconOnClickAction.Generic(
                onClick = remember { { showIcon.value = !showIcon.value } }
            ),
        ),
        isVisible = showIcon.value,
    )
}
