package com.telsavik.airtable.interfaces.screens.pagebundle

// Maps an item index to the key of the item at that index.
@PublishedApi
internal class ItemKeyLambda<T>(
	private val key: (T) -> Any,
	private val items: List<T>
) : (Int) -> Any {
	/**
	 * Throws if the index is outside the items list.
	 */
	override fun invoke(index: Int): Any = key(items[index])
}
