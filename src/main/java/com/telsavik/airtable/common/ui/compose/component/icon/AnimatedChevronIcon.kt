/*
 * Draws a chevron-down icon whose rotation animates between 0 degrees when expanded and -90
 * degrees when collapsed. That is a quarter turn counterclockwise, so a collapsed chevron points
 * right. Changing collapsed retargets animateFloatAsState, and because its value is read through a
 * delegate during composition, the Icon recomposes each frame until the angle settles.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Chevron that animates its rotation when [collapsed] changes. Pointing down when expanded.
 *
 * @param collapsed Whether the chevron should be pointing sideways and therefore the content
 * is collapsed, or pointing down where the content is expanded.
 */
@Composable
fun AnimatedChevronIcon(
    collapsed: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = AirtableTheme.colors.quieter,
    iconSize: Dp = IconSizes.normal,
    padding: Dp = Spacing.small,
) {
    // Animate chevron rotation
    val chevronRotation by animateFloatAsState(
        targetValue = if (collapsed) -90f else 0f,
        label = "chevronRotation",
    )

    // Modifier order matters here. clip comes before the click handler, so the clickable area is a
    // circle. padding comes after it, so the tappable circle spans the icon plus padding on each
    // side: a 24dp icon with 8dp padding gives a 40dp circle. rotate is last, so only the drawn
    // chevron turns, not the touch area. A null contentDescription leaves the icon unlabelled for
    // accessibility services.
    Icon(
        painter = painterResource(R.drawable.ic_chevron_down),
        contentDescription = null,
        modifier = Modifier.sentryTag("AnimatedChevronIcon").then(
            modifier
                .clip(CircleShape)
                .optionalClickable(onClick = onClick)
                .padding(padding)
                .size(iconSize)
                .rotate(chevronRotation),
        ),
        tint = tint,
    )
}

@Preview(showBackground = false)
@Composable
private fun AnimatedChevronIconPreview() {
    AirtableTheme() {
        // Shows the expanded state, so the chevron points down.
        AnimatedChevronIcon(collapsed = false, onClick = {})
    }
}
