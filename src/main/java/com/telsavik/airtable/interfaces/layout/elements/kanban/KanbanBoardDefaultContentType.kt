package com.telsavik.airtable.interfaces.layout.elements.kanban

// Content type used for every stack when no contentType lambda is supplied.
internal object KanbanBoardDefaultContentType : (Any?) -> Nothing? {
  /**
   * Null for every stack puts all columns in one shared content type for slot reuse.
   */
  override fun invoke(item: Any?): Nothing? = null

}
