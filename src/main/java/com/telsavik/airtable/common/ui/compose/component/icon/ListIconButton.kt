/*
 * Draws a clickable list icon: a Material IconButton wrapping an Icon that paints the ic_list
 * drawable. The caller's click handler, modifier, tint and content description are passed straight
 * through, and a themed preview renders it.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes

/**
 * The default tint reads LocalContentColor at the call site, so the icon follows the surrounding
 * content color unless a color is given.
 */
@Composable
fun ListIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
    contentDescription: String = stringResource(R.string.content_description_back),
) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The caller's modifier goes on the button, while the icon's size stays fixed at
        // IconSizes.medium.
        Icon(
            painter = painterResource(R.drawable.ic_list),
            contentDescription = contentDescription,
            modifier = Modifier.size(IconSizes.medium),
            tint = tint,
        )
    }
}

@Preview(
    name = "light",

    )
@Preview(
    name = "dark",

    )
@Composable
private fun PreviewListIconButton() {
    // The preview is wrapped in AirtableTheme so theme values resolve.
    AirtableTheme {
        ListIconButton(
            onClick = {}
        )
    }
}
