/*
 * Wraps the shared TextInputField as a single-line detail-view editor that works on a full
 * TextFieldValue, so the caller holds the text together with its selection and composition and
 * gets each edit back unchanged. The enabled flag is used only to pick the default text style;
 * editing itself is governed by fieldEditLevel.
 */
package com.telsavik.airtable.common.ui.compose.columns.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.TextInputField
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Unlike the linkify variant, this one builds no annotated string and passes no annotation click
 * handler, so no link spans or URI opening are set up here.
 */
@Composable
fun SimpleSingleLineEditTextDetailView(
    enabled: Boolean,
    textFieldValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    fieldEditLevel: FieldEditLevel,
    keyboardOptions: KeyboardOptions,
    modifier: Modifier = Modifier,
    style: TextStyle = InputFieldDefaults.getDefaultTextStyle(enabled),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    placeholder: String? = null,
) {
    // The caller's modifier is chained after the Sentry tag, and singleLine is fixed to true
    // because callers have no parameter to change it.
    TextInputField(
        value = textFieldValue,
        onValueChange = onValueChange,
        modifier = Modifier.sentryTag("SimpleSingleLineEditTextDetailView").then(modifier),
        textStyle = style,
        placeholder = placeholder,
        interactionSource = interactionSource,
        singleLine = true,
        editLevel = fieldEditLevel,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
    )
}
