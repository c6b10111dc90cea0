/*
 * Renders a URL field as a text input with a trailing share icon. The icon opens a dropdown with
 * two quick actions: copy the current value to the clipboard, or open it in a browser, with
 * failures to open reported through onOpenUrlError. The dropdown is rebuilt whenever the value
 * changes so both actions act on the latest text. The keyboard is switched to the URI layout while
 * keeping the caller's other keyboard options.
 */
package com.telsavik.airtable.common.ui.compose.columns.text

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType

import com.telsavik.airtable.common.ui.compose.columns.R
import com.telsavik.airtable.common.ui.compose.component.icon.IconOnClickAction
import com.telsavik.airtable.common.ui.compose.component.icon.defaultTrailingIconSetting
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.component.inputfield.dropdown.DropdownMenuItemSetting
import com.telsavik.airtable.common.ui.compose.component.inputfield.dropdown.DropdownMenuSetting
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.TextInputField
import com.telsavik.airtable.navigation.core.openUrlInBrowser

import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun UrlInputDetailView(
	enabled: Boolean,
	stringValue: String,
	onValueChange: (newValue: String) -> Unit,
	fieldEditLevel: FieldEditLevel,
	keyboardOptions: KeyboardOptions,
	onOpenUrlError: () -> Unit,
	modifier: Modifier = Modifier,
	textStyle: TextStyle = InputFieldDefaults.getDefaultTextStyle(enabled),
) {
	val urlActionsLabel = stringResource(id = R.string.record_detail_content_description_url_quick_actions)
	val clipboardManager = LocalClipboardManager.current
	val context = LocalContext.current
	// Keyed on stringValue so the click lambdas capture the current text; without the key, copy
	// and open would keep acting on the value from the first composition.
	val trailingIconSetting = remember(stringValue) {
		IconOnClickAction.DisplayDropdown(
			dropdownMenuSetting = DropdownMenuSetting(
				listOf(
					DropdownMenuItemSetting(
						displayStringResId = R.string.record_detail_content_description_quick_action_copy_url,
						onClick = { clipboardManager.setText(AnnotatedString(stringValue)) }
					),
					DropdownMenuItemSetting(
						displayStringResId = R.string.record_detail_content_description_quick_action_open_in_browser,
						onClick = { context.openUrlInBrowser(stringValue, onOpenUrlError) }
					)
				)
			)
		)
	}.let {
		// Wraps the dropdown action in the shared share-icon setting with a localized description,
		// passing enableIconOnNonEditableStates = true for non-editable edit levels as well.
		defaultTrailingIconSetting(
			iconResId = R.drawable.ic_share,
			action = it,
			contentDescription = urlActionsLabel,
			enableIconOnNonEditableStates = true
		)
	}

	// Has no remember key, so keyboardOptions is read on first composition only; only keyboardType
	// is replaced with Uri and every other caller option carries over.
	val updatedKeyboardOptionsWithUri = remember {
		keyboardOptions.copy(keyboardType = KeyboardType.Uri)
	}

	// Adds this view's own Sentry tag ahead of the incoming modifier, which, when called from the
	// display-type dispatcher, already carries that dispatcher's tag.
	TextInputField(
		stringValue = stringValue,
		onValueChange = onValueChange,
		modifier = Modifier.sentryTag("UrlInputDetailView").then(modifier),
		editLevel = fieldEditLevel,
		textStyle = textStyle,
		keyboardOptions = updatedKeyboardOptionsWithUri,
		setting = trailingIconSetting
	)
}
