/*
 * Draws a fixed lock glyph as a Material 3 Icon, tinted with the theme's quieter color and sized
 * to the medium icon size, with a themed preview.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes

@Composable
fun LockIcon(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(R.drawable.ic_lock),
        contentDescription = stringResource(R.string.content_description_lock),
        tint = AirtableTheme.colors.quieter,
        modifier = modifier
            .size(IconSizes.medium)
    )
}

@Composable
@Preview
private fun PreviewLockIcon() {
    // The theme wrapper is needed because the tint reads AirtableTheme colors.
    AirtableTheme {
        LockIcon()
    }
}
