package com.telsavik.airtable.android.core.lib.collections

import java.util.LinkedHashSet

/**
 * This set will preserve the previous order of elements entered via the add method.  Since an
 * existing element is removed before being added again, it will move to the end of the list.
 */
class FixedSizeOrderedSet<T>(val maxSize: Int) : LinkedHashSet<T>() {
  override val size get() = super.size

  override fun addAll(elements: Collection<T>): Boolean {
    // Maps first so every element is added, unlike any { add(it) }, which would stop at the first
    // true. Returns true for any non-empty input, not only when the set changed.
    return elements.map { add(it) }.any()
  }

  override fun add(element: T): Boolean {
    if (contains(element)) remove(element)
    // Eviction runs after the duplicate is removed, so re-adding an existing element at capacity
    // never evicts another one.
    if (size == maxSize) {
      removeOldestEntry()
    }
    return super.add(element)
  }

  /**
   * LinkedHashSet iterates in insertion order, so the first element is the least recently added.
   */
  private fun removeOldestEntry() {
    if (size > 0) {
      val iterator = iterator()
      remove(iterator.next())
    }
  }
}
