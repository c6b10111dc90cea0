package com.telsavik.airtable.activity.search

import com.telsavik.airtable.core.lib.basevalues.ViewId

/**
 * Sealed class representing interactions with a view in the UI.
 */
sealed class AirtableViewUiEvent(open val viewId: ViewId) {
    /**
     * Event that occurs when a row within a view is opened.
     */
    data class RowOpened(override val viewId: ViewId): AirtableViewUiEvent(viewId)

    /**
     * Event that occurs when the content in a view is scrolled.
     */
    data class ContentScrolled(override val viewId: ViewId): AirtableViewUiEvent(viewId)

    /**
     * Event that occurs when a cell is edited within a view. This is a high level event, and does not include the type
     * of edit that was made, only that a cell was edited.
     */
    data class CellEdit(override val viewId: ViewId): AirtableViewUiEvent(viewId)
}
