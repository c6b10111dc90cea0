/*
 * Renders a close ("X") icon button that tags itself with a shared test tag, shows a localized
 * content description, and uses the surrounding content color unless a tint is passed.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes

/**
 * Tests find the button by this tag, which is added after any caller-supplied modifier.
 */
const val CloseButtonTestTag = "com.telsavik.airtable.common.ui.compose.component.icon.CloseIconButton"

@Composable
fun CloseIconButton(
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
    onClick: () -> Unit = {},
) {
    // With the default no-op onClick, the button still reacts to taps but does nothing.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .testTag(CloseButtonTestTag),
    ) {
        // The icon size is fixed; the caller's modifier only affects the outer button.
        Icon(
            painter = painterResource(R.drawable.ic_x),
            contentDescription = stringResource(R.string.content_description_close),
            modifier = Modifier
                .size(IconSizes.medium),
            tint = tint,
        )
    }
}

@PreviewTheme
@Composable
@Suppress("ktlint:standard:function-naming")
private fun PreviewCloseButton() {
    // The theme wrapper lets the preview render with the app's theme.
    AirtableTheme {
        CloseIconButton()
    }
}
