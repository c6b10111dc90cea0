package com.telsavik.airtable.common.ui.compose.columns.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.TextInputField
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.getLinkifyAnnotatedString
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun SimpleLinkifySingleLineEditTextDetailView(
    enabled: Boolean,
    stringValue: String,
    onValueChange: (String) -> Unit,
    fieldEditLevel: FieldEditLevel,
    keyboardOptions: KeyboardOptions,
    modifier: Modifier = Modifier,
    style: TextStyle = InputFieldDefaults.getDefaultTextStyle(enabled),
    spanStyle: SpanStyle = InputFieldDefaults.defaultSpanStyle,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    placeholder: String? = null,
) {
    // Keyed on stringValue and spanStyle, so the link annotations are rebuilt only when the text
    // or its style changes, not on every recomposition.
    val annotatedString = remember(stringValue, spanStyle) {
        getLinkifyAnnotatedString(stringValue, spanStyle, 15)
    }

    // Read during composition because a composition local cannot be read from inside the click
    // callback below.
    val uriHandler = LocalUriHandler.current

    // Only the plain text is passed to onValueChange, so link annotations and selection never
    // reach the caller. A tap on an annotated span opens that span's item as a URI. The
    // Sentry tag is placed before the caller's modifier so that the caller's modifiers are chained
    // after it.
    TextInputField(
        annotatedString = annotatedString,
        onValueChange = { newText -> onValueChange(newText.text) },
        modifier = Modifier.sentryTag("SimpleLinkifySingleLineEditTextDetailView").then(modifier),
        editLevel = fieldEditLevel,
        placeholder = placeholder,
        interactionSource = interactionSource,
        textStyle = style,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        onAnnotationClick = {
            uriHandler.openUri(uri = it.item)
        }
    )
}
