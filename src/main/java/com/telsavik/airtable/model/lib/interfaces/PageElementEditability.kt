/*
 * Three independent flags saying which edits a page element allows.
 */
package com.telsavik.airtable.model.lib.interfaces

data class PageElementEditability(
    val canUpdateAllVisibleCells: Boolean,
    val canCreateRowsInline: Boolean,
    val canDestroyRows: Boolean,
)
