package com.telsavik.airtable.common.ui.compose.component.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import kotlin.time.Duration

/**
 * Default loading box composable. Fills the maximum width available, applies [minHeight] as the
 * minimal height, and animates in the loading indicator with [AirtableCircularProgressLoadingIndicator].
 *
 * @param modifier The modifier to be applied to the box.
 * @param duration The visibility duration of the loading indicator. Default is [Duration.ZERO].
 * @param minHeight The minimal height of the box. Default is [Dp.Unspecified].
 * @param loadingIconSize The size of the loading indicator. Default is [IconSizes.normal].
 */
@Composable
fun DefaultLoadingBox(
	modifier: Modifier = Modifier,
	duration: Duration = Duration.ZERO,
	minHeight: Dp = Dp.Unspecified,
	loadingIconSize: Dp = IconSizes.normal,
) {
	// The caller's modifier goes on the inner Box, not here, so the box's size and min height
	// apply to it; DelayedAnimatedContent gets a bare Modifier.
	DelayedAnimatedContent(
		modifier = Modifier,
		delay = duration,
	) { isLoading ->
		Box(
			modifier = modifier
				.fillMaxWidth()
				.heightIn(min = minHeight),
			contentAlignment = Alignment.Center,
		) {
			// The box is laid out whether or not isLoading is true, so its width and min height
			// are kept and the spinner appears inside it without shifting the layout.
			if (isLoading) {
				AirtableCircularProgressLoadingIndicator(size = loadingIconSize)
			}
		}
	}
}
