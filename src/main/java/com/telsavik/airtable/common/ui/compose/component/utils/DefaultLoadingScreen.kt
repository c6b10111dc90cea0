package com.telsavik.airtable.common.ui.compose.component.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import kotlin.time.Duration

/**
 * Default loading screen composable. Fills the maximum size available and animates in the loading spinner
 * icon with [AirtableCircularProgressLoadingIndicator].
 *
 * @param modifier The modifier to be applied to the animated content.
 * @param duration The visibility duration of the loading indicator. Default is [Duration.ZERO].
 */
@Composable
fun DefaultLoadingScreen(
	modifier: Modifier = Modifier,
	duration: Duration = Duration.ZERO,
) {
	// The caller's modifier goes to the animated content here, unlike DefaultLoadingBox, which
	// puts it on the inner Box.
	DelayedAnimatedContent(
		modifier = modifier,
		delay = duration,
	) {
		// The lambda's loading flag is ignored, so the spinner is drawn in every state that
		// DelayedAnimatedContent shows.
		Box(
			modifier = Modifier.fillMaxSize(),
			contentAlignment = Alignment.Center,
		) {
			AirtableCircularProgressLoadingIndicator()
		}
	}
}

@Preview
@Composable
private fun PreviewDefaultLoadingScreen() {
	// The default color reads AirtableTheme.colors, so the preview is wrapped in the theme.
	AirtableTheme {
		DefaultLoadingScreen()
	}
}
