/*
 * Turns a per-item key function into a lookup by position, evaluating it on items[index].
 */
package com.telsavik.airtable.feat.rowactivity

private class RowActivityFeedItemKey(
	private val key: (RowActivityItemViewState) -> Any,
	private val items: List<RowActivityItemViewState>,
) : (Int) -> Any {
	override fun invoke(index: Int): Any = key(items[index])
}
