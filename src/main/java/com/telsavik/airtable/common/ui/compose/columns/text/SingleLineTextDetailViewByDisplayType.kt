/*
 * Picks a single-line text detail editor from the field's display type. URL values get the URL
 * editor with copy and open-in-browser actions, and email values get the email editor. Every other
 * type, including a null display type, falls back to the plain linkified editor. All three
 * branches receive the same value, change callback, edit level, keyboard options, text style and
 * tagged modifier. Only the URL branch uses onOpenUrlError.
 */
package com.telsavik.airtable.common.ui.compose.columns.text

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.model.lib.api.DisplayType

import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun SingleLineTextDetailViewByDisplayType(
	stringValue: String,
	onValueChange: (newValue: String) -> Unit,
	enabled: Boolean,
	fieldEditLevel: FieldEditLevel,
	displayType: DisplayType?,
	keyboardOptions: KeyboardOptions,
	onOpenUrlError: () -> Unit,
	modifier: Modifier = Modifier,
	textStyle: TextStyle = InputFieldDefaults.getDefaultTextStyle(enabled),
) {
	// The Sentry tag comes first and the caller's modifier is chained after it, so each branch
	// receives one modifier carrying both.
	val sentryTaggedModifier = Modifier.sentryTag("SingleLineTextDetailViewByDisplayType").then(modifier)
	when (displayType) {
		DisplayType.URL -> UrlInputDetailView(
			enabled,
			stringValue,
			onValueChange,
			fieldEditLevel,
			keyboardOptions,
			onOpenUrlError,
			sentryTaggedModifier,
			textStyle,
		)

		DisplayType.EMAIL -> EmailSingleLineDetailView(
			enabled,
			stringValue,
			onValueChange,
			fieldEditLevel,
			keyboardOptions,
			sentryTaggedModifier,
			textStyle,
		)

		else -> SimpleLinkifySingleLineEditTextDetailView(
			enabled,
			stringValue,
			onValueChange,
			fieldEditLevel,
			keyboardOptions,
			sentryTaggedModifier,
			style = textStyle,
		)
	}
}
