/*
 * Pairs two independent booleans, one for linking rows and one for unlinking them.
 */
package com.telsavik.airtable.model.lib.interfaces.constrainedlayout

data class CellEditorPageElementForeignRowEditability(
    val canLinkRows: Boolean,
    val canUnlinkRows: Boolean,
)
