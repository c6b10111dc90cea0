/*
 * Restarts an animated vector drawable every time it ends, posting each restart to the parent
 * view's queue so it runs after the end callback has returned.
 */
package com.telsavik.airtable.common.ui.ext

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.view.View

fun AnimatedVectorDrawable.startLoopingAnimation(parentView: View) {
    registerAnimationCallback(object : Animatable2.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable) {
            super.onAnimationEnd(drawable)
            parentView.post { start() }
        }
    })
    start()
}
