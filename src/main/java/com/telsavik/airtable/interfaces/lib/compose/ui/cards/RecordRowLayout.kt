/*
 * Lays out one record row: an optional leading slot, a main column that takes the leftover width,
 * and a right column that stacks an optional attachment, wrapped in a rounded Surface, above
 * optional trailing content. A fixed gap and a full-width divider follow below. Callers pass each
 * slot as a composable lambda with a scope receiver, and only mainContent is required. The preview
 * renders a sample row with a title, a subtitle and an arrow attachment.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.cards

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * The modifier goes only on the outer Column, so padding or click handling wraps the row, the gap
 * and the divider together.
 */
@Composable
fun RecordRowLayout(
    modifier: Modifier = Modifier,
    mainContent: @Composable ColumnScope.() -> Unit,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    attachmentContent: (@Composable ColumnScope.() -> Unit)? = null,
    trailingContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // spacedBy puts the large gap between emitted children only, so a null leadingContent adds
        // no gap at the start. The right Column is always emitted, even when empty, so the gap
        // after the main column stays.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(Spacing.large),
        ) {
            // Optional leading content
            leadingContent?.invoke(this)

            // weight(1f) measures this column after its siblings and gives it all remaining width,
            // so long main text wraps instead of pushing the right column out of the row.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(Spacing.xsmall),
                modifier = Modifier.weight(weight = 1f),
            ) {
                mainContent(this)
            }

            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.spacedBy(Spacing.normal),
            ) {
                // An explicit null check keeps the Surface out of the layout when there is no
                // attachment.
                if (attachmentContent != null) {
                    Surface(
                        shape = RoundedCornerShape(CornerRadii.small),
                        modifier = Modifier
                            .align(alignment = Alignment.End)
                    ) {
                        attachmentContent(this)
                    }
                }

                // Optional trailing content
                trailingContent?.invoke(this)
            }
        }

        // The divider sits this far below the tallest of the three columns.
        Spacer(
            modifier = Modifier
                .height(Spacing.medium),
        )

        HorizontalDivider()
    }
}

/**
 * The second preview renders the same row in night mode to check dark-theme colors.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
@Composable
private fun RecordRowLayoutPreview() {
    AirtableTheme {
        RecordRowLayout(
            mainContent = {
                Text(
                    text = "Ninja",
                    style = AirtableTheme.typography.header.xsmall,
                    color = MaterialTheme.colorScheme.onSurface,
                )

                Text(
                    text = "Column",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            },
            attachmentContent = {
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            },
            trailingContent = null,
            leadingContent = null,
        )
    }
}
