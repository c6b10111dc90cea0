package com.telsavik.airtable.type.provider.renderer.compose.detail.select

import com.telsavik.airtable.model.lib.api.SelectItemColor

/**
 * Callbacks shared by single and multi select editors for toggling choices and creating new ones.
 */
interface SelectFieldCallbacks {
    /**
     * Called when a choice is selected or deselected.
     */
    fun onSelectIdChanged(changedId: String, isSelected: Boolean)

    /**
     * Should be called after a new select choice is created.
     */
    fun onCreateNewSelectId(name: String, color: SelectItemColor)

    /**
     * Whether the choice creation flow lets the user pick a color for a new choice.
     */
    val allowNewSelectColors: Boolean
}
