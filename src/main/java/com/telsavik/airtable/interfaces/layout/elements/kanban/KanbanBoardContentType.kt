/*
 * Looks up a Kanban stack by index and returns the content type the lambda gives it.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

internal class KanbanBoardContentType(
  private val contentType: (KanbanStackState) -> Any?,
  private val items: List<KanbanStackState>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType(items[index])
}
