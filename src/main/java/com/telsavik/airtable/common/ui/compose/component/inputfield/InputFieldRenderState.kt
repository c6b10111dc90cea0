/*
 * Works out how an input field looks from its focus state and edit level: whether an error shows,
 * whether trailing content may render, and which background and border to draw.
 * rememberInputFieldRenderState reads focus from the interaction source and builds the state. The
 * color and border getters are composable because they read theme values during composition.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

data class InputFieldRenderState(
	val isFocused: Boolean,
	val fieldEditLevel: FieldEditLevel,
	val enableTrailingContentOnOnNonEditableStates: Boolean,
	val errorMessage: String? = null,
) {
	/**
	 * An error appears only while the field is editable and focused, so losing focus hides the
	 * message even when one is set.
	 */
	val displayError = errorMessage != null && fieldEditLevel.isEditable && isFocused
	val canRenderTrailingContent = fieldEditLevel.isEditable || enableTrailingContentOnOnNonEditableStates

	val backgroundColor: Color
		@Composable
		get() = when {
			fieldEditLevel.isReadOnly -> AirtableTheme.colors.background.subtler
			else -> AirtableTheme.colors.background.default
		}

	/**
	 * The stroke is 1.5dp while an error is shown and 1dp otherwise.
	 */
	val borderStroke: BorderStroke
		@Composable
		get() = BorderStroke(
			width = if (displayError) 1.5.dp else 1.dp,
			color = borderColor
		)

	private val borderColor: Color
		@Composable
		get() = when {
			// Error is checked first, so it overrides the focused primary color.
			displayError -> MaterialTheme.colorScheme.onErrorContainer
			isFocused && fieldEditLevel.isEditable -> MaterialTheme.colorScheme.primary
			else -> AirtableTheme.colors.foreground.subtlest
		}
}

@Composable
fun rememberInputFieldRenderState(
	mutableInteractionSource: MutableInteractionSource,
	fieldEditLevel: FieldEditLevel,
	enableTrailingContentOnOnNonEditableStates: Boolean,
): InputFieldRenderState {
	val isFocused by mutableInteractionSource.collectIsFocusedAsState()
	// A new state is built only when the edit level or focus changes.
	return remember(fieldEditLevel, isFocused) {
		InputFieldRenderState(
			isFocused = isFocused,
			fieldEditLevel = fieldEditLevel,
			enableTrailingContentOnOnNonEditableStates = enableTrailingContentOnOnNonEditableStates
		)
	}
}
