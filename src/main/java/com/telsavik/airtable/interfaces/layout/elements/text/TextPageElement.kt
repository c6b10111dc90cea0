/*
 * Lays out a column, a small spacing step apart, holding the title in the small header style and
 * the rich text at full width. Each part is left out when it is null, so an element with neither
 * draws an empty column.
 */
package com.telsavik.airtable.interfaces.layout.elements.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.component.richtext.RichTextComposable
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * A text element: its title, when it has one, above its read-only rich text.
 */
@Composable
fun TextPageElement(
    element: PageElement.Text,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.small),
    ) {
        element.title?.let {
            Text(
                text = it,
                style = AirtableTheme.typography.header.small,
            )
        }
        element.richTextDocument?.let {
            // The document is drawn in full rather than as a one-line preview, with no blanket,
            // and the empty callback ignores edit clicks.
            RichTextComposable(
                document = it,
                isSingleLinePreview = false,
                blanket = null,
                onEditClick = {},
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
