/*
 * Reusable Compose enter and exit transitions that pair slides with fades, each offset computed
 * from the animated content's own size.
 */
package com.telsavik.airtable.common.ui.compose.utils

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset

/**
 * The lambda receives the content height, so a 200px item starts 100px lower while fading in from
 * invisible.
 */
val slideUpAndFadeInTransition: EnterTransition = slideInVertically(
    initialOffsetY = { it / 2 }
) + fadeIn(
    initialAlpha = 0f
)

/**
 * Reverses the entry above by dropping half the height while fading out.
 */
val slideDownAndFadeOutTransition: ExitTransition = slideOutVertically(
    targetOffsetY = { it / 2 },
) + fadeOut(
    targetAlpha = 0f
)

/**
 * Starts one full content width to the right (positive x) and slides to zero.
 */
val SlideInEndTransition: EnterTransition = slideIn(
    initialOffset = { IntOffset(it.width, 0) },
)

/**
 * Exits one full width to the left.
 */
val SlideOutStartTransition: ExitTransition = slideOut(
    targetOffset = { IntOffset(-it.width, 0) },
)

val SlideInStartTransition: EnterTransition = slideIn(
    initialOffset = { IntOffset(-it.width, 0) },
)

/**
 * Fades and slides one full width rightward at the same time.
 */
val SlideOutEndAndFadeOutTransition: ExitTransition = fadeOut(
    targetAlpha = 0f
) + slideOut(
    targetOffset = { IntOffset(it.width, 0) },
)
