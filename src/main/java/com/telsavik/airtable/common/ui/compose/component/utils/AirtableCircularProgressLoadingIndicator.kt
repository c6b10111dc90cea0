package com.telsavik.airtable.common.ui.compose.component.utils

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.telsavik.airtable.common.ui.compose.component.icon.LoadingSpinnerIcon
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * Primitive loading indicator showing a [LoadingSpinnerIcon] with large padding.
 *
 * @param modifier The [Modifier] to be applied to the [LoadingSpinnerIcon].
 * @param size The size of the [LoadingSpinnerIcon]. Default is [IconSizes.normal].
 * @param color The color of the [LoadingSpinnerIcon]. Default is [AirtableTheme.colors.foreground.subtlest].
 */
@Composable
fun AirtableCircularProgressLoadingIndicator(
	modifier: Modifier = Modifier,
	size: Dp = IconSizes.normal,
	color: Color = AirtableTheme.colors.foreground.subtlest,
) {
	// Spacing.large is added after the caller's modifier, so the padding sits inside whatever size
	// or background the caller sets and adds to the spinner's footprint.
	LoadingSpinnerIcon(
		modifier = modifier.padding(Spacing.large),
		color = color,
		size = size,
	)
}

/**
 * The preview uses the default size and color with no AirtableTheme wrapper.
 */
@Preview
@Composable
private fun PreviewAirtableCircularProgressLoadingIndicator() {
	AirtableCircularProgressLoadingIndicator()
}
