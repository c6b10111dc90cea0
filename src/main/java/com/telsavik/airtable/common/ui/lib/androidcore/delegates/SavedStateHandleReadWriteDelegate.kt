/*
 * Backs a property with one SavedStateHandle entry. Every read and write goes to the handle, so
 * the value is never cached in the delegate.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.delegates

import androidx.lifecycle.SavedStateHandle

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads and writes the value under [key]; a missing key reads as null.
 */
class SavedStateHandleReadWriteDelegate<VALUE>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
) : ReadWriteProperty<Any, VALUE?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): VALUE? = savedStateHandle[key]

    /**
     * Setting null stores null under the key; it does not remove the entry.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: VALUE?) = savedStateHandle.set(key, value)
}
