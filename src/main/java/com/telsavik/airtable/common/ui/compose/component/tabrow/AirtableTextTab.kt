/*
 * Wraps the Material 3 Tab with one Text label styled by the Airtable theme, plus a preview
 * rendered once per sample from the parameter provider. Selected tabs keep the caller's current
 * content color, while unselected tabs use the theme's subtle foreground color.
 */
package com.telsavik.airtable.common.ui.compose.component.tabrow

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

/**
 * By default labels are never cut off, because maxLines is Int.MAX_VALUE and the text wraps; Clip
 * only matters once a caller lowers maxLines.
 */
@Composable
public fun AirtableTextTab(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textOverflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    Tab(
        text = {
            Text(
                text = text,
                color = LocalContentColor.current,
                style = AirtableTheme.typography.header.xsmall,
                overflow = textOverflow,
                maxLines = maxLines,
            )
        },
        modifier = modifier,
        selectedContentColor = LocalContentColor.current,
        unselectedContentColor = AirtableTheme.colors.foreground.subtle,
        selected = selected,
        onClick = onClick,
    )
}

@Preview
@Composable
private fun PreviewAirtableTabBarTab(
    @PreviewParameter(AirtableTabBarTabPreviewParameterProvider::class) parameters: AirtableTabBarTabPreviewParameterProvider.SampleParameters,
) {
    AirtableTheme {
        AirtableTextTab(
            text = parameters.text,
            selected = parameters.selected,
            onClick = { },
        )
    }
}
