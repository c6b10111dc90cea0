/*
 * A read-only delegate that reads a key from a SavedStateHandle on every access and calls
 * defaultValueFn for the fallback when no non-null value is stored.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.delegates

import androidx.lifecycle.SavedStateHandle

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SavedStateHandleReadOnlyDelegateWithDefaultValueFn<VALUE>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
    private val defaultValueFn: () -> VALUE,
): ReadOnlyProperty<Any, VALUE> {
    override fun getValue(thisRef: Any, property: KProperty<*>): VALUE {
        // The fallback is never written back, so defaultValueFn runs again on each read that finds
        // nothing.
        @Suppress("UNCHECKED_CAST")
        return savedStateHandle.get<VALUE?>(key) ?: defaultValueFn()
    }
}
