/*
 * Serializable pair of flags saying whether rows may be linked or unlinked.
 */
package com.telsavik.http.models.interfaces.constrainedlayout

import kotlinx.serialization.Serializable

@Serializable
data class ApiCellEditorPageElementForeignRowEditability(
    val canLinkRows: Boolean,
    val canUnlinkRows: Boolean,
)
