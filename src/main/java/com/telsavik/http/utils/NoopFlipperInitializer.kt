/*
 * FlipperInitializer whose initFlipper does nothing; its @Inject constructor lets Dagger create
 * it.
 */
package com.telsavik.http.utils

import javax.inject.Inject

class NoopFlipperInitializer @Inject constructor() : FlipperInitializer {
    override fun initFlipper() {
        // noop
    }
}
