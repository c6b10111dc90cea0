/*
 * Single-method contract that ReleaseFlipperModule binds to a no-op implementation.
 */
package com.telsavik.http.utils

interface FlipperInitializer {
    fun initFlipper()
}
