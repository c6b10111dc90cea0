/*
 * Exposes a Flipper plugin whose identifier is read through a static getter.
 */
package com.facebook.flipper.plugins.leakcanary2

import com.facebook.flipper.core.FlipperPlugin
import kotlin.jvm.JvmStatic

class LeakCanary2FlipperPlugin : FlipperPlugin {
    companion object {
        private  const val ID = ""

        /**
         * JvmStatic lets Java callers use getID() directly on the class instead of through
         * Companion.
         */
        @JvmStatic
        fun getID(): String = ID
    }
}
