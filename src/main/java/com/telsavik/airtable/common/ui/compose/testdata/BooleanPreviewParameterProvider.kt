/*
 * Feeds a preview both Boolean states, true first and then false, so it renders once per state.
 */
package com.telsavik.airtable.common.ui.compose.testdata

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.sequenceOf

internal class BooleanPreviewParameterProvider : PreviewParameterProvider<Boolean> {
	override val values = sequenceOf(true, false)
}
