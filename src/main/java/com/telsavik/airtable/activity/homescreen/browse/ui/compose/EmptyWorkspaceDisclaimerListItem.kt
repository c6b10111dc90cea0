/*
 * Draws one full-width column row that centers a single localized message, shown in the theme's
 * quieter color and large normal text style, with vertical padding above and below; a preview
 * function renders it with default arguments.
 */
package com.telsavik.airtable.activity.homescreen.browse.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
fun EmptyWorkspaceDisclaimerListItem(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, so anything it sets comes before the full width and
    // the vertical Spacing.large padding added here.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.large),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // If the message wraps, the Text fills the row and its lines stay start-aligned, because
        // the column centers only the Text as a whole and no textAlign is set.
        Text(
            text = stringResource(R.string.homescreen_browse_empty_workspace_disclaimer_text),
            color = AirtableTheme.colors.quieter,
            style = AirtableTheme.typography.text.largeNormal,
        )
    }
}

@Composable
@Preview
fun PreviewListItem() {
    EmptyWorkspaceDisclaimerListItem()
}
