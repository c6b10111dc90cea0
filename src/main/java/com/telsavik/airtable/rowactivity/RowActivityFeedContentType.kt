/*
 * Maps a list index to the content type that contentType computes for items[index].
 */
package com.telsavik.airtable.rowactivity

private class RowActivityFeedContentType(
  private val contentType: (Any?) -> Any?,
  private val items: List<Any?>
) : (Int) -> Any? {
  override fun invoke(p1: Int): Any? {
    return contentType(items[p1])
  }
}
