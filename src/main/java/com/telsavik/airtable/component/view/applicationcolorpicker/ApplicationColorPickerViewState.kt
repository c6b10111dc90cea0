/*
 * Picker state: the chosen application color, or null for none, and the palettes shown.
 */
package com.telsavik.airtable.component.view.applicationcolorpicker

import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition

data class ApplicationColorPickerViewState(
	val selectedColor: ApplicationColorDefinition?,
	val colorPalettes: List<ColorPalette>
)
