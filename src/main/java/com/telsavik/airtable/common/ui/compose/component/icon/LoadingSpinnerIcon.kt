/*
 * Shows a loading spinner image that can spin forever or stay still. LoadingSpinnerIcon decides
 * whether to animate and supplies the rotation angle. StaticLoadingSpinnerIcon draws the drawable
 * at that angle, at the given size, with an optional tint. Two previews render an animated spinner
 * and a tinted still frame.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

/**
 * This is the time in milliseconds for one full 360-degree turn, so the spinner makes 50 turns per
 * minute.
 */
private const val LoadingAnimationDurationMills = 1200
private val DefaultLoadingSpinnerSize = 54.dp

@Composable
fun LoadingSpinnerIcon(
    modifier: Modifier = Modifier,
    animate: Boolean = true,
    color: Color? = null,
    size: Dp = DefaultLoadingSpinnerSize
) {
    // When animate is false, no infinite transition is created and the image is drawn at 0
    // degrees.
    if (animate) {
        val infiniteTransition = rememberInfiniteTransition(label = "loadingSpinner")
        // Each cycle sweeps the angle from 0 to 360 with FastOutSlowIn easing, so the spin speeds
        // up and slows within every turn. Restart mode then jumps back to 0, which matches the 360
        // orientation, so there is no visible jump.
        val angle by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                tween(LoadingAnimationDurationMills, easing = FastOutSlowInEasing),
                RepeatMode.Restart
            ),
            label = "Rotation"
        )
        StaticLoadingSpinnerIcon(modifier, size, angle, color)
    } else {
        StaticLoadingSpinnerIcon(modifier, size, 0f, color)
    }
}

/**
 * Rotation is applied with graphicsLayer rotationZ, so the spin changes only how the image is
 * drawn and does not affect layout. A null color leaves the drawable's own colors untinted.
 */
@Composable
private fun StaticLoadingSpinnerIcon(
    modifier: Modifier,
    size: Dp,
    rotation: Float,
    color: Color?
) {
    Image(
        painter = painterResource(R.drawable.airtable_spinner),
        contentDescription = stringResource(R.string.content_description_loading),
        modifier = modifier
            .size(size)
            .graphicsLayer(rotationZ = rotation),
        contentScale = ContentScale.Fit,
        colorFilter = color?.let { ColorFilter.tint(it) },
    )
}

@Preview
@Composable
private fun LoadingSpinnerIconPreview() {
    LoadingSpinnerIcon()
}

@Preview
@Composable
private fun LoadingSpinnerIconWithColorPreview() {
    AirtableTheme {
        // The 36-degree angle draws a fixed frame one tenth of a turn in, tinted with the theme's
        // onSurface color.
        StaticLoadingSpinnerIcon(Modifier, 54.dp, 36f, MaterialTheme.colorScheme.onSurface)
    }
}
