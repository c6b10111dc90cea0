@file:JvmName("InputFieldRenderStateKt")

package com.telsavik.airtable.common.ui.compose.component.inputfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel

@Composable
fun rememberInputFieldRenderState(
	mutableInteractionSource: MutableInteractionSource,
	fieldEditLevel: FieldEditLevel,
	enableTrailingContentOnOnNonEditableStates: Boolean,
): InputFieldRenderState {
	// Focus comes from the interaction source, so the state follows focus events on whatever
	// component shares this source.
	val isFocused by mutableInteractionSource.collectIsFocusedAsState()
	// Only fieldEditLevel and isFocused are remember keys, so a change to
	// enableTrailingContentOnOnNonEditableStates alone keeps the old state until one of those
	// changes.
	return remember(fieldEditLevel, isFocused) {
		InputFieldRenderState(
			isFocused = isFocused,
			fieldEditLevel = fieldEditLevel,
			enableTrailingContentOnOnNonEditableStates = enableTrailingContentOnOnNonEditableStates
		)
	}
}
