/*
 * Exposes one SavedStateHandle entry as a non-null read-only property. When the value is absent,
 * it fails fast with an IllegalStateException that names the key.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.delegates

import androidx.lifecycle.SavedStateHandle

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads the value under [key] on each access; a missing key throws.
 */
class SavedStateReadOnlyRequiredHandleDelegate<VALUE>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
) : ReadOnlyProperty<Any, VALUE> {

    /**
     * A key that is present but holds null fails the same way as a missing key.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): VALUE =
        savedStateHandle.get<VALUE>(key) ?: error("$key is required to be within savedStateHandle.")
}
