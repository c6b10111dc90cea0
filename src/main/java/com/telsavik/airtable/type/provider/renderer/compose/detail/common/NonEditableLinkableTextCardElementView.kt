/*
 * Shows a cell's value as read-only text with its links styled, for a card element. The callbacks
 * turn the cell value into a string, links in it get an underlined blue span, and the result goes
 * to a Text; a blank result in the two listed display contexts shows an empty card element
 * instead.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.common

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.getLinkifyAnnotatedString
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer.CardElementRenderer
import com.telsavik.airtable.core.lib.columntypes.ui.compose.EmptyCardElement
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RendererStringConvertRawValueCallbacks

@Composable
fun NonEditableLinkableTextCardElementView(
    cellValueWithUpdateSource: CellValueWithUpdateSource,
    callbacks: RendererStringConvertRawValueCallbacks,
    displayContext: CardElementRenderer.DisplayContext,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    style: TextStyle = LocalTextStyle.current
) {
    val linkColor = AirtableTheme.colors.blueExtended.normal

    // Remembered with no keys, so the span is built once with the link color read on first
    // composition and is reused after that.
    val linkStyle = remember {
        SpanStyle(
            color = linkColor,
            textDecoration = TextDecoration.Underline
        )
    }

    // Keyed on the cell value and callbacks, so a new value or callbacks object rebuilds the
    // linkified string; the derived state also recomputes if snapshot state read during conversion
    // changes.
    val annotatedString = remember(cellValueWithUpdateSource, callbacks) {
        derivedStateOf {
            getLinkifyAnnotatedString(
                callbacks.convertCellValueToString(cellValueWithUpdateSource),
                linkStyle
            )
        }
    }

    // Only these two contexts get the placeholder; in any other context a blank value still goes
    // to Text.
    if (annotatedString.value.isBlank() && setOf(
            CardElementRenderer.DisplayContext.LevelsViewRowContext,
            CardElementRenderer.DisplayContext.GalleryViewNonTitleColumnContext
        ).contains(displayContext)
    ) {
        EmptyCardElement(
            modifier = modifier
        )
    } else {
        Text(
            text = annotatedString.value,
            modifier = modifier,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = style
        )
    }
}
