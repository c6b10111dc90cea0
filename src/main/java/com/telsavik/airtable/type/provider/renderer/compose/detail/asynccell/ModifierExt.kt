/*
 * Draws an animated rainbow border around an element. The element is clipped to a shape and inset
 * by a fixed band. A blurred black rectangle is painted behind the inset area. A sweep gradient,
 * rotated by an endlessly repeating angle, is then screen-blended on top before the content draws.
 * The angle comes from an infinite transition and is read only inside the draw lambda.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell

import android.graphics.BlurMaskFilter
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

/**
 * One full turn takes six seconds, so with linear easing the gradient turns 60 degrees per second.
 */
private const val ANIMATION_DURATION_IN_MILLIS = 6_000
/**
 * This width is used twice: as the padding that insets the content, and, converted to pixels, as
 * the blur radius. At density 2 that is a 12 px blur.
 */
private val gradientBorderSize = 6.dp
/**
 * The first and last colors are equal, so the sweep gradient meets itself at 0/360 degrees without
 * a visible seam.
 */
private val gradientBorderColors = listOf(
    Color(0xFFFCAB79),
    Color(0xFFFC9AB4),
    Color(0xFFFA91E0),
    Color(0xFFC6A9F5),
    Color(0xFF79CEF2),
    Color(0xFF76D6D1),
    Color(0xFFFCAB79)
)

@Composable
fun Modifier.aiGeneratingAnimatedBorder(shape: Shape = RectangleShape): Modifier {
    val brush = Brush.sweepGradient(gradientBorderColors)
    val infiniteTransition = rememberInfiniteTransition(label = "animatedBorder")
    // Restart jumps from 360 back to 0, which is the same orientation, so the loop looks
    // continuous.
    val angleOffset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = ANIMATION_DURATION_IN_MILLIS,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "angleAnimation"
    )

    // Remembered so the same Paint is reused on every frame. Its framework paint is reconfigured
    // inside each drawBehind call.
    val paint = remember { Paint() }
    val blurRadius = with(LocalDensity.current) { gradientBorderSize.toPx() }
    // Remembered without keys, so the filter keeps the radius computed on the first composition.
    val blurMask = remember { BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL) }
    val maskColor = Color.Black

    // Order matters here. The clip comes first and bounds everything, including the oversized
    // circle, to the shape. The padding then shrinks the area that both draw blocks receive, so
    // only the circle's overflow reaches the border band.
    return clip(shape)
        .padding(gradientBorderSize)
        .drawBehind {
            paint.asFrameworkPaint().apply {
                maskFilter = blurMask
                color = maskColor.toArgb()
            }
            // The rectangle spans exactly the padded bounds. The NORMAL blur softens its edges out
            // into the surrounding band.
            drawContext.canvas.drawRect(
                left = 0.dp.toPx(),
                top = 0.dp.toPx(),
                right = 0.dp.toPx() + size.width,
                bottom = 0.dp.toPx() + size.height,
                paint = paint
            )
        }
        .drawWithContent {
            // Reading the animated value here, in the draw phase, lets each frame redraw.
            val rotateBy = angleOffset

            val center = this.center
            val originalSize = this.drawContext.size

            // Save and restore run in try/finally so the rotation never reaches drawContent or
            // later modifiers.
            this.drawContext.canvas.save()
            // The radius equals the width. For a square 88 px area that is 88 px from the center,
            // more than the half-diagonal of about 62 px, so the rotated circle still covers every
            // corner.
            try {
                // Apply the rotation centered on the predefined center
                this.drawContext.transform.rotate(rotateBy, center)
                // Draw the circular gradient around the center of the rotated canvas
                drawCircle(
                    brush = brush,
                    radius = size.width,
                    blendMode = BlendMode.Screen
                )
            } finally {
                // Ensure restoration happens even if scopes fail unexpectedly
                this.drawContext.canvas.restore() // Restore rotation
                this.drawContext.size = originalSize // Restore size
            }
            // The content is drawn last, on top of both the blurred rectangle and the gradient.
            drawContent()
        }
}

@Preview
@Composable
private fun PreviewAiGeneratingAnimatedBorder() {
    // The default rectangle shape applies, and the 6 dp padding on each side leaves an 88 dp inner
    // area.
    AirtableTheme {
        Box(modifier = Modifier.size(100.dp).aiGeneratingAnimatedBorder())
    }
}
