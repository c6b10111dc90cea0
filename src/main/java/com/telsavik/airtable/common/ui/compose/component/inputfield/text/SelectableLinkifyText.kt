/*
 * Renders text with its links made into tappable spans, optionally inside a selection container.
 * The annotated string is rebuilt only when the text or the link style changes. A tap looks up the
 * link annotation at the tapped character and hands its URI to the platform URI handler.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.TextStyle
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

/**
 * Read-only text whose links (see [getLinkifyAnnotatedString]) are styled and open on tap; when
 * [selectable] the text can also be selected and copied. A read-only [fieldEditLevel] shows the
 * text in the subtler colour.
 */
@Suppress("DEPRECATION")
@Composable
fun SelectableLinkifyText(
    text: String,
    fieldEditLevel: FieldEditLevel,
    modifier: Modifier = Modifier,
    useBorderlessStyle: Boolean = false,
    textStyle: TextStyle = InputFieldDefaults.defaultTextStyle,
    selectable: Boolean = true,
) {
    val spanStyle = rememberDefaultLinkifySpanStyle()
    // Keyed on both inputs, so a new span style also rebuilds the annotations. Recomposing with
    // the same text reuses them.
    val annotatedString = remember(text, spanStyle) { getLinkifyAnnotatedString(text, spanStyle) }
    val uriHandler = LocalUriHandler.current
    // The borderless style keeps the default colour even when the field is locked. For example, a
    // locked field with useBorderlessStyle true is drawn in foreground.default.
    val color = if (fieldEditLevel.isLocked && !useBorderlessStyle) {
        AirtableTheme.colors.foreground.subtle
    } else {
        AirtableTheme.colors.foreground.default
    }
    val content = @Composable {
        ClickableText(
            text = annotatedString,
            modifier = modifier,
            style = textStyle.copy(color = color),
        ) { offset ->
            annotatedString.getStringAnnotations(LINKIFY_TAG, offset, offset).firstOrNull()?.let {
                // Querying the range offset..offset returns only annotations that cover the tapped
                // character. A tap on plain text finds none and does nothing.
                uriHandler.openUri(it.item)
            }
        }
    }
    // Both branches use the same content lambda, so the only difference is whether selection wraps
    // it.
    if (selectable) SelectionContainer { content() } else content()
}
