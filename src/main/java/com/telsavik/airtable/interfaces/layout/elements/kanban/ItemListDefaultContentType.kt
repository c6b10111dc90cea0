package com.telsavik.airtable.interfaces.layout.elements.kanban

// Content type used for every item when no contentType lambda is supplied.
internal object ItemListDefaultContentType : (Any?) -> Nothing? {
  /**
   * Null for every item puts all cards in one shared content type for slot reuse.
   */
  override fun invoke(item: Any?): Nothing? = null

}
