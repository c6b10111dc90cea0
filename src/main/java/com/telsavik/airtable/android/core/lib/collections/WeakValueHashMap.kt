package com.telsavik.airtable.android.core.lib.collections

import java.lang.ref.WeakReference

/**
 * A [HashMap]-like data structure that stores [WeakReference]s as values.
 *
 * Use the [putValue] and [getValue] methods to access it.
 */
class WeakValueHashMap<K, V> : HashMap<K, WeakReference<V>>() {

    /**
     * Wraps [value] in a [WeakReference] before storing it. Returns the argument passed in.
     *
     * If passed null, this removes the entry for [key].
     */
    fun putValue(key: K, value: V?): V? {
        // Storing null would leave a key that reads as missing anyway, so null removes the entry.
        // The map still holds keys whose values were collected, and getValue returns null for
        // those.
        if (value != null) super.put(key, WeakReference(value)) else remove(key)

        // Returns the argument rather than the previous value, unlike HashMap.put.
        return value
    }

    /**
     * Returns the value associated with the key unwrapped from it's [WeakReference] wrapper.
     */
    fun getValue(key: K): V? = super.get(key)?.get()

    // region ===== Overrides =====

    /** Use [putValue] */
    @Deprecated(message = "Use putValue", replaceWith = ReplaceWith("putValue(key, value)"))
    override fun put(key: K, value: WeakReference<V>): WeakReference<V>? {
        // Still forwards to HashMap so callers that pass a WeakReference directly keep working;
        // deprecation only steers them to putValue.
        return super.put(key, value)
    }

    /** Use [getValue] */
    @Deprecated(message = "Use getValue", replaceWith = ReplaceWith("getValue(key)"))
    override fun get(key: K): WeakReference<V>? {
        return super.get(key)
    }

    /**
     * These overrides are final so subclasses cannot change how the raw WeakReference entries are
     * exposed. Values here are references, so equality is by reference object, not by the wrapped
     * value.
     */
    final override fun containsValue(value: WeakReference<V>): Boolean {
        return super.containsValue(value)
    }

    final override fun remove(key: K, value: WeakReference<V>): Boolean {
        return super.remove(key, value)
    }

    final override val values: MutableCollection<WeakReference<V>>
        get() = super.values

    final override val keys: MutableSet<K>
        get() = super.keys

    final override val size: Int
        get() = super.size

    final override val entries: MutableSet<MutableMap.MutableEntry<K, WeakReference<V>>>
        get() = super.entries

    // endregion
}
