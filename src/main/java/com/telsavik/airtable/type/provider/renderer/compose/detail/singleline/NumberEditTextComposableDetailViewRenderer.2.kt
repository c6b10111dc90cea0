package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

import com.telsavik.airtable.common.ui.compose.columns.text.SimpleSingleLineEditTextDetailView
import com.telsavik.airtable.common.ui.compose.columns.validation.FormattedTextValidator
import com.telsavik.airtable.common.ui.compose.columns.validation.TextValidationResult
import com.telsavik.airtable.common.ui.compose.columns.validation.keyboardType
import com.telsavik.airtable.common.ui.compose.columns.validation.typedFormat
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.keyboardOptionsDefaultWithImeActionNext
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.Column

import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun NumberColumnDetailView(
	column: Column,
	isEnabled: Boolean,
	fieldEditLevel: FieldEditLevel,
	latestCellValue: CellValueWithUpdateSource?,
	validator: FormattedTextValidator,
	callbacks: RendererStringValueConversionCallbacks,
	textStyle: TextStyle,
	modifier: Modifier = Modifier,
) {
	// Stays false until the first non-null cell value is rendered, so edits made before that point
	// are not sent.
	var hasInitialized by remember { mutableStateOf(false) }
	var textFieldValue by remember { mutableStateOf(TextFieldValue(text = "")) }

	// Track focus state
	val interactionSource = remember { MutableInteractionSource() }
	val isFocused by interactionSource.collectIsFocusedAsState()

	// Keyed on focus, so gaining or losing focus re-validates the current text and clears any
	// error left from the previous editing session.
	var validationResult by remember(isFocused) { mutableStateOf(validator.validate(textFieldValue.text)) }

	// Runs again whenever a new cell value arrives or focus changes. While the field is focused
	// and initialized, incoming values are ignored unless shouldSetCellValue allows them, so
	// remote updates don't overwrite in-progress typing; on blur the stored value always replaces
	// the text.
	LaunchedEffect(latestCellValue, isFocused) {
		if (latestCellValue == null) return@LaunchedEffect
		if (latestCellValue.shouldSetCellValue(hasInitialized) || !isFocused) {
			val renderedValue = callbacks.convertCellValueToString(latestCellValue)
			// Copies the existing value so only the text changes; the previous selection and
			// composition are carried over.
			textFieldValue = textFieldValue.copy(
				text = renderedValue,
			)
			hasInitialized = true
		}
	}

	// The focus reported through this interaction source drives the reload and re-validation
	// above.
	SimpleSingleLineEditTextDetailView(
		enabled = isEnabled,
		textFieldValue = textFieldValue,
		onValueChange = { value ->
			textFieldValue = value
			validationResult = validator.validate(textFieldValue.text)

			// Only dispatch updates if validation passes
			val result = validationResult
			if (fieldEditLevel.isEditable && result is TextValidationResult.Valid) {
				// Only dispatch actions on value changes if the cell value has been initialized already
				if (hasInitialized) {
					// Sends the validator's server value rather than the raw typed text.
					callbacks.onCellValueSet(result.serverValue)
				}
			}
		},
		fieldEditLevel = fieldEditLevel,
		keyboardOptions = keyboardOptionsDefaultWithImeActionNext
			.copy(keyboardType = column.typeOptions?.typedFormat.keyboardType),
		modifier = Modifier.sentryTag("NumberColumnDetailView").then(modifier),
		style = textStyle,
		interactionSource = interactionSource,
	)
}
