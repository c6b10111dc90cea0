package com.telsavik.airtable.interfaces.screens.pagebundle

// Default content type for list items: none.
private class NullContentTypeLambda : (Any?) -> Nothing? {
	/**
	 * Every item gets the same null content type.
	 */
	override fun invoke(item: Any?): Nothing? = null
}
