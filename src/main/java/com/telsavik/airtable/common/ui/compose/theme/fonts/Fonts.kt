package com.telsavik.airtable.common.ui.compose.theme.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.telsavik.airtable.common.ui.compose.R

/**
 * Holds the font family used to draw the app's legacy glyph icons, loaded from a bundled font
 * resource.
 */
object Fonts {

	/**
	 * Only to be used via the base Icon font family.
	 */
	val legacyIconFontFamily = FontFamily(
		Font(
			resId = R.font.ios7_style_font_icons,
			weight = FontWeight.Normal,
		)
	)
}
