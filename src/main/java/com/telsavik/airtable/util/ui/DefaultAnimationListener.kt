/*
 * Meant to be extended, for instance as an anonymous object, instead of implementing the interface
 * directly, which would require all three callbacks.
 */
package com.telsavik.airtable.util.ui

import android.view.animation.Animation

/**
 * An [Animation.AnimationListener] whose callbacks do nothing, so a listener overrides only the
 * ones it needs.
 */
open class DefaultAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
