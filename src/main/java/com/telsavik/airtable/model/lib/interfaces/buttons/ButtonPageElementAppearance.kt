/*
 * Holds a button's optional text, its color theme and whether its icon is shown.
 */
package com.telsavik.airtable.model.lib.interfaces.buttons

data class ButtonPageElementAppearance(
	val buttonText: String?,
	val colorTheme: ButtonPageElementColorTheme,
	val showIcon: Boolean,
)
