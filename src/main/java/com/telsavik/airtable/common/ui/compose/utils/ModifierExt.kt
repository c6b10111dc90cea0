/*
 * Extensions on Modifier that attach click handling only when asked, draw a single border line
 * along one edge, and cap layout width. The border modifiers share one pattern: convert the stroke
 * width to pixels, resolve the color against the theme, and remember a draw lambda that runs
 * behind the content.
 */
package com.telsavik.airtable.common.ui.compose.utils

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import kotlin.math.min

/**
 * A null onClick turns clicking off; the empty lambda only fills the non-null parameter of the
 * overload below and is never attached.
 */
fun Modifier.optionalClickable(
    onClick: (() -> Unit)?,
    onClickLabel: String? = null,
    role: Role? = null,
): Modifier =
    optionalClickable(onClick != null, onClickLabel, role, onClick ?: {})

/**
 * When clickable is false the receiver is returned unchanged, so no click semantics, label or role
 * are added.
 */
fun Modifier.optionalClickable(
    clickable: Boolean,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier =
    if (clickable) clickable(onClickLabel = onClickLabel, role = role, onClick = onClick) else this

/**
 * Same null check, but forwards the caller's interaction source and indication to clickable.
 */
fun Modifier.optionalClickable(
    onClick: (() -> Unit)?,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
): Modifier =
    if (onClick != null) clickable(
        interactionSource = interactionSource,
        indication = indication,
        onClick = onClick,
    )
    else this

fun Modifier.borderTop(strokeWidth: Dp = 1.dp, color: Color = Color.Unspecified): Modifier =
    this.composed {
        val strokeWidthPx = with(LocalDensity.current) { strokeWidth.toPx() }
        // Color.Unspecified acts as the marker for "use the theme's default border color".
        val lineColor = if (color != Color.Unspecified) color else AirtableTheme.colors.border.default
        // Keyed on color and pixel width, so the draw lambda is rebuilt only when one of them
        // changes.
        val onDraw: DrawScope.() -> Unit = remember(lineColor, strokeWidthPx) {
            {
                // Lines are stroked centered on their path, so shifting by half the width keeps
                // the line inside the bounds: a 2px stroke at y=1 covers 0 to 2.
                val y = strokeWidthPx / 2
                drawLine(lineColor, Offset(0f, y), Offset(size.width, y), strokeWidthPx)
            }
        }

        drawBehind(onDraw)
    }

fun Modifier.borderBottom(strokeWidth: Dp = 1.dp, color: Color = Color.Unspecified): Modifier =
    this.composed {
        val strokeWidthPx = with(LocalDensity.current) { strokeWidth.toPx() }
        val lineColor = if (color != Color.Unspecified) color else AirtableTheme.colors.border.default
        val onDraw: DrawScope.() -> Unit = remember(strokeWidthPx, lineColor) {
            {
                // With height 100 and a 2px stroke, y=99 and the line covers 98 to 100.
                val y = size.height - strokeWidthPx / 2
                drawLine(lineColor, Offset(0f, y), Offset(size.width, y), strokeWidthPx)
            }
        }

        drawBehind(onDraw)
    }

fun Modifier.borderRight(strokeWidth: Dp = 1.dp, color: Color = Color.Unspecified): Modifier =
    this.composed {
        val strokeWidthPx = with(LocalDensity.current) { strokeWidth.toPx() }
        val lineColor = if (color != Color.Unspecified) color else AirtableTheme.colors.border.default
        val onDraw: DrawScope.() -> Unit = remember(strokeWidthPx, lineColor) {
            {
                // Same half-width inset from the right edge: width 50 and a 2px stroke give x=49.
                val x = size.width - strokeWidthPx / 2
                drawLine(lineColor, Offset(x, 0f), Offset(x, size.height), strokeWidthPx)
            }
        }

        drawBehind(onDraw)
    }

/**
 * Restricts the maximum width of a layout to the smaller of the screen width and screen height.
 */
fun Modifier.restrictWidthByMinScreenEdge(): Modifier = composed {
    val configuration = LocalConfiguration.current
    // Both values are in dp, so a 800x400 dp screen yields a 400 dp cap in either orientation.
    val maxWidth = min(configuration.screenWidthDp, configuration.screenHeightDp)
    this.widthIn(max = maxWidth.dp)
}
