/*
 * Wraps an observer so that it unregisters itself after its first delivered value.
 */
package com.telsavik.airtable.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Allows observing the [LiveData] [LiveData.observe] only once.
 */
fun <T> LiveData<T>.observeOnce(
    lifecycleOwner: LifecycleOwner,
    observer: Observer<T>
) {
    // An anonymous object is used so that removeObserver can pass the wrapper itself as this.
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // Removal runs after forwarding, so the caller's observer receives exactly that one
            // value.
            this@observeOnce.removeObserver(this)
        }
    })
}
