/*
 * Shows a detail card element as a vertical stack: the column's name as an uppercase caption in
 * the theme's quieter color, a small gap, and then the content the caller supplies. The caller's
 * modifier applies only to the outer column, not to the caption or the content.
 */
package com.telsavik.airtable.core.lib.columntypes.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration

@Composable
fun WithCardElementHeader(
    configuration: DetailColumnDisplayConfiguration,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier) {
        // Long names are cut to one line with an ellipsis, so the caption never wraps and pushes
        // the content down.
        Text(
            text = configuration.columnName.uppercase(),
            style = AirtableTheme.typography.text.smallNormal.copy (
                color = AirtableTheme.colors.quieter
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.height(Spacing.xsmall))
        content()
    }
}
