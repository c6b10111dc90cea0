package com.telsavik.airtable.common.ui.compose.component.utils

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import kotlin.time.Duration

/**
 * An [AnimatedContent] item that shows a loading indicator when [BaseUiState.Loading] is used and
 * transitions to [loadedContent] when [BaseUiState.Loaded] is supplied.
 *
 * @property state The state to inform the loading indicator and content.
 * @property loadedContent The content to be displayed when the state is [BaseUiState.Loaded].
 * @property modifier The modifier to be applied to the layout.
 * @property animate Whether to animate the transition between loading and loaded. defaults to true.
 * @property useFullSizeLoadingScreen Whether to use a full size loading screen or a box that fills the width.
 * @property loadingBoxDelay The delay before animating in the loading box. defaults to
 *   [Duration.ZERO].
 * @property loadingBoxMinHeight The minimum height of the loading box. defaults to
 *   [Dp.Unspecified].
 * @property loadingIconSize The size of the loading icon. defaults to [IconSizes.normal].
 * @property transitionSpec The transition spec to use for the animation. defaults to a fade and scale in
 *   with a fade out.
 */
@Composable
fun <LoadedState : Any> LoadableContent(
	state: BaseUiState<LoadedState>,
	loadedContent: @Composable (LoadedState) -> Unit,
	modifier: Modifier = Modifier,
	animate: Boolean = true,
	useFullSizeLoadingScreen: Boolean = false,
	loadingBoxDelay: Duration = Duration.ZERO,
	loadingBoxMinHeight: Dp = Dp.Unspecified,
	loadingIconSize: Dp = IconSizes.normal,
	transitionSpec: AnimatedContentTransitionScope<BaseUiState<LoadedState>>.() -> ContentTransform = {
		defaultTransitionSpec()
	},
) {
	AnimatedContent(
		targetState = state,
		modifier = modifier,
		transitionSpec = {
			if (animate) {
				transitionSpec()
			} else {
				emptyTransitionSpec()
			}
		},
		label = "LoadingAnimatedUiState",
		contentKey = { state -> state.isLoading },
	) { animatedState: BaseUiState<LoadedState> ->
		when (animatedState) {
			// Only the non-full-size box honours loadingBoxDelay, loadingBoxMinHeight and
			// loadingIconSize; the full-size screen ignores them.
			BaseUiState.Loading -> if (useFullSizeLoadingScreen) {
				DefaultLoadingScreen()
			} else {
				DefaultLoadingBox(
					duration = loadingBoxDelay,
					minHeight = loadingBoxMinHeight,
					loadingIconSize = loadingIconSize,
					modifier = Modifier.fillMaxWidth(),
				)
			}

			is BaseUiState.Loaded -> loadedContent(animatedState.state)
		}
	}
}

/**
 * Enter runs 220 ms after a 90 ms delay, fading in while growing from 92% to full size.
 */
private fun defaultTransitionSpec(): ContentTransform {
	val animationDurationMs = 220
	val animationDelayMs = 90
	val enter = fadeIn(
		animationSpec = tween(
			durationMillis = animationDurationMs,
			delayMillis = animationDelayMs,
		)
	) + scaleIn(
		animationSpec = tween(
			durationMillis = animationDurationMs,
			delayMillis = animationDelayMs,
		),
		initialScale = 0.92f,
	)

	// The exit fade lasts exactly the enter delay (90 ms), so the old content is gone before the
	// new content starts appearing at 90 ms and finishes at 310 ms, avoiding overlap.
	return enter togetherWith fadeOut(
		animationSpec = tween(
			durationMillis = animationDelayMs,
		)
	)
}

/**
 * Used when animate is false: both sides switch instantly with no enter or exit animation.
 */
private fun emptyTransitionSpec(): ContentTransform {
	val enter = EnterTransition.None
	val exit = ExitTransition.None
	return enter togetherWith exit
}
