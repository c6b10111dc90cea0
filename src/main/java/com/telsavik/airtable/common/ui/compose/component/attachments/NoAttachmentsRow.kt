/*
 * Renders one fixed message from the no_attachments_text string resource. The text is centered in
 * a quieter color on a subtle background, and only the modifier can be set by the caller.
 */
package com.telsavik.airtable.common.ui.compose.component.attachments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
fun NoAttachmentsRow(
    modifier: Modifier = Modifier
) {
    // The background is applied before the padding, so the shaded area includes the padding. In
    // the other order only the text area would be shaded.
    Text(
        modifier = modifier
            .background(AirtableTheme.colors.background.subtler)
            .padding(horizontal = Spacing.normal, vertical = Spacing.medium),
        text = stringResource(R.string.no_attachments_text),
        style = AirtableTheme.typography.text.defaultStrong,
        textAlign = TextAlign.Center,
        color = AirtableTheme.colors.quieter
    )
}

/**
 * The preview fills the width because TextAlign.Center only centers within the Text's own width.
 */
@Preview("NoAttachmentsRow", showBackground = true)
@Composable
private fun PreviewNoAttachmentsRow() = NoAttachmentsRow(
    modifier = Modifier.fillMaxWidth()
)
