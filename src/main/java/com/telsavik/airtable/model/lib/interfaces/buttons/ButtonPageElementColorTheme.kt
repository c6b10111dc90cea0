/*
 * Enumerates button color themes: four named colors, PRIMARY, SECONDARY and UNKNOWN.
 */
package com.telsavik.airtable.model.lib.interfaces.buttons

enum class ButtonPageElementColorTheme {
	BLUE,
	GRAY,
	GREEN,
	RED,

	PRIMARY,
	SECONDARY,

	UNKNOWN,
}
