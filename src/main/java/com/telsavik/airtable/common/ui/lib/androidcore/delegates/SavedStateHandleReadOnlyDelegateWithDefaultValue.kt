/*
 * A property delegate that looks up a key in a SavedStateHandle on each read and returns a fixed
 * default when nothing non-null is stored.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.delegates

import androidx.lifecycle.SavedStateHandle

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SavedStateHandleReadOnlyDelegateWithDefaultValue<VALUE>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
    private val defaultValue: VALUE,
): ReadOnlyProperty<Any, VALUE> {
    override fun getValue(thisRef: Any, property: KProperty<*>): VALUE {
        // A stored null and a missing key look the same here, so both yield defaultValue.
        @Suppress("UNCHECKED_CAST")
        return savedStateHandle.get<VALUE?>(key) ?: defaultValue
    }
}
