package com.telsavik.airtable.component.view

import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

internal class ViewCoroutineScope : CoroutineScope,
    View.OnAttachStateChangeListener {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onViewAttachedToWindow(v: View) {}

    /**
     * Cancels every job in this scope and clears the tag, so the next viewScope call after
     * reattaching builds a fresh scope.
     */
    override fun onViewDetachedFromWindow(v: View) {
        coroutineContext.cancel()
        v.setTag(tagViewCoroutineScope, null)
    }
}

/**
 * Tag key that stores this view's scope; getTag and setTag use it to find and replace the cached
 * scope.
 */
internal val tagViewCoroutineScope = 1112494209

/**
 * A [CoroutineScope] implementation that binds to android [View] lifecycle.
 *
 * It creates an instance of [ViewCoroutineScope] the first time getter is
 * called and binds it to this [View].
 *
 * This guarantees the jobs of this scope will be cancelled when
 * this view is detached from window.
 */
public val View.viewScope: CoroutineScope
    get() {
        // A scope created while detached would never receive a detach callback, so its jobs could
        // outlive the view.
        check(isAttachedToWindow) {
            "View.viewScope is called when it is detached from window, this should not " +
                "happen. Jobs won't be cancelled properly."
        }

        // Reuses the cached scope so repeated calls share one job and register only one listener.
        val existingScope = getTag(tagViewCoroutineScope) as? CoroutineScope
        if (existingScope != null) {
            return existingScope
        }

        val newScope = ViewCoroutineScope()
        // The listener is registered before the tag is set; both must happen so detaching can
        // cancel and clear this scope.
        addOnAttachStateChangeListener(newScope)
        setTag(tagViewCoroutineScope, newScope)
        return newScope
    }
