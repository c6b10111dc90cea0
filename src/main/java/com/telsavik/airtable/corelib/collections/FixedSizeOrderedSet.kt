package com.telsavik.airtable.corelib.collections

import java.util.LinkedHashSet

/**
 * Maintains access order and removes the oldest items when exceeding a max size.
 */
class FixedSizeOrderedSet<T : Any>(val maxSize: Int) : LinkedHashSet<T>() {
  /**
   * Each element goes through add, so eviction applies; true if any add changed the set.
   */
  override fun addAll(elements: Collection<T>): Boolean {
    // Use map so that we actually add all the items
    return elements.map { add(it) }.any { it }
  }

  /**
   * Re-adding an existing element moves it to the newest position. With maxSize 3 holding a,b,c,
   * adding a gives b,c,a; adding d then evicts b.
   */
  override fun add(element: T): Boolean {
    // Avoid dupes
    if (this.contains(element)) {
      this.remove(element)
    }
    // Checked after removing a duplicate, so re-adding an existing element never evicts anything.
    if (size == maxSize) {
      removeOldestEntry()
    }
    return super.add(element)
  }

  private fun removeOldestEntry() {
    if (size > 0) {
      val firstKey = iterator().next()
      remove(firstKey)
    }
  }
}
