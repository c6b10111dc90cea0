/*
 * Turns a per-item key lambda into a lookup by index into the item list.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

internal class ItemListKey(
  private val key: (KanbanItemState) -> Any,
  private val items: List<KanbanItemState>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any = key(items[index])
}
