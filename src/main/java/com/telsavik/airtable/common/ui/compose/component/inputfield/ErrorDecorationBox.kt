/*
 * Stacks a caller-supplied input field above an optional error line, shown only when the render
 * state asks for it. From InputFieldRenderState it reads just displayError and errorMessage. Each
 * layout node carries a Sentry tag, and a preview renders a sample Material 3 field inside the
 * box.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telsavik.airtable.common.ui.compose.component.inputfield

import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Draws content first and the error row beneath it, so the error only adds height below the field.
 */
@Composable
fun ErrorDecorationBox(
	state: InputFieldRenderState,
	modifier: Modifier = Modifier,
	content: @Composable (() -> Unit),
) {
	// The Sentry tag sits first in the modifier chain, and the caller's modifier is appended after
	// it.
	Column(
		modifier = Modifier.sentryTag("ErrorDecorationBox").then(modifier),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		content()
		// The row depends only on displayError. If that is true while errorMessage is null, an
		// empty text line and its top padding still take up space.
		if (state.displayError) {
			Row(
				modifier = Modifier.sentryTag("ErrorDecorationBox").then(Modifier.fillMaxWidth()),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top
			) {
				// Top padding of Spacing.xsmall separates the message from the field. The color
				// comes from the current Material color scheme.
				Text(
					modifier = Modifier
						.sentryTag("ErrorDecorationBox")
						.then(
							Modifier
								.fillMaxWidth()
								.padding(top = Spacing.xsmall)
						),
					text = state.errorMessage ?: "",
					style = AirtableTheme.typography.text.defaultNormal,
					color = MaterialTheme.colorScheme.onErrorContainer,
				)
			}
		}
	}
}

@Preview(showBackground = true)
@Composable
private fun PreviewErrorDecorationBox() {
	AirtableTheme {
		ErrorDecorationBox(
			state = InputFieldRenderState(
				isFocused = true,
				fieldEditLevel = FieldEditLevel.EDITABLE,
				enableTrailingContentOnOnNonEditableStates = false,
				errorMessage = "The thing that went wrong",
			),
		) {
			// Marking the decoration box isError lets the preview show error styling on the field
			// together with the message below it.
			BasicTextField(
				value = "A",
				singleLine = true,
				modifier = Modifier.sentryTag("BasicTextFieldDecorationBox"),
				onValueChange = {},
				decorationBox = { innerTextField ->
					TextFieldDefaults.DecorationBox(
						value = "A",
						innerTextField = innerTextField,
						enabled = true,
						isError = true,
						leadingIcon = null,
						trailingIcon = null,
						placeholder = { Text("Placeholder") },
						label = { Text("Label") },
						singleLine = true,
						visualTransformation = VisualTransformation.None,
						interactionSource = remember { MutableInteractionSource() },
						colors = TextFieldDefaults.colors(
							unfocusedLabelColor = Color.Gray,
						),
						contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 8.dp),
					)
				}
			)
		}
	}
}
