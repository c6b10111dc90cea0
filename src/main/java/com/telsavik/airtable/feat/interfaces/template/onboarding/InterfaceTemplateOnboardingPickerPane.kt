package com.telsavik.airtable.feat.interfaces.template.onboarding

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imeAnimationTarget
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii

import io.sentry.compose.SentryModifier.sentryTag

private val MIN_PICKER_PANE_SIZE = 325.dp
private val PICKER_PANE_SHAPE = RoundedCornerShape(
    topStart = CornerRadii.xxlarge,
    topEnd = CornerRadii.xxlarge,
)

/**
 * Bottom padding equal to the navigation bar inset is applied inside the pane so that its
 * content does not overlap the navigation bar.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun InterfaceTemplateOnboardingPickerPane(
    visible: Boolean,
    color: Color,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(originalHeightWithoutPadding: Dp) -> Unit,
) {
    // Holds the largest ime height seen so far; it never shrinks while this pane stays in
    // composition.
    val maxHeight = remember { mutableStateOf(0.dp) }

    // Compute the height of items directly from the window insets
    val density = LocalDensity.current
    val bottomInset = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
    val bottomInsetIMEHeight = with(density) { WindowInsets.ime.getBottom(density).toDp() }

    // The maximum height observed of the ime panel behind the picker, used as the target
    // while the ime is animating
    maxHeight.value = maxOf(maxHeight.value, bottomInsetIMEHeight)

    // The animation target is non-zero while the keyboard is opening or shown, so a closing
    // keyboard counts as not animating.
    val isIMEAnimating = WindowInsets.imeAnimationTarget.getBottom(density) > 0
    val height by animateDpAsState(
        targetValue = when {
            // When visible the pane is at least 325dp tall, and taller if the keyboard has been
            // taller, so it can cover the keyboard area.
            visible -> maxOf(maxHeight.value, MIN_PICKER_PANE_SIZE)
            // While hidden but with the keyboard heading open, the pane holds the remembered
            // keyboard height to avoid a jump; otherwise it collapses to the navigation bar
            // height.
            isIMEAnimating -> maxHeight.value
            else -> bottomInset
        },
        animationSpec = spring(
            stiffness = Spring.StiffnessVeryLow,
            dampingRatio = Spring.DampingRatioNoBouncy,
            visibilityThreshold = Dp.VisibilityThreshold,
        ),
        label = "Picker Pane Height",
    )
    // Shadow and border come before background and height so all share the rounded top shape.
    Box(
        modifier = Modifier
            .sentryTag("InterfaceTemplateOnboardingPickerPane")
            .then(modifier)
            .shadow(elevation = 6.dp, shape = PICKER_PANE_SHAPE)
            .border(
                width = Dp.Hairline,
                color = AirtableTheme.colors.quietest,
                shape = PICKER_PANE_SHAPE,
            )
            .fillMaxWidth()
            .background(color, shape = PICKER_PANE_SHAPE)
            // note: height animates based off of inset heights such as the navigation bar height,
            // as well as the ime height. When those system insets are present, i.e, the user is not using
            // gesture navigation, the height should be offset by the navigation bar height, in order to not
            // block the navigation bars themselves.
            .height(height)
            .padding(bottom = bottomInset),
        contentAlignment = Alignment.TopStart,
    ) {
        // Content is dropped as soon as visible turns false, while the empty pane still animates
        // down.
        if (visible) {
            // Content receives the animated height minus the navigation bar padding; for example a
            // 325dp height with a 48dp bar inset gives 277dp.
            content(height - bottomInset)
        }
    }
}
