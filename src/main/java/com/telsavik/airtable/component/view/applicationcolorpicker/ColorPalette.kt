/*
 * A group of application colors shown together in the picker, with an optional display name.
 */
package com.telsavik.airtable.component.view.applicationcolorpicker

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition

data class ColorPalette(
	val name: DisplayableStringResource?,
	val colors: List<ApplicationColorDefinition>,
)
