/*
 * Pairs background and content colours, shared down the composition tree.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

data class ApplicationThemeColor(
	val backgroundColor: Color,
	val contentColor: Color,
)

/**
 * Readers with no provider above get Color.Unspecified for both.
 */
val LocalApplicationThemeColor = compositionLocalOf {
	ApplicationThemeColor(
		Color.Unspecified,
		Color.Unspecified
	)
}
