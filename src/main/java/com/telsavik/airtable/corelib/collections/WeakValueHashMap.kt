/*
 * Non-concurrent counterpart of the weak-value map. Values are kept behind weak references, and
 * putValue and getValue wrap and unwrap them, while the raw put and get are deprecated.
 */
package com.telsavik.airtable.corelib.collections

import java.lang.ref.WeakReference

class WeakValueHashMap<K, V> : HashMap<K, WeakReference<V>>() {
  override fun containsValue(value: WeakReference<V>): Boolean {
    return super.containsValue(value)
  }

  override fun remove(key: K, value: WeakReference<V>): Boolean {
    return super.remove(key, value)
  }

  @Deprecated("Use putValue", ReplaceWith("putValue(key, value)"))
  override fun put(key: K, value: WeakReference<V>): WeakReference<V>? {
    return super.put(key, value)
  }

  @Deprecated("Use getValue", ReplaceWith("getValue(key)"))
  override fun get(key: K): WeakReference<V>? {
    return super.get(key)
  }

  // A null value removes the key.
  fun putValue(key: K, value: V): V? {
    if (value != null) {
      val weakValue = WeakReference(value)
      super.put(key, weakValue)
    } else {
      remove(key)
    }
    return value
  }

  // Null when the key is absent or the value has been collected.
  fun getValue(key: K): V? {
    // A collected entry stays in the map until it is removed or overwritten, so size still counts
    // it.
    return super.get(key)?.get()
  }
}
