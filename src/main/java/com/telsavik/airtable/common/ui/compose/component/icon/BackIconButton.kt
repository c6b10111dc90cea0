package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

/**
 * Utility composable for a back button. By default, will inherit the LocalContentColor.
 * You can override solely the tint by passing black, for example.
 */
@Composable
fun BackIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    tint: Color = LocalContentColor.current,
) {
    // The arrow drawable, accessibility label and tint handling all come from AirtableIconButton;
    // this wrapper only fixes which icon and label are used.
    AirtableIconButton(
        drawableResId = R.drawable.ic_arrow_left,
        contentDescription = stringResource(R.string.content_description_back),
        modifier = modifier,
        onClick = onClick,
        tint = tint,
    )
}

@PreviewTheme
@Composable
@Suppress("ktlint:standard:function-naming")
private fun PreviewBackButton() {
    AirtableTheme {
        // Uses every default, so the preview shows the inherited content color and a no-op click.
        BackIconButton()
    }
}
