/*
 * Supplies Compose previews with one AvatarSource of each of three kinds: an image loaded from a
 * URL, a drawable resource, and a single letter on the theme's blue color.
 */
package com.telsavik.airtable.common.ui.compose.testdata

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource
import com.telsavik.airtable.common.ui.compose.theme.color.blue
import kotlin.sequences.sequenceOf

internal class AvatarSourcePreviewParameterProvider : PreviewParameterProvider<AvatarSource> {
	/**
	 * Previews read the sequence in this order, so the URL image renders first.
	 */
	override val values = sequenceOf(
		AvatarSource.UrlImage(
			"https://picsum.photos/100",
		),
		AvatarSource.ResourceImage(
			R.drawable.ic_users_three,
		),
		AvatarSource.SingleLetter(
			"A",
			blue,
		)
	)
}
