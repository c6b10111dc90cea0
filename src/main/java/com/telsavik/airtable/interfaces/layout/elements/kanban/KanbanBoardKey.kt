/*
 * Looks up a Kanban stack by index and returns the key the lambda gives it.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

internal class KanbanBoardKey(
  private val key: (KanbanStackState) -> Any,
  private val items: List<KanbanStackState>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any = key(items[index])
}
