@file:JvmName("KanbanDragDropManagerKt")

package com.telsavik.airtable.component.view.airtableviews.kanban.dragdrop

/**
 * Default until updateDragDropAbility runs: no dragging of any kind.
 */
internal val NO_DRAG_ALLOWED_CONFIG = KanbanDragDropConfig(
    canReorderInStack = false,
    canChangeStacks = false
)
