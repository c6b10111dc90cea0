/*
 * Renders a rounded, bordered banner with a warning icon beside a message, such as the
 * table-deleted and field-deleted strings. TableDeletedRow and FieldDeletedRow each only choose a
 * string resource and a Sentry tag, then delegate to ItemDeletedRow, which draws the Surface and
 * lays out the icon and text in a centered row. Each layer puts its own sentryTag ahead of the
 * caller's modifier, so a caller's modifier chain always ends up after every tag.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun TableDeletedRow(modifier: Modifier = Modifier) {
    // The caller's modifier is chained after this tag so it cannot replace it, and ItemDeletedRow
    // then adds its own tag in front of the whole chain.
    ItemDeletedRow(
        modifier = Modifier.sentryTag("TableDeletedRow").then(modifier),
        text = stringResource(R.string.interface_table_deleted),
    )
}

@Composable
fun FieldDeletedRow(modifier: Modifier = Modifier) {
    ItemDeletedRow(
        modifier = Modifier.sentryTag("FieldDeletedRow").then(modifier),
        text = stringResource(R.string.interface_field_deleted),
    )
}

@Composable
fun ItemDeletedRow(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier reaches only this Surface, while the Row, Icon and Text build fresh
    // modifiers, so padding or size passed in shapes the outer box, not the content.
    Surface(
        modifier = Modifier.sentryTag("ItemDeletedRow").then(modifier),
        shape = RoundedCornerShape(CornerRadii.large),
        color = AirtableTheme.colors.background.subtle,
        shadowElevation = 1.dp,
        border = BorderStroke(1.dp, AirtableTheme.colors.border.default)
    ) {
        // Spacing.small separates icon and text, and CenterHorizontally keeps the pair centered
        // when the row is wider than its content.
        Row(
            modifier = Modifier.sentryTag("ItemDeletedRow").then(Modifier.padding(Spacing.normal)),
            horizontalArrangement = Arrangement.spacedBy(
                Spacing.small,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The message doubles as the icon's content description, so accessibility services
            // announce it for the icon as well as for the Text.
            Icon(
                painter = painterResource(R.drawable.ic_warning),
                contentDescription = text,
                modifier = Modifier.sentryTag("ItemDeletedRow").then(Modifier.size(IconSizes.medium)),
                tint = MaterialTheme.colorScheme.onErrorContainer
            )
            Text(
                text = text,
                modifier = Modifier.sentryTag("ItemDeletedRow").then(Modifier),
                style = AirtableTheme.typography.text.defaultNormal,
            )
        }
    }
}

@Preview
@Composable
private fun PreviewFieldDeletedRow() {
    // The theme wrapper is needed because ItemDeletedRow reads AirtableTheme colors and
    // typography.
    AirtableTheme {
        ItemDeletedRow(text = stringResource(R.string.interface_field_deleted))
    }
}
