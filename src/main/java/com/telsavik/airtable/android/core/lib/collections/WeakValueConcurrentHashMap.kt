package com.telsavik.airtable.android.core.lib.collections

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class WeakValueConcurrentHashMap<K : Any, V : Any> : ConcurrentHashMap<K, WeakReference<V>>() {
    /*
    this map will store weak references to values. To get a value, use getValue(key) which
    is the default value, unless the referenced value has been garbage collected, and then the value that is
    returned is null.
     */

    @Deprecated(
        message = "Use putValue",
        replaceWith = ReplaceWith("putValue(key, value)"),
    )
    override fun put(
        key: K,
        value: WeakReference<V>
    ): WeakReference<V>? {
        return super.put(key, value)
    }

    @Deprecated(
        message = "Use getValue",
        replaceWith = ReplaceWith("getValue(key)"),
    )
    override fun get(key: K): WeakReference<V>? {
        if (key == null) return null
        return super.get(key)
    }

    /**
     * A null value removes the key instead of storing an empty reference, and the passed value is
     * returned either way.
     */
    fun putValue(key: K, value: V?): V? {
        if (value != null) {
            super.put(key, WeakReference(value))
        } else {
            remove(key)
        }
        return value
    }

    /**
     * Returns null both for absent keys and for values already garbage collected.
     */
    fun getValue(key: K): V? {
        return super.get(key)?.get()
    }

    /**
     * Not atomic: two threads can both miss and each store a new default; the returned value is
     * the one this caller created, not necessarily the stored one.
     */
    fun getOrPutValue(key: K, defaultValue: () -> V): V? {
        return getValue(key) ?: putValue(key, defaultValue())
    }
}
