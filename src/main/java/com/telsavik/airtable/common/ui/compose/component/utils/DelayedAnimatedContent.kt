package com.telsavik.airtable.common.ui.compose.component.utils

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Convenience Composable to delay the display of [content] until [delay] has elapsed.
 *
 * Useful for holding back on displaying a loading indicator for a certain period of time.
 *
 * NOTE: Until that [Duration] has elapsed, [content] is invoked with `false`; afterwards it is
 * animated to `true`. With a zero [delay], [content] is invoked with `true` right away.
 */
@Composable
fun DelayedAnimatedContent(
    modifier: Modifier = Modifier,
    delay: Duration = Duration.ZERO,
    content: @Composable (Boolean) -> Unit,
) {
    // A zero delay skips the state, effect and animation entirely, so content is shown at once
    // with no fade from the false state.
    if (delay == Duration.ZERO) {
        Box(modifier = modifier) {
            content(true)
        }
        return
    }
    // Always starts false here, since the zero case returned above; it flips to true once and
    // never back.
    val shouldDisplay = remember { mutableStateOf(delay == Duration.ZERO) }
    // Keyed on delay so the lambda reads the current duration; the effect itself is keyed on Unit
    // and never restarts, so a later change of delay is not applied.
    val block: suspend CoroutineScope.() -> Unit = remember(delay) {
        {
            delay(delay)
            shouldDisplay.value = true
        }
    }
    LaunchedEffect(Unit, block = block)

    val modifierWithOpaqueBackground = modifier
        // Make all animation frames opaque. AnimatedContent composites both the initial and target
        // states on top of one another, so a transparent background would look dimmer during animation.
        .background(AirtableTheme.colors.background.default)

    // Animates the single false-to-true transition once the delay elapses.
    AnimatedContent(
        targetState = shouldDisplay.value,
        label = "delayedAnimatedContent",
        modifier = modifierWithOpaqueBackground,
        content = { content(it) },
    )
}
