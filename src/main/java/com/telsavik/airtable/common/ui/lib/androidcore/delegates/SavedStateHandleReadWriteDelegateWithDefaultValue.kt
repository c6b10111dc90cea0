/*
 * A read-write delegate backed by one SavedStateHandle key: reads return the stored value, or
 * defaultValue when it is null or absent, and writes go straight into the handle.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.delegates

import androidx.lifecycle.SavedStateHandle

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateHandleReadWriteDelegateWithDefaultValue<VALUE>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
    private val defaultValue: VALUE,
) : ReadWriteProperty<Any, VALUE> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): VALUE {
        return savedStateHandle[key] ?: defaultValue
    }

    /**
     * Setting null stores null under the key, so later reads fall back to defaultValue again.
     */
    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: VALUE
    ) = savedStateHandle.set(key, value)
}
