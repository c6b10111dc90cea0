/*
 * Renders a field's trailing icon buttons from an IconButtonSetting: Multiple becomes a
 * top-aligned Row spaced by Spacing.medium, and Single becomes one button. Each button receives
 * enabled as its visibility flag and the same click callback.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.component.icon.IconButtonSetting
import com.telsavik.airtable.common.ui.compose.component.icon.IconButtonWithPlaceholder
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
internal fun LayoutTrailingIcons(
    trailingIconButtonSetting: IconButtonSetting,
    enabled: Boolean,
    onClickSideEffect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The modifier goes to the outer Row for Multiple or to the lone button for Single, so buttons
    // inside the Row get no modifier.
    when (trailingIconButtonSetting) {
        is IconButtonSetting.Multiple -> {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
                verticalAlignment = Alignment.Top,
            ) {
                // Every item gets the same onClickSideEffect with no arguments, so the callback
                // cannot tell which icon was pressed.
                trailingIconButtonSetting.items.forEach { iconButtonSetting ->
                    IconButtonWithPlaceholder(
                        iconButtonSetting = iconButtonSetting,
                        isVisible = enabled,
                        onClick = onClickSideEffect,
                    )
                }
            }
        }
        is IconButtonSetting.Single<*> -> {
            IconButtonWithPlaceholder(
                iconButtonSetting = trailingIconButtonSetting,
                isVisible = enabled,
                onClick = onClickSideEffect,
                modifier = modifier,
            )
        }
    }
}
