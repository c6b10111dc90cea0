package com.telsavik.airtable.component.view.applicationcolorpicker

import androidx.compose.runtime.Composable

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

// Themed color picker content for hosting in a compose view.
internal val applicationColorPickerViewContent: @Composable () -> Unit = {
	AirtableTheme {
		// Wrapped in AirtableTheme so the picker draws with the app theme.
		ApplicationColorPicker()
	}
}
