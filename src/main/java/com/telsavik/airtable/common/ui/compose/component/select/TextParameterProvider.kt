/*
 * Supplies a short, a medium and a very long string, so a preview that uses this provider renders
 * once per string to test layout.
 */
package com.telsavik.airtable.common.ui.compose.component.select

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class TextParameterProvider : PreviewParameterProvider<String> {

	override val values = sequenceOf(
		"Short",
		"A bit longer",
		"So extremely and excessively long that you better watch out very carefully that this doesn't break your precious layout in the most horrible ways imaginable!",
	)
}
