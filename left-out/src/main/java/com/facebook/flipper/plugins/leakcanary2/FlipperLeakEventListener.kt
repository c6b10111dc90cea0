/*
 * Implements LeakCanary's EventListener in a class with no body.
 */
package com.facebook.flipper.plugins.leakcanary2

import leakcanary.EventListener

class FlipperLeakEventListener : EventListener
