/*
 * Wraps one boolean flag, shouldHideEmptyStacks, for kanban stack settings.
 */
package com.telsavik.airtable.model.lib.interfaces.kanban

data class KanbanStackConfig(
    val shouldHideEmptyStacks: Boolean
)
