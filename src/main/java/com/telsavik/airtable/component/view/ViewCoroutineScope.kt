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
