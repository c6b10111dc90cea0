/*
 * Holds values behind weak references in a concurrent map, so the map alone does not keep them
 * alive. Callers use putValue and getValue, which wrap and unwrap the reference, while the raw put
 * and get are deprecated.
 */
package com.telsavik.airtable.corelib.collections

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class WeakValueConcurrentHashMap<K : Any, V>: ConcurrentHashMap<K, WeakReference<V>>() {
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
    return super.get(key)?.get()
  }

  /**
   * A collected value reads as null, so the default is computed and stored again; a null default
   * removes the key and returns null.
   */
  inline fun getOrPutValue(key: K, defaultValue: () -> V?): V? {
    val value = getValue(key)
    return if (value == null) {
      val answer = defaultValue()
      putValue(key, answer)
    } else {
      value
    }
  }
}
