/*
 * Shows a cell's value as plain read-only text for a grid element, turning it into a string
 * through the callbacks. A blank string in the level-view row or gallery non-title column context
 * shows an empty card element; otherwise the text uses the theme's default foreground color and is
 * cut with an ellipsis after maxLines.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.common

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer.CardElementRenderer
import com.telsavik.airtable.core.lib.columntypes.ui.compose.EmptyCardElement
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RendererStringConvertRawValueCallbacks

@Composable
fun NonEditableTextGridElementView(
    cellValueWithUpdateSource: CellValueWithUpdateSource,
    callbacks: RendererStringConvertRawValueCallbacks,
    displayContext: CardElementRenderer.DisplayContext,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    style: TextStyle = LocalTextStyle.current
) {
    // Rebuilt when the cell value or callbacks change; unlike the linkable view, no link spans are
    // added.
    val text = remember(cellValueWithUpdateSource, callbacks) {
        derivedStateOf {
            callbacks.convertCellValueToString(cellValueWithUpdateSource)
        }
    }

    if (text.value.isBlank() && setOf(
            CardElementRenderer.DisplayContext.LevelsViewRowContext,
            CardElementRenderer.DisplayContext.GalleryViewNonTitleColumnContext
        ).contains(displayContext)
    ) {
        EmptyCardElement(
            modifier = modifier
        )
    } else {
        // The explicit color takes precedence over any color in style, so callers cannot recolor
        // this text through style.
        Text(
            text = text.value,
            modifier = modifier,
            color = AirtableTheme.colors.foreground.default,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = style
        )
    }
}
