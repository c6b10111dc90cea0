/*
 * Turns an index into the key that key computes for items[index].
 */
package com.telsavik.airtable.rowactivity

private class RowActivityFeedItemKey(
  private val key: (Any?) -> Any?,
  private val items: List<Any?>
) : (Int) -> Any? {
  override fun invoke(p1: Int): Any? {
    return key(items[p1])
  }
}
