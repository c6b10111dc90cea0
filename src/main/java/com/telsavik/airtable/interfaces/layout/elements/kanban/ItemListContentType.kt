/*
 * Turns a per-item content type lambda into a lookup by index; an out-of-range index throws.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

internal class ItemListContentType(
  private val contentType: (KanbanItemState) -> Any?,
  private val items: List<KanbanItemState>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType(items[index])
}
