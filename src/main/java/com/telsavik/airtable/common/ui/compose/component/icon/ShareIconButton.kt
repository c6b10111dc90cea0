/*
 * Wraps AirtableIconButton with the share drawable and a localized content description, so callers
 * pass only the modifier, click handler and tint; a themed preview renders it with defaults.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

@Composable
fun ShareIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    tint: Color = LocalContentColor.current,
) = AirtableIconButton(
    modifier = modifier,
    drawableResId = R.drawable.ic_share,
    contentDescription = stringResource(R.string.content_description_share),
    onClick = onClick,
    tint = tint
)

@Composable
@Preview
private fun PreviewShareButton() {
    AirtableTheme {
        ShareIconButton()
    }
}
