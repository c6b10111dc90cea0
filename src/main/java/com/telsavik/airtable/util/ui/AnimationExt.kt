/*
 * View extensions that move a view vertically by its own height. slideIn and slideOut use a
 * TranslateAnimation, which shifts only where the view is drawn and leaves its properties alone,
 * so slideOut sets the final visibility from an end listener. animateVisibilityTranslateYWithFade
 * instead changes alpha and translationY through the view's property animator and hides the view
 * with GONE.
 */
package com.telsavik.airtable.util.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

private const val ANIMATION_DURATION_TRANSLATE_Y_WITH_FADE = 200L

private const val DEFAULT_DURATION_MS: Long = 300

@JvmOverloads
fun View.slideIn(direction: SlideDirection = SlideDirection.DOWN) {
    visibility = View.VISIBLE

    // UP starts one height below the resting place and DOWN one height above, e.g. height 120
    // gives 120 or -120; height is read now, so a view not yet laid out has height 0 and does not
    // move.
    val fromYDelta = if (direction == SlideDirection.UP) {
        height.toFloat()
    } else {
        -height.toFloat()
    }

    val translation = TranslateAnimation(
        Animation.ABSOLUTE,
        0.0f,
        Animation.ABSOLUTE,
        0.0f,
        Animation.ABSOLUTE,
        fromYDelta,
        Animation.ABSOLUTE,
        0.0f,
    ).apply {
        duration = DEFAULT_DURATION_MS
    }

    startAnimation(translation)
}

@JvmOverloads
fun View.slideOut(direction: SlideDirection = SlideDirection.UP, visibilityPostAnimation: Int = View.INVISIBLE) {
    // UP leaves upward, e.g. height 120 ends at -120.
    val toYDelta = if (direction == SlideDirection.UP) {
        -height.toFloat()
    } else {
        height.toFloat()
    }

    val translation = TranslateAnimation(
        Animation.ABSOLUTE,
        0.0f,
        Animation.ABSOLUTE,
        0.0f,
        Animation.ABSOLUTE,
        0.0f,
        Animation.ABSOLUTE,
        toYDelta,
    ).apply {
        duration = DEFAULT_DURATION_MS

        setAnimationListener(
            object : DefaultAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    // The chosen visibility is applied only once the slide finishes, so the view
                    // stays visible while it moves.
                    this@slideOut.visibility = visibilityPostAnimation
                }
            }
        )
    }

    startAnimation(translation)
}

fun View.animateVisibilityTranslateYWithFade(isVisible: Boolean, onEnd: () -> Unit = {}) {
    if (isVisible) {
        // make visible
        if (visibility != View.VISIBLE || alpha < 1.0f) {
            // Stops any running fade-out before the fade-in starts.
            animate().cancel()
            // The start state is reset only when coming from hidden, so a view partway through
            // fading resumes from its current alpha and offset.
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
                alpha = 0.0f
                translationY = -height.toFloat()
            }
            animate()
                .alpha(1.0f)
                .translationY(0f)
                .setDuration(ANIMATION_DURATION_TRANSLATE_Y_WITH_FADE)
                .withEndAction { onEnd() }
                .start()
        }
    } else {
        // make gone/invisible
        if (visibility != View.GONE) {
            translationY = 0.0f
            // GONE and onEnd come only after the fade finishes; onEnd is not called when the view
            // is already in the requested state.
            animate()
                .alpha(0.0f)
                .translationY(-height.toFloat())
                .setDuration(ANIMATION_DURATION_TRANSLATE_Y_WITH_FADE)
                .withEndAction {
                    visibility = View.GONE
                    onEnd()
                }
                .start()
        }
    }
}
