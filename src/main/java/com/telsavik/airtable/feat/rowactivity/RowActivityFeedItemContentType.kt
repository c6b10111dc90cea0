/*
 * Turns a per-item content-type function into a lookup by list position, applying it to
 * items[index].
 */
package com.telsavik.airtable.feat.rowactivity

private class RowActivityFeedItemContentType(
	private val contentType: (RowActivityItemViewState) -> Any?,
	private val items: List<RowActivityItemViewState>,
) : (Int) -> Any? {
	override fun invoke(index: Int) = contentType(items[index])
}
