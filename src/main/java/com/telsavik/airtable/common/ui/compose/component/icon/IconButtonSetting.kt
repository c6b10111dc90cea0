/*
 * Describes trailing icon buttons either as one icon with an optional click action or as a list of
 * such icons. The composable builders fill in tint and size from the theme when the caller leaves
 * them out.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes

sealed interface IconButtonSetting {
    val enableIconOnNonEditableStates: Boolean

    /**
     * T narrows the type of onClickAction; a null action leaves the icon with no click behavior.
     */
    data class Single<T : IconOnClickAction>(
        override val enableIconOnNonEditableStates: Boolean,
        val iconSetting: IconSetting,
        val onClickAction: T?,
    ) : IconButtonSetting

    data class Multiple(
        val items: List<Single<*>>,
    ) : IconButtonSetting {
        /**
         * True if at least one item sets the flag, so an empty list gives false.
         */
        override val enableIconOnNonEditableStates = items.any { it.enableIconOnNonEditableStates }
    }
}

@Composable
fun multipleTrailingIconSettingsOf(
    vararg setting: IconButtonSetting.Single<*>,
): IconButtonSetting.Multiple {
    // Keeps the vararg items in the order they were passed.
    return IconButtonSetting.Multiple(
        items = setting.asList(),
    )
}

/**
 * Wraps the lambda in Generic, so onClickAction is never null here; the default onClick does
 * nothing.
 */
@Composable
fun defaultTrailingIconSetting(
    iconResId: Int,
    contentDescription: String?,
    tint: Color = AirtableTheme.colors.foreground.default,
    size: Dp = IconSizes.medium,
    enableIconOnNonEditableStates: Boolean = false,
    onClick: () -> Unit = {},
): IconButtonSetting.Single<IconOnClickAction.Generic> {
    return IconButtonSetting.Single(
        enableIconOnNonEditableStates = enableIconOnNonEditableStates,
        iconSetting = IconSetting(
            iconResId = iconResId,
            iconSize = size,
            iconTint = tint,
            contentDescription = contentDescription,
        ),
        onClickAction = IconOnClickAction.Generic(onClick),
    )
}

/**
 * This overload takes the action directly, which may be null or a dropdown. Because action has no
 * default, a call with only the resource id and description resolves to the lambda overload.
 */
@Composable
fun defaultTrailingIconSetting(
    iconResId: Int,
    contentDescription: String?,
    action: IconOnClickAction?,
    tint: Color = AirtableTheme.colors.foreground.default,
    size: Dp = IconSizes.medium,
    enableIconOnNonEditableStates: Boolean = false,
): IconButtonSetting.Single<IconOnClickAction> {
    return IconButtonSetting.Single(
        enableIconOnNonEditableStates = enableIconOnNonEditableStates,
        iconSetting = IconSetting(
            iconResId = iconResId,
            iconSize = size,
            iconTint = tint,
            contentDescription = contentDescription,
        ),
        onClickAction = action,
    )
}
