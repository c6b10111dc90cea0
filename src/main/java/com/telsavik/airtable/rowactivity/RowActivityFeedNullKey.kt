/*
 * Key function that returns null for any item it receives.
 */
package com.telsavik.airtable.rowactivity

private object RowActivityFeedNullKey : (Any?) -> Nothing? {
  override fun invoke(p0: Any?): Nothing? = null
}
