/*
 * Declares an empty deprecated class whose message points to FlipperLeakEventListener.
 */
package com.facebook.flipper.plugins.leakcanary2

@Deprecated(message = "Use FlipperLeakEventListener add to LeakCanary.config.eventListeners instead")
class FlipperLeakListener
