package com.telsavik.airtable.interfaces.screens.pagebundle

// Maps an item index to the content type of the item at that index.
@PublishedApi
internal class ItemContentTypeLambda<T>(
	private val contentType: (T) -> Any?,
	private val items: List<T>
) : (Int) -> Any? {
	/**
	 * Throws if the index is outside the items list.
	 */
	override fun invoke(index: Int): Any? = contentType(items[index])
}
