/*
 * Provides an Espresso idling resource driven by one boolean that starts idle. Callers mark it
 * loading or idle, while Espresso polls isIdleNow and registers a callback to hear of idle
 * transitions.
 */
package com.telsavik.airtable.test

import android.util.Log
import androidx.test.espresso.IdlingResource
import java.util.concurrent.atomic.AtomicBoolean

class SimpleBooleanIdlingResource(private val name: String) : IdlingResource {
    /**
     * Volatile, so a callback registered on one thread is seen by setIsIdle on another.
     */
    @Volatile
    private var resourceCallback: IdlingResource.ResourceCallback? = null

    private val isIdle = AtomicBoolean(true)

    override fun toString(): String {
        return super.toString() + "(" + name + ")"
    }

    override fun getName(): String {
        return name
    }

    override fun isIdleNow(): Boolean {
        return isIdle.get()
    }

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        resourceCallback = callback
    }

    fun setIsLoading() {
        isIdle.set(false)
    }

    /**
     * Notifies the callback, if any, before setting the flag. With no callback, it logs a warning
     * and still marks itself idle.
     */
    fun setIsIdle() {
        resourceCallback?.onTransitionToIdle()
        if (resourceCallback == null) {
            Log.w(TAG, "IdlingResource $name transitioned to idle w/o callback")
        }
        isIdle.set(true)
    }

    /**
     * Passing false always runs setIsIdle, even when the resource is already idle.
     */
    fun setIsLoading(isLoading: Boolean) {
        if (isLoading) setIsLoading() else setIsIdle()
    }

    private companion object {
        const val TAG = "SimpleBooleanIdlingResource"
    }
}
