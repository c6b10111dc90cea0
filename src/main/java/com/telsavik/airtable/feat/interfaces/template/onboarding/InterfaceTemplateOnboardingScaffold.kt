/*
 * Draws a full-screen column behind the onboarding content, filled with a vertical gradient tinted
 * by themeColor: faint at the top and stronger at the bottom. Two animated color states feed the
 * gradient's two stops. Whenever themeColor changes, both stops glide to the new tint together.
 * Content is laid out inside the column, which is padded only for the top system bar inset.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.telsavik.airtable.common.ui.compose.component.utils.withAlpha
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

/**
 * Alpha for the top stop of the gradient. It is kept below BOTTOM_ALPHA so the tint deepens
 * downward, e.g. 5% at the top versus 20% at the bottom.
 */
private const val TOP_ALPHA = 0.05F
private const val BOTTOM_ALPHA = 0.2F

/**
 * One spec is shared by both animations so the two stops move in step. It has no bounce and low
 * stiffness, so a color change fades gradually instead of snapping.
 */
private val ColorSpring = spring<Color>(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessLow)

@Composable
fun InterfaceTemplateOnboardingScaffold(
    themeColor: Color = AirtableTheme.colors.grayExtended.light2,
    content: @Composable ColumnScope.() -> Unit
) {
    val animatedBottom by animateColorAsState(
        targetValue = themeColor.withAlpha(BOTTOM_ALPHA),
        animationSpec = ColorSpring,
        label = "Gradient Bottom Color"
    )
    val animatedTop by animateColorAsState(
        targetValue = themeColor.withAlpha(TOP_ALPHA),
        animationSpec = ColorSpring,
        label = "Gradient Bottom Color"
    )
    // The background comes before windowInsetsPadding, so the gradient also fills the area under
    // the status bar while the children start below it. The bottom inset is not padded here.
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(
                brush = Brush.verticalGradient(
                    colorStops = arrayOf(
                        0.0F to animatedTop,
                        1.0F to animatedBottom
                    )
                )
            )
            .fillMaxSize()
            .windowInsetsPadding(
                WindowInsets.systemBars.only(WindowInsetsSides.Top)
            )
    ) {
        // Content runs in ColumnScope, so children can use weight or align. SpaceBetween pushes
        // the first and last child to the column's edges.
        content()
    }
}
